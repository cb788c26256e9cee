package com.ixmeto.timefixtim;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidApplication;

/**
 * The Android start: MainGame on libGDX's Android backend, with ShareHandler as its listener. The
 * game's view goes behind the banner in the layout main.xml.
 */
public class AndroidLauncher extends AndroidApplication
{
	View gameView;
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		gameView = initializeForView(new MainGame(new ShareHandler(this, this)));
		((ViewGroup) findViewById(R.id.game)).addView(gameView, 0);
		adView = (AdView) findViewById(R.id.adView);
		gameView.post(new FullscreenRunnable(this));
	}
}
