package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.a_2;

class DelayedHideAction extends a_2 {

    final MenuHideListener parent;

    DelayedHideAction(MenuHideListener hudHidenCancelledthen) {
        parent = hudHidenCancelledthen;
    }

    @Override
    public boolean a(float delta) {
        parent.hud.showResetDialog();
        // Calls showResetDialog on its first call and returns true.
        return true;
    }
}
