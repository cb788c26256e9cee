package com.ixmeto.timefixtim;

import com.badlogic.gdx.audio.Sound;

/**
 * Counts down, then blows the bomb up: a ring of pressure waves flies out at the given speed and
 * breaks what it hits for a moment, and the bomb itself is removed.
 */
class BombEffect extends BlockEffect {
	static final int WAVES = 16;
	static final float WAVE_LIFE = 0.5f;
	final float speed;
	final Sound sound;

	BombEffect(float timer, float speed, Sound sound) {
		super(timer, true);
		this.speed = speed;
		this.sound = sound;
	}

	@Override
	void finish(CameraController controller, Block block) {
		if (sound != null) sound.play();
		for (int i = 0; i < WAVES; i++) {
			double direction = 2 * Math.PI * i / WAVES;
			controller.launch(BlockType.EFFECT_OBJECT_EXPLOSION_PRESSURE_WAVE, block, direction, speed)
					.addTimedEffects(new BlockEffect(WAVE_LIFE, false) {
						@Override
						void finish(CameraController controller, Block wave) {
							wave.setAwake(false);
						}
					});
		}
		block.setAwake(false);
	}
}
