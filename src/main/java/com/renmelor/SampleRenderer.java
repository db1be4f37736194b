/*
 * Hands the GL context to the owning ContentDownload activity's startDownloadActivity when the
 * surface is created, and keeps it in glContext; resizing and drawing do nothing.
 */
package com.renmelor;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SampleRenderer implements GLSurfaceView.Renderer {
	
	ContentDownload mMainActivity;
	GL10 glContext;

	public SampleRenderer(Context context) {
		// The cast throws ClassCastException unless the context is a ContentDownload.
		mMainActivity = (ContentDownload)context;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		mMainActivity.startDownloadActivity(gl);
		glContext = gl;
	}
	
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	
	public void onDrawFrame(GL10 gl) {
	}
}
