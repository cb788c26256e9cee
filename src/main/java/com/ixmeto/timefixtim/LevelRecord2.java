package com.ixmeto.timefixtim;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class LevelRecord2 {
	public String description;
	public final Vector2 bounds = new Vector2();
	
	/**
	 * Both lists are final and start empty; callers fill them in place.
	 */
	public final List bodies = new ArrayList(),
    joints = new ArrayList();
public String title;
}
