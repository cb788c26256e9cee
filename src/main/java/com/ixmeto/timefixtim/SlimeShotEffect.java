package com.ixmeto.timefixtim;

/**
 * Counts down, then the slime cannon shoots a sticky sphere the way it points.
 */
class SlimeShotEffect extends CannonFireEffect {
	SlimeShotEffect(int timer, com.badlogic.gdx.b.c sound, float speed) {
		super(timer, sound, speed, BlockType.STICKY_SPHERE);
	}
}
