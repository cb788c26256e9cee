package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b.i;

class LabelFollowAction extends a_2 {
	final ButtonPanel parent;
	private final i label;
	LabelFollowAction(ButtonPanel parent, i label) {
		this.parent = parent;
		this.label = label;
	}

	@Override
	public boolean a(float delta) {
		// Shown only while a block is selected and awake and the level is running.
		if(parent.owner.selectedBlock != null
				&& !parent.owner.session.paused
				&& parent.owner.selectedBlock
				.isAwake()) {
			label.a(true);
			parent.owner.tempVector.a = parent.owner.selectedBlock
					.k();
			parent.owner.tempVector.b = parent.owner.selectedBlock
					.l();
			parent.owner.session.stage.m().b(
					parent.owner.tempVector, parent.owner.session.stage.d(),
					parent.owner.session.stage.e(), parent.owner.viewport.b(),
					parent.owner.viewport.c());
			// Net offset is x - 220, y - 288.
			float offset = parent.owner.tempVector.a
					+ -340f + 120f;
			float offsetAlt = parent.owner.tempVector.b + -200f - 88f;
			// Flip to the other side of the block near the right screen edge
			if(parent.owner.selectedBlock.k() > 760) {
				// Past 760 the x offset becomes x - 682.
				offset = offset + -462f;
			}
			parent.owner.inputListener.rotateButton.a(
					offset, offsetAlt);
		} else {
			label.a(false);
		}
		return false;
	}
}
