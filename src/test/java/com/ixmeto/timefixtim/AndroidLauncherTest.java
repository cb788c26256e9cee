/*
 * Builds the real AndroidLauncher under Robolectric and drives the GameListener that its MainGame
 * holds. A message must open a share chooser for the screenshot, start and pause must show and
 * hide the banner, finish must redraw it, and the game view's system UI flags must depend on the
 * platform version.
 */
package com.ixmeto.timefixtim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** AndroidLauncher on Robolectric: the share, the banner and the fullscreen flags. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest
{
	/**
	 * JUnit makes a new test instance per method, so every test gets a freshly created launcher
	 * and listener.
	 */
	AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
	GameListener listener = ((MainGame) launcher.getApplicationListener()).listener;

	@Test
	public void sharesScreenshotWithChooser()
	{
		String name = "TimeFixTim/timeFixTim_2024.01.02.03.04.05.png";
		listener.onMessage(name);

		// Only the chooser starts; it carries the share.
		Intent chooser = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertNull(shadowOf(launcher).getNextStartedActivity());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		// The stream is the external storage path joined directly to the message, so the message
		// is read as a path relative to that storage.
		assertEquals(Uri.parse(Gdx.files.getExternalStoragePath() + name), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void bannerFollowsGame()
	{
		// The test runs on the UI thread, so runOnUiThread runs the banner's runnables at once.
		listener.onStart();
		assertEquals(View.VISIBLE, launcher.adView.getVisibility());
		assertTrue(launcher.adView.isEnabled());

		listener.onPause();
		assertEquals(View.INVISIBLE, launcher.adView.getVisibility());
		assertFalse(launcher.adView.isEnabled());

		// Clearing the flag first means wasInvalidated reports only a redraw caused by onFinish.
		shadowOf(launcher.adView).clearWasInvalidated();
		listener.onFinish();
		assertTrue(shadowOf(launcher.adView).wasInvalidated());
	}

	@Test
	public void fullscreenFlagsFollowVersion()
	{
		assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE, launcher.gameView.getSystemUiVisibility());

		int version = Build.VERSION.SDK_INT;
		// Faking API level 18 makes a second launcher choose the older low-profile flag; the
		// finally block restores the real value so later tests see the true version.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
		try
		{
			AndroidLauncher old = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
			assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, old.gameView.getSystemUiVisibility());
		}
		finally
		{
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", version);
		}
	}
}
