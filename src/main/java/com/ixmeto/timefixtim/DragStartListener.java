package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DragStartListener extends ClickListener {
	final ButtonPanel parent;
	DragStartListener(ButtonPanel parent) {
		this.parent = parent;
	}

	@Override
	public boolean touchDown(InputEvent e, float dx, float dy, int pointer, int button) {
		// Stores body.getAngle() as the base for angles set while dragging; assumes a block is selected.
		parent.owner.rotating = true;
		parent.owner.dragStartAngle = parent.owner.selectedBlock.body.getAngle();
		return true;
	}

	@Override
	public void touchUp(InputEvent e, float dx, float dy, int pointer, int button) {
		parent.owner.rotating = false;
	}
}
