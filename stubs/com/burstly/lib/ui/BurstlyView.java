package com.burstly.lib.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the Burstly SDK's ad view, which can't be had here. Each call an ad network would
 * act on is logged with the view's zone; precacheAd reports didPrecacheAd to the listener on the
 * main looper, as the network does once an ad is in.
 */
public class BurstlyView extends View {

	private String mZoneId;
	private IBurstlyAdListener mListener;

	public BurstlyView(Context context) {
		super(context);
	}

	public void setPublisherId(String publisherId) {
	}

	public void setZoneId(String zoneId) {
		mZoneId = zoneId;
	}

	public void setBurstlyViewId(String viewId) {
	}

	public void setDefaultSessionLife(int seconds) {
	}

	public void setBurstlyAdListener(IBurstlyAdListener listener) {
		mListener = listener;
	}

	public void sendRequestForAd() {
		log("sendRequestForAd");
	}

	public void precacheAd() {
		log("precacheAd");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mListener != null) {
					mListener.didPrecacheAd(mZoneId);
				}
			}
		});
	}

	public void onShowActivity() {
		log("onShowActivity");
	}

	public void onHideActivity() {
		log("onHideActivity");
	}

	public void destroy() {
		log("destroy");
	}

	private void log(String call) {
		Log.i("Burstly", call + " " + mZoneId);
	}
}
