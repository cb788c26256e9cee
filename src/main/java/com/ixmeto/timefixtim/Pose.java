package com.ixmeto.timefixtim;

public class Pose {
	public float angle;
	/**
	 * Final, so callers change this instance in place and never replace it.
	 */
	public final com.badlogic.gdx.math.i position = new com.badlogic.gdx.math.i();
}
