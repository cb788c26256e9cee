package com.ixmeto.timefixtim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExitClickListener extends ClickListener {
	final LevelHud owner;
	private final Window window;
	ExitClickListener(LevelHud owner, Window button) {
		this.owner = owner;
		this.window = button;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Hidden only under the same Gdx.app.getVersion() check used when the banner is shown.
		if(Gdx.app.getVersion() != 0) {
			owner.session.menuScreen.game.listener.onPause();
		}
		// Reset runs before window.remove(), unlike restart and reset.
		owner.reset();
		window.remove();
	}
}
