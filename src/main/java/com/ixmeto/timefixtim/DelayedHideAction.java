/*
 * One-shot stage action. On its first act it opens the HUD's reset dialog and returns true, so it
 * then finishes.
 */
package com.ixmeto.timefixtim;



class DelayedHideAction extends com.badlogic.gdx.scenes.scene2d.Action {

    final MenuHideListener parent;

    DelayedHideAction(MenuHideListener listener) {
        parent = listener;
    }

    @Override
    public boolean act(float delta) {
        parent.hud.showResetDialog();
        return true;
    }
}
