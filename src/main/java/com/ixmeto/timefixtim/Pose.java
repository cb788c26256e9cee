/*
 * Data pair of a radius and a position vector.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.math.Vector2;

public class Pose {
	public float radius;
	public final Vector2 position = new Vector2();
}
