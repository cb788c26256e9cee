package com.ixmeto.timefixtim;

import java.util.ArrayList;
import java.util.List;

public class LevelRecord2 {
	public String description;
	public final com.badlogic.gdx.math.i bounds = new com.badlogic.gdx.math.i();
	
	/**
	 * Both lists are final and start empty; callers fill them in place.
	 */
	public final List bodies = new ArrayList(),
    joints = new ArrayList();
public String title;
}
