/*
 * Runs the Unity player with three Burstly ad views on top: two banners pinned bottom-left and one
 * interstitial. Game code calls ShowAds, HideAds, ShowAds2, HideAds2 and ShowInter, which may come
 * from another thread, so each one posts its view work to the UI thread. Banner visibility changes
 * go through two Handlers keyed by message 0 (gone) or 1 (visible). The interstitial follows a
 * precache cycle: a listener callback sets mAdPrecached, ShowInter shows an ad only when the flag
 * is set, and then it clears the flag and precaches again. Failures and throttling restart the
 * cycle. Lifecycle methods pass show, hide and destroy on to all three views.
 */
package com.velteno.thiscouldhurtfree.android.row;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.burstly.lib.BurstlySdk;
import com.burstly.lib.ui.AdSize;
import com.burstly.lib.ui.BurstlyView;
import com.burstly.lib.ui.IBurstlyAdListener;
import com.burstly.lib.util.LoggerExt;
import com.unity3d.player.UnityPlayerActivity;

public class BurstlyActivity extends UnityPlayerActivity implements IBurstlyAdListener
{	
	private BurstlyView mBanner;
	private BurstlyView mBanner2;
	private BurstlyView mInter;
	/**
	 * Written by listener callbacks and read by ShowInter on the caller's thread, so volatile
	 * keeps writes from one thread visible to the other.
	 */
	private volatile boolean mAdPrecached;

