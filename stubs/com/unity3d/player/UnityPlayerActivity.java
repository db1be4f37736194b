package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player activity, which can't be had here: a plain Activity, the engine is
 * not rebuilt.
 */
public class UnityPlayerActivity extends Activity {
}
