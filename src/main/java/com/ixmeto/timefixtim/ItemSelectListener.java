package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ItemSelectListener extends ClickListener {
	final LevelHud owner;
	private final ScreenshotResult item;
	ItemSelectListener(LevelHud owner, ScreenshotResult item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Without a file name nothing is shared.
		if(item.fileName != null) {
			owner.session.game.game.notifyMessage(item.fileName);
		}
	}
}
