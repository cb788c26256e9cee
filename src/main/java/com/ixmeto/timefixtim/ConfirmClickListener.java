/*
 * Confirm button of a dialog window. It swaps the HUD from menuGroup to overlayGroup and hands the
 * callback and the window to a ConfirmAction, which runs them on the next uiStage act rather than
 * inside the click handler.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmClickListener extends ClickListener {

    final LevelHud hud;
    private final Action callback;
    private final Window target;

    ConfirmClickListener(LevelHud ui, Action returnCallback, Window target) {
        this.hud = ui;
        this.callback = returnCallback;
        this.target = target;
    }

    /**
     * The groups change at once. callback and target.remove() run later from ConfirmAction queued on
     * uiStage.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
    	hud.menuGroup.setVisible(false);              
        hud.overlayGroup.setVisible(true);     
        // ConfirmAction gets this listener as parent and finishes on its first act.
        hud.uiStage.addAction(new ConfirmAction(this, callback, target));
    }
}
