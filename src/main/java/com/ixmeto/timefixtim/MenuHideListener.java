package com.ixmeto.timefixtim;

class MenuHideListener extends com.badlogic.gdx.f.a.c.d {

    final LevelHud hud;

    MenuHideListener(LevelHud ui) {
        this.hud = ui;
    }

    @Override
    public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
    	// Both groups are set false here. showResetDialog runs later from DelayedHideAction queued
    	// on uiStage.
    	hud.menuGroup.a(false);   
        hud.overlayGroup.a(false);     
        hud.uiStage.a(new DelayedHideAction(this));
    }
}
