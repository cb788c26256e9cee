/*
 * On click, passes the screenshot's fileName to the game's notifyMessage. When fileName is null
 * the click does nothing.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ItemSelectListener extends ClickListener {
	final LevelHud owner;
	private final ScreenshotResult screenshot;
	ItemSelectListener(LevelHud owner, ScreenshotResult item) {
		this.owner = owner;
		this.screenshot = item;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(screenshot.fileName != null) {
			owner.session.menuScreen.game.notifyMessage(screenshot.fileName);
		}
	}
}
