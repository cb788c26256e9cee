/*
 * Handles a close click by detaching the window passed to the constructor as button from its
 * parent, which takes it off screen. The LevelHud reference is only stored.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * When clicked(...) fires, calls window.remove() on the window given at construction.
 */
class ButtonClickListener extends ClickListener {

    final LevelHud hud;
    private final Window window;

    ButtonClickListener(LevelHud ui, Window button) {
        this.hud = ui;
        this.window = button;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        window.remove();
    }
}