    private static BurstlyActivity m_instance;
    public static BurstlyActivity instance()
	{
		if (m_instance == null)
		{
			m_instance = new BurstlyActivity();
		}
		return m_instance;
	}
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
		// Stores the live activity so instance() returns it instead of building a new object.
		m_instance = this;
		BurstlySdk.init(this);
		LoggerExt.setLogLevel(0);
		MyInit();

    }
    
    private void MyInit()
    {
    	LinearLayout bannerLayout = new LinearLayout(this);
		bannerLayout.setOrientation(LinearLayout.HORIZONTAL);
		bannerLayout.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		mBanner = new BurstlyView(this);
		bannerLayout.addView(mBanner,  new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Each banner layout is added as a full-screen overlay above the Unity content, and its
		// gravity places the banner at the bottom-left corner.
		addContentView(bannerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		mBanner.setPublisherId("YOUR_BURSTLY_PUBLISHER_ID"); // Burstly
		mBanner.setZoneId("YOUR_BANNER_ZONE_ID");		 // Burstly banner zone
		mBanner.setBurstlyViewId("bannerBurstlyView");
		mBanner.setDefaultSessionLife(15);
		
		
		
		LinearLayout bannerLayout2 = new LinearLayout(this);
		bannerLayout2.setOrientation(LinearLayout.HORIZONTAL);
		bannerLayout2.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		mBanner2 = new BurstlyView(this);
		bannerLayout2.addView(mBanner2,  new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		addContentView(bannerLayout2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		mBanner2.setPublisherId("YOUR_BURSTLY_PUBLISHER_ID"); // Burstly
		mBanner2.setZoneId("YOUR_BANNER2_ZONE_ID");		 // Burstly Zone ID
		mBanner2.setBurstlyViewId("bannerBurstlyView2");
		mBanner2.setDefaultSessionLife(15);
		
		LinearLayout interLayout = new LinearLayout(this);
		interLayout.setOrientation(LinearLayout.HORIZONTAL);
		interLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		mInter = new BurstlyView(this);
		interLayout.addView(mInter,  new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mInter.setPublisherId("YOUR_BURSTLY_PUBLISHER_ID"); // Burstly
		mInter.setZoneId("YOUR_INTERSTITIAL_ZONE_ID");		 // Burstly Zone ID
		mInter.setBurstlyViewId("interstitialBurstlyView");
		// Only the interstitial has this activity as its listener, so every IBurstlyAdListener
		// callback below concerns mInter.
		mInter.setBurstlyAdListener(this);
		
    }
    
    @Override
	public void onDestroy() {
		mBanner.destroy();
		mBanner2.destroy();
		mInter.destroy();
		BurstlySdk.shutdown(this);
		super.onDestroy();
	}
	
	public void ShowInter()
	{
		// If no precache has finished, no ad is requested. Either way the flag is cleared and a
		// new precache starts, so a later call can show one.
		if(mAdPrecached)
		{
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					mInter.sendRequestForAd();
				}
			});
		}
		// Cleared before the precache is posted, so a didPrecacheAd that comes back from that
		// precache sets it to true again and is not overwritten.
		mAdPrecached = false;
		
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mInter.precacheAd();
			}
		});
	}
	
    public void ShowAds()
    {
    	runOnUiThread(new Runnable() {

            public void run() {
            	mBanner.sendRequestForAd();
				// Message 1 makes handler set mBanner to VISIBLE; HideAds sends 0 to set it GONE.
				handler.sendEmptyMessage(1);
				mBanner.onShowActivity();
            }
        });
    }
    
    public void HideAds()
    {
    	runOnUiThread(new Runnable() {

            public void run() {
            	mBanner.onHideActivity();
				handler.sendEmptyMessage(0);
            }
        });
    }
    
    public void ShowAds2()
    {
    	runOnUiThread(new Runnable() {

            public void run() {
            	mBanner2.sendRequestForAd();
				handler2.sendEmptyMessage(1);
				mBanner2.onShowActivity();
            }
        });
    }
    
    public void HideAds2()
    {
    	runOnUiThread(new Runnable() {

            public void run() {
            	mBanner2.onHideActivity();
				handler2.sendEmptyMessage(0);
            }
        });
    }
	
	@Override
	public void onResume() {
		mBanner.onShowActivity();
		mBanner2.onShowActivity();
		mInter.onShowActivity();
		super.onResume();
		// Resuming always restarts the interstitial cycle from the not-ready state with a fresh
		// precache.
		mAdPrecached = false;
		mInter.precacheAd();
	}
	
	@Override
	public void onPause() {
		mBanner.onHideActivity();
		mBanner2.onHideActivity();
		mInter.onHideActivity();
		super.onPause();
	}
	
	/**
	 * A Handler() with no argument binds to the looper of the thread that constructs the activity.
	 * handleMessage runs there and changes the banner's visibility.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				mBanner.setVisibility(View.GONE);
				break;
			case 1:
				mBanner.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	};
	
	private Handler handler2 = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				mBanner2.setVisibility(View.GONE);
				break;
			case 1:
				mBanner2.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	};
	
	///////////////////
	///IBurstlyAdListener
	
	@Override
	public void adNetworkDismissFullScreen(String adNetworkName) {
	}

	@Override
	public void adNetworkPresentFullScreen(String adNetworkName) {
	}

	@Override
	public void adNetworkWasClicked(String adNetworkName) {
	}

	@Override
	public void attemptingToLoad(String adNetworkName) {
	}

	@Override
	public void didLoad(String network, boolean isInterstitial) {
	}

	@Override
	public void didPrecacheAd(String network) {
		// This is the only place the flag becomes true, which lets the next ShowInter request an
		// ad.
		mAdPrecached = true;
	}

	@Override
	public void failedToDisplayAds() {
		// Clears readiness and starts another precache right away, so a failed display does not
		// stop later interstitials.
		mAdPrecached = false;
		mInter.precacheAd();
	}

	@Override
	public void failedToLoad(String network) {
	}

	@Override
	public void onCollapse() {
	}

	@Override
	public void onExpand(boolean isModal) {
	}

	@Override
	public void onHide() {
	}

	@Override
	public void onShow() {
	}

	@Override
	public void requestThrottled(int timeToWaitMS) {
		// Retries the precache on the main looper after the wait the SDK reports. For example,
		// 5000 means the retry runs about five seconds later.
		new Handler(getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				mInter.precacheAd();
			}
		}, timeToWaitMS);
	}

	@Override
	public void startRequestToServer() {
	}

	@Override
	public void finishRequestToServer() {
	}

	@Override
	public void viewDidChangeSize(AdSize size1, AdSize adSize2) {
	}
}
