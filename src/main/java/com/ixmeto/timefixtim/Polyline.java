/*
 * Holds a vertex array and a separate list of points.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
	Vector2[] vertices;
	public final List points = new ArrayList();
}
