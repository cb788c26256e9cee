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
	float width, height, angle, scale, properties;
	float interval;
	int count;
	boolean removed = false;

	private Action spawnCallback;
	private float time = 0;
	private int spawned = 0;

	/**
	 * width and height are the push the block gets when released, angle its spin, scale the body
	 * angle and properties the delay.
	 */
	PlacedObject(BlockType type, Vector2 position, float width, float height, float angle, float scale, float properties, float interval, int count)
	{
		this.type = type;
		this.position = position;
		this.width = width;
		this.height = height;
		this.angle = angle;
		this.scale = scale;
		this.properties = properties;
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
		if (spawnCallback != null && time >= properties + spawned * interval)
		{
			spawnCallback.execute();
			spawned++;
			removed = spawned >= count;
		}
	}
}
