package com.ixmeto.timefixtim;

/**
 * Counts down, then the slime cannon shoots a sticky sphere the way it points.
 */
class SlimeShotEffect extends BlockEffect {
	final com.badlogic.gdx.b.c sound;
	final float speed;

	SlimeShotEffect(int timer, com.badlogic.gdx.b.c sound, float speed) {
		super(timer, true);
		this.sound = sound;
		this.speed = speed;
	}

	@Override
	void finish(CameraController controller, Block block) {
		if (sound != null) sound.a();
		controller.launch(BlockType.STICKY_SPHERE, block, block.body.b(), speed);
	}
}
