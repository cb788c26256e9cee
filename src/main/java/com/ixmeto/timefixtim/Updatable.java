/*
 * A contract for objects advanced each step by a float delta.
 */
package com.ixmeto.timefixtim;

public interface Updatable {
	public void update(float delta);
}
