package com.burstly.lib.util;

/**
 * Stand-in for the Burstly SDK's logger, which can't be had here: the level is ignored.
 */
public class LoggerExt {

	public static void setLogLevel(int level) {
	}
}
