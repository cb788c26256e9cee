/*
 * Keeps the current TimedEffect. add replaces any existing effect and asks messages to spawn an
 * effect when a sound is named. update ages the effect and drops it once it dies, and draw renders
 * it only while it is alive.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class EffectManager {

	EffectManager3 messages;
	ArrayList effects = new ArrayList();

	public EffectManager(EffectManager3 messages) {
		this.messages = messages;
	}

	public void add(TimedEffect e) {
		// Clearing before each add means effects never holds more than one entry.
		effects.clear(); // only one at a time anyway, so only flush when
							// adding
		this.effects.add(e);
		if (e.soundName != null) {
			messages.spawnEffect(e.soundName,e.offsetX,e.offsetY,1f);
		}
	}

	public void update(float delta) {
		// The loop runs backwards so that removing index i leaves the entries still to visit
		// unshifted.
		for (int i = effects.size() - 1; i >= 0; i--) {
			((TimedEffect) effects.get(i)).update(delta);
			if (!((TimedEffect) effects.get(i)).isAlive()) {
				effects.remove(i);
			}
		}
	}

	public void clear() {
		for (int i = effects.size() - 1; i >= 0; i--) {
			effects.remove(i);
		}
	}

	public void draw(SpriteBatch spriteBatch, float delta) {
		for (Object e : effects) {
			TimedEffect c = (TimedEffect) e;
			if (c.isAlive()) {
				c.draw(spriteBatch, delta);
			}
		}
	}

}
