package com.ixmeto.timefixtim;

/**
 * Every interval the shredder breaks each block that has come within reach of its centre.
 */
class ShredEffect extends BlockEffect {
	static final float REACH = 0.6f;
	final com.badlogic.gdx.b.c sound;

	ShredEffect(float interval, com.badlogic.gdx.b.c sound) {
		super(interval, false);
		this.sound = sound;
	}

	@Override
	void finish(CameraController controller, Block block) {
		for (Block other : controller.blocks()) {
			if (other != block && other.body != null && other.isAwake() && other.type != BlockType.WALL
					&& Math.hypot(other.body.a().d - block.body.a().d, other.body.a().e - block.body.a().e) < REACH) {
				other.setAwake(false);
				if (sound != null) sound.a();
			}
		}
		block.addTimedEffects(new ShredEffect(getDuration(), sound));
	}
}
