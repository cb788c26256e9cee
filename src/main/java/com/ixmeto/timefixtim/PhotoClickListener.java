package com.ixmeto.timefixtim;

class PhotoClickListener extends com.badlogic.gdx.f.a.c.d {

    final LevelHud hud;

    PhotoClickListener(LevelHud ui) {
        this.hud = ui;
    }

    /**
     * Queues PhotoAction on uiStage rather than saving the screenshot inside this handler.
     */
    @Override
    public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
        hud.uiStage.a(new PhotoAction(this));
    }
}
