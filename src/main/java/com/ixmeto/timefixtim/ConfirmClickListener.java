package com.ixmeto.timefixtim;

class ConfirmClickListener extends com.badlogic.gdx.f.a.c.d {

    final LevelHud hud;
    private final Action callback;
    private final com.badlogic.gdx.f.a.b.ah target;

    ConfirmClickListener(LevelHud ui, Action returnCallback, com.badlogic.gdx.f.a.b.ah target) {
        this.hud = ui;
        this.callback = returnCallback;
        this.target = target;
    }

    /**
     * The groups change at once. callback and target.a() run later from ConfirmAction queued on
     * uiStage.
     */
    @Override
    public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
    	hud.menuGroup.a(false);              
        hud.overlayGroup.a(true);     
        hud.uiStage.a(new ConfirmAction(this, callback, target));
    }
}
