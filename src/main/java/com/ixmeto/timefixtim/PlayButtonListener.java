/*
 * Click listener that starts play. When allowed, it hides the menu, shows the overlay and queues a
 * DelayedResetAction, so reset runs on the UI stage's next act rather than inside the click.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PlayButtonListener extends ClickListener {
	final LevelHud owner;
	PlayButtonListener(LevelHud owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Acts only while time remains, zero left included, and menuGroup.isVisible() is true.
		if(owner.level.timeLimit - owner.elapsedTime >= 0f
				&& owner.menuGroup.isVisible()) {
			owner.menuGroup.setVisible(false);
			owner.overlayGroup.setVisible(true);
			// The action runs once and is then removed.
			owner.uiStage.addAction(new DelayedResetAction(this));
		}
	}
}
