package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.c.d;
import com.badlogic.gdx.f.a.f;

class ItemSelectListener extends d {
	final LevelHud owner;
	private final ScreenshotResult item;
	ItemSelectListener(LevelHud owner, ScreenshotResult item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void b(f event, float x, float y) {
		// Without a file name nothing is shared.
		if(item.fileName != null) {
			owner.session.game.game.notifyMessage(item.fileName);
		}
	}
}
