/*
 * On click, shows owner.overlayGroup and then removes the window from its parent, so the dialog
 * closes and the overlay is back in view.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmClickListener2 extends ClickListener {
	final LevelHud owner;
	private final Window window;
	ConfirmClickListener2(LevelHud owner, Window button) {
		this.owner = owner;
		this.window = button;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.overlayGroup.setVisible(true);
		window.remove();
	}
}
