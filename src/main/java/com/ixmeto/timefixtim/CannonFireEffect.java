package com.ixmeto.timefixtim;

import com.badlogic.gdx.audio.Sound;

/**
 * Counts down, then the cannon fires its shot, a cannonball, the way it points.
 */
class CannonFireEffect extends BlockEffect {
	final Sound sound;
	final float speed;
	final BlockType shot;

	CannonFireEffect(int timer, Sound sound, float speed) {
		this(timer, sound, speed, BlockType.CANNON_BALL_MEDIUM);
	}

	CannonFireEffect(int timer, Sound sound, float speed, BlockType shot) {
		super(timer, true);
		this.sound = sound;
		this.speed = speed;
		this.shot = shot;
	}

	@Override
	void finish(CameraController controller, Block block) {
		if (sound != null) sound.play();
		controller.launch(shot, block, block.body.getAngle(), speed);
	}
}
