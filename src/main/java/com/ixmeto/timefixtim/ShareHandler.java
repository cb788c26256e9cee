/*
 * Bridges game events to Android. Start, pause and finish post runnables that show, hide or
 * refresh the launcher's ad view, and onMessage opens a share chooser for an image file under
 * external storage.
 */
package com.ixmeto.timefixtim;

import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Gdx;

public class ShareHandler implements GameListener {
	final AndroidLauncher launcher;
	
	AndroidLauncher activity;
	
	public ShareHandler(AndroidLauncher launcher, AndroidLauncher activity){
		this.launcher = launcher;
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		// View changes go through runOnUiThread because Android views may only be touched from the
		// UI thread.
		this.launcher.runOnUiThread(new EnableAdButtonRunnable(this));
	}
	
	@Override
	public void onPause() {
		this.launcher.runOnUiThread(new DisableAdButtonRunnable(this));
	}
	
	@Override
	public void onFinish() {
		this.launcher.runOnUiThread(new RefreshAdButtonRunnable(this));
	}
	
	@Override
	public void onMessage(String message) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// The URI is getExternalStoragePath() with message appended directly, so message must be the remaining path.
		intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(Gdx.files.getExternalStoragePath() + message));
		
		intent.setType("image/*");
		// createChooser lets the user pick the target app for the image instead of using a
		// default.
		launcher.getContext().startActivity(Intent.createChooser(intent, "Share Time Fix Tim Screenshot"));
	}
}
