/*
 * Callback whose execute() does nothing. The HUD reference is only stored.
 */
package com.ixmeto.timefixtim;

class NoOpCallback implements Action{

	final LevelHud owner;
	
	NoOpCallback(LevelHud levelHud)
	{	
	this.owner = levelHud;
	}
	@Override
	public void execute() {
	}

}
