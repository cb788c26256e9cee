/*
 * Per-frame action that writes source.amount into a label, reusing one StringBuilder instead of
 * building a new String each frame.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

class TextUpdateAction extends com.badlogic.gdx.scenes.scene2d.Action {
	final LevelHud owner;
	private final StringBuilder textBuffer;
	private final SpawnRecord source;
	private final Label label;
	TextUpdateAction(LevelHud owner, StringBuilder textBuffer,
			SpawnRecord source,
			Label label) {
		this.owner = owner;
		this.textBuffer = textBuffer;
		this.source = source;
		this.label = label;
	}

	@Override
	public boolean act(float delta) {
		// Clearing first keeps only the current amount. For example, 3 followed by 2 shows 2, not
		// 32.
		textBuffer.delete(0, textBuffer.length());
		textBuffer.append(source.amount);
		label.setText(textBuffer);
		return false;
	}
}
