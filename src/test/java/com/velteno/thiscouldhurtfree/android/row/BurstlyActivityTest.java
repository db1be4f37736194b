/*
 * Drives BurstlyActivity through Robolectric and judges it by the "call zone" lines that
 * BurstlyView logs under tag "Burstly", and by its private banner fields. Each test starts from an
 * activity already set up to resumed, so the counts include what startup logged: init, one
 * onShowActivity per zone and one interstitial precacheAd. idle runs posted work, including the
 * didPrecacheAd callbacks, and that is how the tests control when the interstitial counts as
 * loaded.
 */
package com.velteno.thiscouldhurtfree.android.row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BurstlyActivityTest {

	/**
	 * These zone ids must equal the ones BurstlyActivity assigns, because every counted message
	 * ends with the view's zone.
	 */
	private static final String BANNER = "YOUR_BANNER_ZONE_ID";
	private static final String BANNER2 = "YOUR_BANNER2_ZONE_ID";
	private static final String INTER = "YOUR_INTERSTITIAL_ZONE_ID";

	private ActivityController<BurstlyActivity> controller;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(BurstlyActivity.class).setup();
	}

	private static long logged(String msg) {
		// Only exact matches are counted, so a message carrying any extra text is missed.
		return ShadowLog.getLogsForTag("Burstly").stream().filter(item -> item.msg.equals(msg)).count();
	}

	private static View view(String field) {
		return ReflectionHelpers.getField(BurstlyActivity.instance(), field);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startInitsSdkAndPinsBannersBottomLeft() {
		assertSame(controller.get(), BurstlyActivity.instance());
		assertEquals(1, logged("init"));
		for (String banner : new String[] {"mBanner", "mBanner2"}) {
			LinearLayout layout = (LinearLayout) view(banner).getParent();
			// Both banners sit in LinearLayouts pinned to the bottom left, and their root is the
			// decor view, so they are attached to the activity's window.
			assertEquals(Gravity.LEFT | Gravity.BOTTOM, layout.getGravity());
			assertSame(controller.get().getWindow().getDecorView(), layout.getRootView());
		}
	}

	@Test
	public void lifecycleShowsHidesAndDestroysTheThreeViews() {
		for (String zone : new String[] {BANNER, BANNER2, INTER}) {
			assertEquals(1, logged("onShowActivity " + zone));
		}
		assertEquals(1, logged("precacheAd " + INTER));
		// Teardown must hide and destroy each of the three views exactly once and shut the SDK
		// down once.
		controller.pause().stop().destroy();
		for (String zone : new String[] {BANNER, BANNER2, INTER}) {
			assertEquals(1, logged("onHideActivity " + zone));
			assertEquals(1, logged("destroy " + zone));
		}
		assertEquals(1, logged("shutdown"));
	}

	@Test
	public void showAdsAndHideAdsDriveTheFirstBanner() {
		BurstlyActivity.instance().ShowAds();
		idle();
		assertEquals(1, logged("sendRequestForAd " + BANNER));
		assertEquals(View.VISIBLE, view("mBanner").getVisibility());
		BurstlyActivity.instance().HideAds();
		idle();
		assertEquals(View.GONE, view("mBanner").getVisibility());
		assertEquals(View.VISIBLE, view("mBanner2").getVisibility());
	}

	@Test
	public void showAds2AndHideAds2DriveTheSecondBanner() {
		BurstlyActivity.instance().HideAds2();
		idle();
		assertEquals(View.GONE, view("mBanner2").getVisibility());
		assertEquals(View.VISIBLE, view("mBanner").getVisibility());
		BurstlyActivity.instance().ShowAds2();
		idle();
		assertEquals(1, logged("sendRequestForAd " + BANNER2));
		assertEquals(View.VISIBLE, view("mBanner2").getVisibility());
	}

	@Test
	public void showInterShowsOnlyOncePrecachedAndAlwaysPrecachesAgain() {
		BurstlyActivity.instance().ShowInter();
		assertEquals(1, logged("sendRequestForAd " + INTER));
		BurstlyActivity.instance().ShowInter();
		assertEquals(1, logged("sendRequestForAd " + INTER));
		// Trace: startup's precache has already reported back, so the first ShowInter shows the ad
		// and precaches again (count 2), clearing the flag. The second finds the flag clear, shows
		// nothing and precaches again (3). idle then delivers the pending didPrecacheAd, so the
		// third shows (2).
		assertEquals(3, logged("precacheAd " + INTER));
		idle();
		BurstlyActivity.instance().ShowInter();
		assertEquals(2, logged("sendRequestForAd " + INTER));
	}

	@Test
	public void failedDisplayClearsTheFlagAndPrecachesAgain() {
		BurstlyActivity.instance().failedToDisplayAds();
		assertEquals(2, logged("precacheAd " + INTER));
		BurstlyActivity.instance().ShowInter();
		// Without idle, the didPrecacheAd posted by the new precache has not run yet, so the
		// cleared flag keeps the interstitial from being shown.
		assertEquals(0, logged("sendRequestForAd " + INTER));
	}

	@Test
	public void throttledRequestPrecachesOnlyAfterItsDelay() {
		BurstlyActivity.instance().requestThrottled(1000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
		// At 999 ms only startup's precache is logged; the precache that requestThrottled(1000)
		// schedules runs when the clock reaches 1000 ms.
		assertEquals(1, logged("precacheAd " + INTER));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(2, logged("precacheAd " + INTER));
	}
}
