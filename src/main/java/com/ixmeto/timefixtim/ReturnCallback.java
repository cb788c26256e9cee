/*
 * When executed, it restarts the level by calling retry() on the HUD.
 */
package com.ixmeto.timefixtim;

class ReturnCallback implements Action {

    final LevelHud hud;

    ReturnCallback(LevelHud ui) {
        this.hud = ui;

    }

    @Override
    public void execute() {
        hud.retry();
    }
}
