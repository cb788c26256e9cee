/*
 * Acts as a repeating timer: each time its interval ends, finish calls setAwake(false) on every
 * awake block other than walls within REACH of the shredder's centre, then gives the shredder a
 * fresh copy of itself.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.audio.Sound;

/**
 * Every interval the shredder breaks each block that has come within reach of its centre.
 */
class ShredEffect extends BlockEffect {
	static final float REACH = 0.6f;
	final Sound sound;

	ShredEffect(float interval, Sound sound) {
		super(interval, false);
		this.sound = sound;
	}

	@Override
	void finish(CameraController controller, Block block) {
		for (Block other : controller.blocks()) {
			if (other != block && other.body != null && other.isAwake() && other.type != BlockType.WALL
					&& Math.hypot(other.body.getPosition().x - block.body.getPosition().x, other.body.getPosition().y - block.body.getPosition().y) < REACH) {
				other.setAwake(false);
				if (sound != null) sound.play();
			}
		}
		// A new effect with the same interval and sound starts the countdown again, so shredding
		// keeps repeating.
		block.addTimedEffects(new ShredEffect(getDuration(), sound));
	}
}
