package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

class ItemClickListener extends InputListener {

    final LevelHud hud;
    private final Button noButton;

    ItemClickListener(LevelHud ui, Button item) {
        this.hud = ui;
        this.noButton = item;
    }

    @Override
    public boolean keyDown(InputEvent event, int keycode) {
        // Any keycode triggers this: event.cancel(), then a click on noButton, and it always
        // returns true.
        event.cancel();
        LevelHud.simulateClick(noButton);
        return true;
    }
}
