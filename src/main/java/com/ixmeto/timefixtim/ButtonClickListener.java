package com.ixmeto.timefixtim;

/**
 * When b(...) fires, calls button.a() on the button given at construction.
 */
class ButtonClickListener extends com.badlogic.gdx.f.a.c.d {

    final LevelHud hud;
    private final com.badlogic.gdx.f.a.b.ah button;

    ButtonClickListener(LevelHud ui, com.badlogic.gdx.f.a.b.ah button) {
        this.hud = ui;
        this.button = button;
    }

    @Override
    public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
        button.a();
    }
}
