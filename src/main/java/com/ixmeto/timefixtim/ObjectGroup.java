/*
 * Holds a physics world reference and a member list that starts empty.
 */
package com.ixmeto.timefixtim;

import java.util.ArrayList;

public class ObjectGroup {

	PhysicsWorld world;
	ArrayList members;
	public ObjectGroup(PhysicsWorld game) {
		this.world = game;
		members = new ArrayList();
		
	}

}
