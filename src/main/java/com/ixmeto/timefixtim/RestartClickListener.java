package com.ixmeto.timefixtim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RestartClickListener extends ClickListener {
	final LevelHud owner;
	private final Window button;
	RestartClickListener(LevelHud owner, Window button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(Gdx.app.getVersion() != 0) {
			owner.session.game.game.listener.onPause();
		}
		button.remove();
		// Reopens the same chapter and level number, after the banner check and the button call.
		owner.session.game.advanceLevel(owner.level.world, owner.level.level);
	}
}
