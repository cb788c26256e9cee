package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.a_2;

class DelayedResetAction extends a_2 {
	final PlayButtonListener parent;
	DelayedResetAction(PlayButtonListener parent) {
		this.parent = parent;
	}

	@Override
	public boolean a(float delta) {
		parent.owner.reset();
		// Returns true on the first call, unlike the other actions here.
		return true;
	}
}
