package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * When clicked(...) fires, calls button.remove() on the button given at construction.
 */
class ButtonClickListener extends ClickListener {

    final LevelHud hud;
    private final Window button;

    ButtonClickListener(LevelHud ui, Window button) {
        this.hud = ui;
        this.button = button;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        button.remove();
    }
}
