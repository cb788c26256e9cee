/*
 * A Runnable, posted by ShareHandler.onStart, that enables the launcher's ad view and makes it
 * visible again.
 */
package com.ixmeto.timefixtim;

import android.view.View;

class EnableAdButtonRunnable implements Runnable {
	final ShareHandler handler;
	
    EnableAdButtonRunnable(ShareHandler handler){
    	
    	this.handler = handler;
    }
    
    public void run() {
    	handler.launcher.adView.setEnabled(true);
		handler.launcher.adView.setVisibility(View.VISIBLE);
    }
}
