package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.c.d;
import com.badlogic.gdx.f.a.f;

class DeselectListener extends d {
	final ButtonPanel parent;
	DeselectListener(ButtonPanel parent) {
		this.parent = parent;
	}

	@Override
	public boolean a(f e, float dx, float dy, int pointer, int button) {
		return true;
	}

	@Override
	public void b(f e, float dx, float dy, int pointer, int button) {
		// Marks the block asleep and destroyed before dropping the reference; with no selection
		// nothing happens.
		if(parent.owner.selectedBlock != null) {
			parent.owner.selectedBlock.setAwake(false);
			parent.owner.selectedBlock.destroyed = true;
			parent.owner.selectedBlock = null;
		}
	}
}
