/*
 * Click listener whose only effect is to cancel the event of a finished click, so other listeners
 * and parent actors no longer get it.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClickFinishListener extends ClickListener {
	final LevelHud owner;
	ClickFinishListener(LevelHud owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		event.cancel();
	}
}
