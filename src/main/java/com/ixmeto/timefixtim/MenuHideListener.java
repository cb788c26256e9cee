/*
 * Click listener that hides menuGroup and overlayGroup together. It leaves opening the reset
 * dialog to a DelayedHideAction on the next uiStage act.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MenuHideListener extends ClickListener {

    final LevelHud hud;

    MenuHideListener(LevelHud ui) {
        this.hud = ui;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
    	hud.menuGroup.setVisible(false);   
        hud.overlayGroup.setVisible(false);     
        hud.uiStage.addAction(new DelayedHideAction(this));
    }
}
