/*
 * Data holder for a named level: an origin, polygon and circle lists, and an image path.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class LevelRecord2 {
	public String name;
	public final Vector2 origin = new Vector2();
	
	public final List polygons = new ArrayList(),
    circles = new ArrayList();
public String imagePath;
}
