package com.ixmeto.timefixtim;

import com.badlogic.gdx.audio.Sound;

/**
 * Counts down, then the slime cannon shoots a sticky sphere the way it points.
 */
class SlimeShotEffect extends CannonFireEffect {
	SlimeShotEffect(int timer, Sound sound, float speed) {
		super(timer, sound, speed, BlockType.STICKY_SPHERE);
	}
}
