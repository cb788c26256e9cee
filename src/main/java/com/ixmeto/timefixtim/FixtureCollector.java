package com.ixmeto.timefixtim;

import com.badlogic.gdx.physics.box2d.Fixture;

import java.util.ArrayList;

public class FixtureCollector implements com.badlogic.gdx.physics.box2d.n {
	ArrayList fixtures = new ArrayList();
	ArrayList excluded = new ArrayList();
	@Override
	public boolean a(Fixture fixture) {
		// A non-null value here must be a Block, or the cast throws ClassCastException.
		if(fixture.c().g() != null) {
			if(((Block) fixture.c().g()).interactive) fixtures.add(fixture);
		}
		return true;
	}
	
	public void clearFixtures() {
		fixtures.clear();
	}

}
