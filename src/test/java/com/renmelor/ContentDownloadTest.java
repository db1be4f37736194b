/*
 * Checks the launch path under Robolectric from end to end: the manifest's launcher is
 * ContentDownload, creating its GL surface starts BurstlyActivity and finishes the launcher, and
 * the started activity registers itself as BurstlyActivity.instance().
 */
package com.renmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.velteno.thiscouldhurtfree.android.row.BurstlyActivity;

@RunWith(RobolectricTestRunner.class)
public class ContentDownloadTest {

	@Test
	public void launcherHandsOverToTheGameActivityOnceTheSurfaceIsCreated() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(ContentDownload.class.getName(), launch.getComponent().getClassName());
		ContentDownload launcher = Robolectric.buildActivity(ContentDownload.class, launch).setup().get();

		// Robolectric makes no GL surface: the test does the host's part and creates it.
		ViewGroup content = launcher.findViewById(android.R.id.content);
		// GLSurfaceView has no getter for its renderer, so its private mRenderer field is read by
		// name, and renaming that field breaks the test here.
		GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(content.getChildAt(0), "mRenderer");
		// Every call on this GL10 proxy returns null, so a GL method with a primitive result would
		// throw on unboxing; the renderer's path here must call none of them.
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> null);
		renderer.onSurfaceCreated(gl, null);

		// The test runs on the main thread, where runOnUiThread runs its task at once, so the
		// intent is recorded and the launcher is finishing without idling the looper.
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(BurstlyActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(launcher.isFinishing());
		BurstlyActivity game = Robolectric.buildActivity(BurstlyActivity.class, next).setup().get();
		assertSame(game, BurstlyActivity.instance());
	}
}
