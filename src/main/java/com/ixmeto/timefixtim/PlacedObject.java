package com.ixmeto.timefixtim;

import com.badlogic.gdx.math.Vector2;

/**
 * An object that a level places itself. It spawns once delay seconds of play have passed (at once,
 * before play, when the delay is 0), then again every interval seconds until it has spawned count
 * times; after that it is removed from the layout.
 */
class PlacedObject
{
	BlockType type;
	Vector2 position;
	float pushX, pushY, spin, angle, delay;
	float interval;
	int count;
	boolean removed = false;

	private Action spawnCallback;
	private float time = 0;
	private int spawned = 0;

	/**
	 * pushX, pushY and spin are the push and the spin the block gets when it is released.
	 */
	PlacedObject(BlockType type, Vector2 position, float pushX, float pushY, float spin, float angle, float delay, float interval, int count)
	{
		this.type = type;
		this.position = position;
		this.pushX = pushX;
		this.pushY = pushY;
		this.spin = spin;
		this.angle = angle;
		this.delay = delay;
		this.interval = interval;
		this.count = count;
	}

	void setSpawnCallback(Action spawnCallback)
	{
		this.spawnCallback = spawnCallback;
	}

	/**
	 * The time runs only while the level runs.
	 */
	void update(float delta, boolean running)
	{
		if (running)
			time += delta;
		if (spawnCallback != null && time >= delay + spawned * interval)
		{
			spawnCallback.execute();
			spawned++;
			removed = spawned >= count;
		}
	}
}
