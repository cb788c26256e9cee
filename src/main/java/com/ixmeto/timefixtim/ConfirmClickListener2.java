package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.b.ah;
import com.badlogic.gdx.f.a.c.d;
import com.badlogic.gdx.f.a.f;

class ConfirmClickListener2 extends d {
	final LevelHud owner;
	private final ah button;
	ConfirmClickListener2(LevelHud owner, ah button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public void b(f event, float x, float y) {
		// Passes true to overlayGroup, as PlayButtonListener does when it leaves the menu.
		owner.overlayGroup.a(true);
		button.a();
	}
}
