/*
 * Touch listener on the close button that discards the selected block when the touch is released.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DeselectListener extends ClickListener {
	final ButtonPanel parent;
	DeselectListener(ButtonPanel parent) {
		this.parent = parent;
	}

	@Override
	public boolean touchDown(InputEvent e, float dx, float dy, int pointer, int button) {
		// Returning true claims the touch, so touchUp is sent to this listener.
		return true;
	}

	@Override
	public void touchUp(InputEvent e, float dx, float dy, int pointer, int button) {
		// With no selection it does nothing. Otherwise the block is put to sleep, flagged
		// destroyed and deselected, so both floating buttons hide on their next act.
		if(parent.owner.selectedBlock != null) {
			parent.owner.selectedBlock.setAwake(false);
			parent.owner.selectedBlock.destroyed = true;
			parent.owner.selectedBlock = null;
		}
	}
}
