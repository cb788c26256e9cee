package com.ixmeto.timefixtim;

/**
 * A placed block as it stood when time started, so that ObjectFactory.restoreEntities can build
 * it again.
 */
class BlockSnapshot
{
	final BlockType type;
	final float x, y, angle, pushX, pushY, spin, spawnDelay;

	BlockSnapshot(BlockType type, float x, float y, float angle, float pushX, float pushY, float spin, float spawnDelay)
	{
		this.type = type;
		this.x = x;
		this.y = y;
		this.angle = angle;
		this.pushX = pushX;
		this.pushY = pushY;
		this.spin = spin;
		this.spawnDelay = spawnDelay;
	}
}
