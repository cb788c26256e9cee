/*
 * Box2D query callback that keeps the fixtures whose body's user data is an interactive Block, and
 * returns true so the query goes on through every overlapping fixture.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;

import java.util.ArrayList;

public class FixtureCollector implements QueryCallback {
	ArrayList fixtures = new ArrayList();
	ArrayList excluded = new ArrayList();
	@Override
	public boolean reportFixture(Fixture fixture) {
		if(fixture.getBody().getUserData() != null) {
			if(((Block) fixture.getBody().getUserData()).interactive) fixtures.add(fixture);
		}
		return true;
	}
	
	public void clearFixtures() {
		fixtures.clear();
	}

}
