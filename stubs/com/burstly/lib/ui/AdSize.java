package com.burstly.lib.ui;

/**
 * Stand-in for the Burstly SDK's ad size, which can't be had here: only its type is used.
 */
public class AdSize {
}
