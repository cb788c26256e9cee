package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.c.d;
import com.badlogic.gdx.f.a.f;

class PlayButtonListener extends d {
	final LevelHud owner;
	PlayButtonListener(LevelHud owner) {
		this.owner = owner;
	}

	@Override
	public void b(f event, float x, float y) {
		// Acts only while time remains, zero left included, and menuGroup.i() is true.
		if(owner.level.timeLimit - owner.elapsedTime >= 0f
				&& owner.menuGroup.i()) {
			owner.menuGroup.a(false);
			owner.overlayGroup.a(true);
			// The reset runs from a stage action, not inside the click.
			owner.uiStage.a(new DelayedResetAction(this));
		}
	}
}
