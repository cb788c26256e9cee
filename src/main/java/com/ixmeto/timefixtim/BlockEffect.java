package com.ixmeto.timefixtim;

/**
 * A timed behaviour of a block. BlockUpdateAction adds up its elapsed time while the level runs
 * and, once that reaches the duration, hands it to CameraController.finishEffect. An active effect
 * shows its remaining seconds on the block.
 */
abstract class BlockEffect {
	private final float duration;
	private float elapsed = 0;
	private final boolean active;

	BlockEffect(float duration, boolean active) {
		this.duration = duration;
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}

	public float getDuration() {
		return duration;
	}

	public float getElapsed() {
		return elapsed;
	}

	public void setElapsed(float elapsed) {
		this.elapsed = elapsed;
	}

	/**
	 * What the effect does when its time is over.
	 */
	abstract void finish(CameraController controller, Block block);
}
