package com.ixmeto.timefixtim;

import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Starts with the level's time and keeps the block turning in place at speed (radians per second;
 * positive is clockwise, as the block types name it, so Box2D gets it negated). The flag is not
 * read: it is false only for the anticlockwise conveyor wheel, and level 3-8 builds a conveyor from
 * those wheels that has to stay where it is placed.
 */
class SpinEffect extends BlockEffect {
	final float speed;

	SpinEffect(boolean flag, float delay, float spare, float speed) {
		super(delay, false);
		this.speed = speed;
	}

	@Override
	void finish(CameraController controller, Block block) {
		block.body.setType(BodyDef.BodyType.KinematicBody);
		block.body.setAngularVelocity(-speed);
	}
}
