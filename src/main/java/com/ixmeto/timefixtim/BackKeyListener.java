package com.ixmeto.timefixtim;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class BackKeyListener extends InputListener {

    final LevelHud hud;

    BackKeyListener(LevelHud ui) {
        this.hud = ui;
    }

    @Override
    public boolean keyDown(InputEvent event, int keycode) {
        // Only ESCAPE and BACK act, and only while overlayGroup.isVisible() is true. Every key
        // returns true.
        if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK){
            if (hud.overlayGroup.isVisible()) {            	
            	LevelHud.simulateClick(hud.menuActor);
            }
        }

        return true;
    }
}
