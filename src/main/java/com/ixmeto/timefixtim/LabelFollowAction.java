/*
 * Per-frame action that keeps the rotate button beside the selected block. It hides the button
 * when there is no selection, the session is running, or the block is asleep.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;

class LabelFollowAction extends com.badlogic.gdx.scenes.scene2d.Action {
	final ButtonPanel parent;
	private final ImageTextButton button;
	LabelFollowAction(ButtonPanel parent, ImageTextButton label) {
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
			// Projects the block position in place in tempVector, using the session viewport's
			// screen origin and the HUD viewport's world size.
			parent.owner.session.viewport.getCamera().project(
					parent.owner.tempVector, parent.owner.session.viewport.getScreenX(),
					parent.owner.session.viewport.getScreenY(), parent.owner.viewport.getWorldWidth(),
					parent.owner.viewport.getWorldHeight());
			// The net offsets are x - 220 and y - 288. For example, a block projected at (500,
			// 400) puts the button at (280, 112).
			float offset = parent.owner.tempVector.x
					+ -340f + 120f;
			float offsetAlt = parent.owner.tempVector.y + -200f - 88f;
			// Flip to the other side of the block near the right screen edge
			if(parent.owner.selectedBlock.getX() > 760) {
				// The total x offset becomes -682.
				offset = offset + -462f;
			}
			parent.owner.buttonPanel.rotateButton.setPosition(
					offset, offsetAlt);
		} else {
			button.setVisible(false);
		}
		// Returning false keeps the action attached, so it runs every frame.
		return false;
	}
}
