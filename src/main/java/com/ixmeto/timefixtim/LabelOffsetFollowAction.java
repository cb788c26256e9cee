package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;

class LabelOffsetFollowAction extends com.badlogic.gdx.scenes.scene2d.Action {
	final ButtonPanel parent;
	private final ImageTextButton button;
	LabelOffsetFollowAction(ButtonPanel parent, ImageTextButton label) {
		this.parent = parent;
		this.button = label;
	}

	@Override
	public boolean act(float delta) {
		if(parent.owner.selectedBlock != null
				&& !parent.owner.session.running
				&& parent.owner.selectedBlock
				.isAwake()) {
			button.setVisible(true);
			parent.owner.tempVector.x = parent.owner.selectedBlock
					.getX();
			parent.owner.tempVector.y = parent.owner.selectedBlock
					.getY();
			parent.owner.session.viewport.getCamera().project(
					parent.owner.tempVector, parent.owner.session.viewport.getScreenX(),
					parent.owner.session.viewport.getScreenY(), parent.owner.viewport.getWorldWidth(),
					parent.owner.viewport.getWorldHeight());
			// x = pos - 220 + rotateButton.getWidth(), y = pos - 288 + getWidth(); with getWidth() = 96 that is x -
			// 124, y - 192.
			float offset = parent.owner.tempVector.x
					+ -340f + parent.rotateButton.getWidth()
					+ 120f;
			float offsetAlt = parent.owner.tempVector.y
					+ -200f + parent.rotateButton.getWidth()
					- 88f;
			// Flip to the other side of the block near the right screen edge
			if(parent.owner.selectedBlock.getX() > 760) {
				// Shifts x a further 462 + getWidth() + closeButton.getHeight() left; with 96 and 32 that is 590.
				offset = offset + (-340f - parent.rotateButton.getWidth()
						- parent.closeButton.getHeight()
						- 122f);
			}
			parent.owner.buttonPanel.closeButton.setPosition(
					offset, offsetAlt);
		} else {
			button.setVisible(false);
		}
		return false;
	}
}
