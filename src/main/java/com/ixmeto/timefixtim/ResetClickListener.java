/*
 * Click listener that returns from the level to the menu. When Gdx.app.getVersion() is non-zero it
 * first calls the game listener's onPause. It then removes the window from its parent before
 * calling menuScreen.goBack().
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetClickListener extends ClickListener {
	final LevelHud owner;
	private final Window window;
	ResetClickListener(LevelHud owner, Window button) {
		this.owner = owner;
		this.window = button;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(Gdx.app.getVersion() != 0) {
			owner.session.menuScreen.game.listener.onPause();
		}
		window.remove();
		// Leaves for the menu last, after hiding the banner and calling the window.
		owner.session.menuScreen.goBack();
	}
}
