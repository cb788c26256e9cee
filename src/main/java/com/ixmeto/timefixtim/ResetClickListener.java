package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.b.ah;
import com.badlogic.gdx.f.a.c.d;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.h;

class ResetClickListener extends d {
	final LevelHud owner;
	private final ah button;
	ResetClickListener(LevelHud owner, ah button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public void b(f event, float x, float y) {
		if(h.a.d() != 0) {
			owner.session.game.game.listener.onPause();
		}
		button.a();
		// Leaves for the menu last, after hiding the banner and calling the button.
		owner.session.game.goBack();
	}
}
