package com.ixmeto.timefixtim;

class BackKeyListener extends com.badlogic.gdx.f.a.h {

    final LevelHud hud;

    BackKeyListener(LevelHud ui) {
        this.hud = ui;
    }

    @Override
    public boolean b(com.badlogic.gdx.f.a.f event, int keycode) {
        // Only ESCAPE (111) and BACK (4) act, and only while overlayGroup.i() is true. Every key
        // returns true.
        if (keycode == 111 || keycode == 4){
            if (hud.overlayGroup.i()) {            	
            	LevelHud.clearSelections(hud.menuActor);
            }
        }

        return true;
    }
}
