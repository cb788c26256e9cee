package com.ixmeto.timefixtim;

/**
 * Only calls event.b() on the event it receives.
 */
class HideActorClickListener extends com.badlogic.gdx.f.a.c.d {

    final LevelHud hud;

    HideActorClickListener(LevelHud ui) {
        this.hud = ui;
    }

    @Override
    public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
    	event.b();
    }
}
