/*
 * Stage action that does nothing and returns false, so it stays on its actor for good.
 */
package com.ixmeto.timefixtim;



class NoOpAction extends com.badlogic.gdx.scenes.scene2d.Action {
	final ButtonPanel parent;
	NoOpAction(ButtonPanel parent) {
		this.parent = parent;
	}

	@Override
	public boolean act(float delta) {
		return false;
	}
}
