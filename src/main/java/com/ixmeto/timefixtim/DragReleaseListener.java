/*
 * Touch listener on a spawn item that clears the selection on press and, on release, passes the
 * item's SpawnRecord to owner.handleBlockRelease.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DragReleaseListener extends ClickListener {
	final LevelHud owner;
	private final SpawnRecord source;
	DragReleaseListener(LevelHud owner, SpawnRecord source) {
		this.owner = owner;
		this.source = source;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// The selection is cleared before the claim, and returning true makes sure touchUp reaches
		// this listener.
		owner.selectedBlock = null;
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		owner.handleBlockRelease(source);
	}
}
