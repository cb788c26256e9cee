package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.c.d;
import com.badlogic.gdx.f.a.f;

/**
 * Holds no state of its own; a click only acts on the event passed in.
 */
class ClickFinishListener extends d {
	final LevelHud owner;
	ClickFinishListener(LevelHud owner) {
		this.owner = owner;
	}

	@Override
	public void b(f event, float x, float y) {
		event.b();
	}
}
