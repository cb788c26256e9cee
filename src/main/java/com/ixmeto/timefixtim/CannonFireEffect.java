package com.ixmeto.timefixtim;

/**
 * Counts down, then the cannon fires a cannonball the way it points.
 */
class CannonFireEffect extends BlockEffect {
	final com.badlogic.gdx.b.c sound;
	final float speed;

	CannonFireEffect(int timer, com.badlogic.gdx.b.c sound, float speed) {
		super(timer, true);
		this.sound = sound;
		this.speed = speed;
	}

	@Override
	void finish(CameraController controller, Block block) {
		if (sound != null) sound.a();
		controller.launch(BlockType.CANNON_BALL_MEDIUM, block, block.body.b(), speed);
	}
}
