/*
 * A Runnable that hides the game view's system bars: immersive with hidden navigation at version
 * 19 or above, and low-profile mode below that.
 */
package com.ixmeto.timefixtim;

import android.view.View;

import com.badlogic.gdx.Gdx;

class FullscreenRunnable implements Runnable{
	final AndroidLauncher activity;
    FullscreenRunnable(AndroidLauncher activity){
    	this.activity = activity;
    }
    public void run(){
    	if(Gdx.app.getVersion() >= 19) // 19 = API 19 = KitKat
			{ 
			    activity.gameView.setSystemUiVisibility(
						  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
						  View.SYSTEM_UI_FLAG_IMMERSIVE);
			} else 
			    activity.gameView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }
}
