/*
 * Per-update hook for the countdown effect. It adds each frame's delta and writes the remaining
 * whole seconds of the level's time limit into the HUD's countdownText.
 */
package com.ixmeto.timefixtim;

class CountdownCallback implements Updatable {

    final FinishAction parent;
    private float elapsed;

    CountdownCallback(FinishAction finishAction) {
        this.parent = finishAction;

        this.elapsed = 0f;
    }

    @Override
    public void update(float delta) {
        elapsed += delta;
        parent.parent.hud.countdownText.delete(0, parent.parent.hud.countdownText.length());
        // The int cast truncates: timeLimit 30 and elapsed 2.7 give 27.3, shown as 27.
        parent.parent.hud.countdownText.append((int) (parent.parent.hud.level.timeLimit - elapsed));
    }
}
