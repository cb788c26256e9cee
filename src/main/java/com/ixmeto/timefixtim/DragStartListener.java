package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.c.d;
import com.badlogic.gdx.f.a.f;

class DragStartListener extends d {
	final ButtonPanel parent;
	DragStartListener(ButtonPanel parent) {
		this.parent = parent;
	}

	@Override
	public boolean a(f e, float dx, float dy, int pointer, int button) {
		// Stores body.b() as the base for angles set while dragging; assumes a block is selected.
		parent.owner.finished = true;
		parent.owner.maxSeconds = parent.owner.selectedBlock.body.b();
		return true;
	}

	@Override
	public void b(f e, float dx, float dy, int pointer, int button) {
		parent.owner.finished = false;
	}
}
