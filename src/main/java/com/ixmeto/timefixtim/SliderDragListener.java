/*
 * Drag listener on the rotate button that turns the selected block by how far the drag is from the
 * button's vertical centre. It tints the block red while its id is in world.touchingIds, and white
 * otherwise.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

class SliderDragListener extends DragListener {
	final ButtonPanel parent;
	/**
	 * Multiplies the ratio from ProgressMath.clampedRatio, which sets the scale of the rotation.
	 */
	private float sensitivity = 18f;
	SliderDragListener(ButtonPanel parent) {
		this.parent = parent;
	}

	@Override
	public void drag(InputEvent e, float dx, float dy, int pointer) {
		// Rotation is ignored while the session runs.
		if(!parent.owner.session.running) {
			// Offset from the button's vertical centre: dy minus half of rotateButton.getHeight().
			float offset = dy - parent.rotateButton.getHeight()
					* 0.5f;
			// The sign is kept apart and reapplied after the ratio is taken on the magnitude, so
			// drags below and above the centre turn in opposite directions.
			float sign = Math.signum(offset);
			parent.owner.rotationDelta = ProgressMath
					.clampedRatio(
							0f, Math.abs(offset),
							1000f);
			parent.owner.rotationDelta *= sensitivity;
			parent.owner.rotationDelta *= sign;
			if(parent.owner.selectedBlock != null) {
				// Set as dragStartAngle plus the delta, not added up per event, so each drag event
				// replaces the angle from the last one.
				parent.owner.selectedBlock.angle = (parent.owner.dragStartAngle + parent.owner.rotationDelta);
				// Wakes the body after the change.
				parent.owner.selectedBlock.body.setAwake(true);
				// Red while id is in touchingIds, white otherwise; graphic is tinted in
				// preference to sprite.
				if(parent.owner.world.touchingIds
						.contains(parent.owner.selectedBlock.id)) {
					if(parent.owner.selectedBlock.graphic != null) {
						parent.owner.selectedBlock.graphic.setColor(1f,
								0f, 0f, 1f);
					} else if(parent.owner.selectedBlock.sprite != null) {
						parent.owner.selectedBlock.sprite.setColor(1f,
								0f, 0f, 1f);
					}
				} else {
					if(parent.owner.selectedBlock.graphic != null) {
						parent.owner.selectedBlock.graphic.setColor(1f,
								1f, 1f, 1f);
					} else if(parent.owner.selectedBlock.sprite != null) {
						parent.owner.selectedBlock.sprite.setColor(1f,
								1f, 1f, 1f);
					}
				}
			}
		}
	}
}
