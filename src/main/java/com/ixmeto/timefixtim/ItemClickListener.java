package com.ixmeto.timefixtim;

class ItemClickListener extends com.badlogic.gdx.f.a.h {

    final LevelHud hud;
    private final com.badlogic.gdx.f.a.b.a item;

    ItemClickListener(LevelHud ui, com.badlogic.gdx.f.a.b.a item) {
        this.hud = ui;
        this.item = item;
    }

    @Override
    public boolean b(com.badlogic.gdx.f.a.f event, int keycode) {
        // Any keycode triggers this: event.b(), then the dialog for item, and it always returns
        // true.
        event.b();
        LevelHud.clearSelections(item);
        return true;
    }
}
