package com.ixmeto.timefixtim;

class FinishClickListener extends com.badlogic.gdx.f.a.c.d {

    final LevelHud hud;

    FinishClickListener(LevelHud ui) {
        this.hud = ui;
    }

    @Override
    public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
        hud.uiStage.a(new FinishAction(this));
    }
}
