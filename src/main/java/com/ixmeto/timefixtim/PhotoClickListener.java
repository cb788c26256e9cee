/*
 * Photo button listener. It queues a PhotoAction on uiStage, so the screenshot and share dialog
 * come from the next stage act.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PhotoClickListener extends ClickListener {

    final LevelHud hud;

    PhotoClickListener(LevelHud ui) {
        this.hud = ui;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        hud.uiStage.addAction(new PhotoAction(this));
    }
}
