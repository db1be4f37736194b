package com.burstly.lib;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Burstly SDK's entry point, which can't be had here: it only logs the calls.
 */
public class BurstlySdk {

	public static void init(Context context) {
		Log.i("Burstly", "init");
	}

	public static void shutdown(Context context) {
		Log.i("Burstly", "shutdown");
	}
}
