/*
 * A Runnable, posted by ShareHandler.onPause, that hides the launcher's ad view and disables it.
 */
package com.ixmeto.timefixtim;

import android.view.View;

class DisableAdButtonRunnable implements Runnable {
	final ShareHandler handler;
	
    DisableAdButtonRunnable(ShareHandler handler){
    	
    	this.handler = handler;
    }
    
    public void run() {
    	handler.launcher.adView.setVisibility(View.INVISIBLE);
		handler.launcher.adView.setEnabled(false);
    }
}
