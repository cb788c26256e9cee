package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.b.ah;
import com.badlogic.gdx.f.a.c.d;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.h;

class RestartClickListener extends d {
	final LevelHud owner;
	private final ah button;
	RestartClickListener(LevelHud owner, ah button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public void b(f event, float x, float y) {
		if(h.a.d() != 0) {
			owner.session.game.game.listener.onPause();
		}
		button.a();
		// Reopens the same chapter and level number, after the banner check and the button call.
		owner.session.game.advanceLevel(owner.level.world, owner.level.level);
	}
}
