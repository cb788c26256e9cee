/*
 * Blocks clicks on the actor it is attached to. In scene2d, cancelling an event also stops its
 * propagation and marks it handled, so later listeners and parents do not act on it.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Only calls event.cancel() on the event it receives.
 */
class HideActorClickListener extends ClickListener {

    final LevelHud hud;

    HideActorClickListener(LevelHud ui) {
        this.hud = ui;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
    	event.cancel();
    }
}
