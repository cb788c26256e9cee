package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b.i;

class LabelOffsetFollowAction extends a_2 {
	final ButtonPanel parent;
	private final i label;
	LabelOffsetFollowAction(ButtonPanel parent, i label) {
		this.parent = parent;
		this.label = label;
	}

	@Override
	public boolean a(float delta) {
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
			// x = pos - 220 + rotateButton.m(), y = pos - 288 + m(); with m() = 96 that is x -
			// 124, y - 192.
			float offset = parent.owner.tempVector.a
					+ -340f + parent.rotateButton.m()
					+ 120f;
			float offsetAlt = parent.owner.tempVector.b
					+ -200f + parent.rotateButton.m()
					- 88f;
			// Flip to the other side of the block near the right screen edge
			if(parent.owner.selectedBlock.k() > 760) {
				// Shifts x a further 462 + m() + closeButton.n() left; with 96 and 32 that is 590.
				offset = offset + (-340f - parent.rotateButton.m()
						- parent.closeButton.n()
						- 122f);
			}
			parent.owner.inputListener.closeButton.a(
					offset, offsetAlt);
		} else {
			label.a(false);
		}
		return false;
	}
}
