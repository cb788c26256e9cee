package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.a_2;

class NoOpAction extends a_2 {
	final ButtonPanel parent;
	NoOpAction(ButtonPanel parent) {
		this.parent = parent;
	}

	@Override
	public boolean a(float delta) {
		// Always returns false and changes nothing.
		return false;
	}
}
