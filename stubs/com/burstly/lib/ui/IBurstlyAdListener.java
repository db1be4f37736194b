package com.burstly.lib.ui;

/**
 * Stand-in for the Burstly SDK's ad listener, which can't be had here: the callbacks that
 * BurstlyActivity overrides.
 */
public interface IBurstlyAdListener {

	void adNetworkDismissFullScreen(String adNetworkName);

	void adNetworkPresentFullScreen(String adNetworkName);

	void adNetworkWasClicked(String adNetworkName);

	void attemptingToLoad(String adNetworkName);

	void didLoad(String network, boolean isInterstitial);

	void didPrecacheAd(String network);

	void failedToDisplayAds();

	void failedToLoad(String network);

	void onCollapse();

	void onExpand(boolean isModal);

	void onHide();

	void onShow();

	void requestThrottled(int timeToWaitMS);

	void startRequestToServer();

	void finishRequestToServer();

	void viewDidChangeSize(AdSize size1, AdSize adSize2);
}
