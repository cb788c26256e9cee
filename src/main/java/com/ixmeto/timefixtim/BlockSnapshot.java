package com.ixmeto.timefixtim;

/**
 * A placed block as it stood when time started, so that ObjectFactory.restoreEntities can build
 * it again.
 */
class BlockSnapshot
{
	final BlockType type;
	final float x, y, angle, spawnX, spawnY, spawnAngle, spawnDelay;

	BlockSnapshot(BlockType type, float x, float y, float angle, float spawnX, float spawnY, float spawnAngle, float spawnDelay)
	{
		this.type = type;
		this.x = x;
		this.y = y;
		this.angle = angle;
		this.spawnX = spawnX;
		this.spawnY = spawnY;
		this.spawnAngle = spawnAngle;
		this.spawnDelay = spawnDelay;
	}
}
