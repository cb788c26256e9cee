package com.ixmeto.timefixtim;

/**
 * Counts down, then the cannon fires its shot, a cannonball, the way it points.
 */
class CannonFireEffect extends BlockEffect {
	final com.badlogic.gdx.b.c sound;
	final float speed;
	final BlockType shot;

	CannonFireEffect(int timer, com.badlogic.gdx.b.c sound, float speed) {
		this(timer, sound, speed, BlockType.CANNON_BALL_MEDIUM);
	}

	CannonFireEffect(int timer, com.badlogic.gdx.b.c sound, float speed, BlockType shot) {
		super(timer, true);
		this.sound = sound;
		this.speed = speed;
		this.shot = shot;
	}

	@Override
	void finish(CameraController controller, Block block) {
		if (sound != null) sound.a();
		controller.launch(shot, block, block.body.b(), speed);
	}
}
