/*
 * A Runnable, posted by ShareHandler.onFinish, that refreshes the launcher's ad view when run.
 */
package com.ixmeto.timefixtim;

class RefreshAdButtonRunnable implements Runnable {
	final ShareHandler handler;
	
	RefreshAdButtonRunnable(ShareHandler handler){
    	
    	this.handler = handler;
    }
    
    public void run() {
    	handler.launcher.adView.refresh();
    }
}
