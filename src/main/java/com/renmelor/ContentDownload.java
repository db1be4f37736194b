/*
 * Launches the game in two hops: onCreate shows a GLSurfaceView whose SampleRenderer holds this
 * activity, and once the surface comes up, startDownloadActivity starts BurstlyActivity from the
 * UI thread and finishes the launcher.
 */
package com.renmelor;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import javax.microedition.khronos.opengles.GL10;

import com.velteno.thiscouldhurtfree.android.row.BurstlyActivity;

/**
 * Launcher activity: shows a GL surface whose renderer hands over to the game's activity.
 */
public class ContentDownload extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GLSurfaceView view = new GLSurfaceView(this);
		view.setRenderer(new SampleRenderer(this));
		// The GL view becomes the only child of android.R.id.content, which is where the launcher
		// test looks for it.
		setContentView(view);
	}

	public void startDownloadActivity(GL10 gl) {
		// Called on the GL thread; the game's activity is started from the UI thread, and the
		// launcher finishes so that the back key does not land on it and start the game again.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(ContentDownload.this, BurstlyActivity.class));
				finish();
			}
		});
	}
}
