package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

class ConfirmAction extends com.badlogic.gdx.scenes.scene2d.Action {

    final ConfirmClickListener parent;
    private final Action callback;
    private final Window target;

    ConfirmAction(ConfirmClickListener confirmClickListener, Action callback, Window target) {
        this.parent = confirmClickListener;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public boolean act(float delta) {
        // callback runs before target.remove(). Both run on the first call, which returns true.
        callback.execute();
        target.remove();
        return true;
    }
}
