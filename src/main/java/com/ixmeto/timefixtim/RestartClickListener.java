package com.ixmeto.timefixtim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RestartClickListener extends ClickListener {
	final LevelHud owner;
	private final Window window;
	RestartClickListener(LevelHud owner, Window button) {
		this.owner = owner;
		this.window = button;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(Gdx.app.getVersion() != 0) {
			owner.session.menuScreen.game.listener.onPause();
		}
		window.remove();
		// Reopens the same chapter and level number, after the banner check and the window call.
		owner.session.menuScreen.advanceLevel(owner.level.world, owner.level.level);
	}
}
