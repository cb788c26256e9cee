package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.b.ah;
import com.badlogic.gdx.f.a.c.d;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.h;

class ExitClickListener extends d {
	final LevelHud owner;
	private final ah button;
	ExitClickListener(LevelHud owner, ah button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public void b(f event, float x, float y) {
		// Hidden only under the same h.a.d() check used when the banner is shown.
		if(h.a.d() != 0) {
			owner.session.game.game.listener.onPause();
		}
		// Reset runs before button.a(), unlike restart and reset.
		owner.reset();
		button.a();
	}
}
