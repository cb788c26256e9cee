package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b.k;

/**
 * Rewrites the label from source.amount on each call, reusing one buffer rather than building new
 * strings.
 */
class TextUpdateAction extends a_2 {
	final LevelHud owner;
	private final StringBuilder textBuffer;
	private final SpawnRecord source;
	private final k label;
	TextUpdateAction(LevelHud owner, StringBuilder textBuffer,
			SpawnRecord source,
			k label) {
		this.owner = owner;
		this.textBuffer = textBuffer;
		this.source = source;
		this.label = label;
	}

	@Override
	public boolean a(float delta) {
		textBuffer.delete(0, textBuffer.length());
		textBuffer.append(source.amount);
		label.a(textBuffer);
		// Always returns false, so it never reports itself finished.
		return false;
	}
}
