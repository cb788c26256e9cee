/*
 * One-shot stage action: on its first act it calls the play listener's owner.reset() and returns
 * true, which ends the action.
 */
package com.ixmeto.timefixtim;



class DelayedResetAction extends com.badlogic.gdx.scenes.scene2d.Action {
	final PlayButtonListener parent;
	DelayedResetAction(PlayButtonListener parent) {
		this.parent = parent;
	}

	@Override
	public boolean act(float delta) {
		parent.owner.reset();
		return true;
	}
}
