package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.a_2;

class ConfirmAction extends a_2 {

    final ConfirmClickListener parent;
    private final Action callback;
    private final com.badlogic.gdx.f.a.b.ah target;

    ConfirmAction(ConfirmClickListener confirmClickListener, Action callback, com.badlogic.gdx.f.a.b.ah target) {
        this.parent = confirmClickListener;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public boolean a(float delta) {
        // callback runs before target.a(). Both run on the first call, which returns true.
        callback.execute();
        target.a();
        return true;
    }
}
