/*
 * Finish button listener. It queues a FinishAction on uiStage, so the idle check and block release
 * happen on the next stage act.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FinishClickListener extends ClickListener {

    final LevelHud hud;

    FinishClickListener(LevelHud ui) {
        this.hud = ui;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        hud.uiStage.addAction(new FinishAction(this));
    }
}
