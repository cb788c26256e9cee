package com.ixmeto.timefixtim;

/**
 * Starts with the level's time and keeps the block turning at speed (radians per second, negative
 * clockwise). A pinned block turns in place; otherwise it turns wherever it goes.
 */
class SpinEffect extends BlockEffect {
	final boolean pinned;
	final float speed;

	SpinEffect(boolean pinned, float delay, float spare, float speed) {
		super(delay, false);
		this.pinned = pinned;
		this.speed = speed;
	}

	@Override
	void finish(CameraController controller, Block block) {
		if (pinned) block.body.a(com.badlogic.gdx.physics.box2d.b.KinematicBody);
		controller.spinning.add(block);
		controller.spinSpeeds.add(speed);
	}
}
