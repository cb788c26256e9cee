package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.c.d;
import com.badlogic.gdx.f.a.f;

class DragReleaseListener extends d {
	final LevelHud owner;
	private final SpawnRecord source;
	DragReleaseListener(LevelHud owner, SpawnRecord source) {
		this.owner = owner;
		this.source = source;
	}

	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		// Clears any selection on press, before the release passes source to handleBlockRelease.
		owner.selectedBlock = null;
		return true;
	}

	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		owner.handleBlockRelease(source);
	}
}
