package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.a_2;

// makes clouds randomly move


class CloudDriftAction extends a_2 {

	final GameScreen screen;
	private final com.badlogic.gdx.f.a.b.f cloud;
	private final float spacing;
	final float speedOffset;

	CloudDriftAction(GameScreen gameScreen, final com.badlogic.gdx.f.a.b.f cloud, final float spacing) {
		this.screen = gameScreen;
		this.cloud = cloud;
		this.spacing = spacing;
		// speedOffset is 0–30, so net drift is -50 to -20 units per second, always leftward.
		speedOffset =  30f*screen.random.nextFloat(); 
	}

	@Override
	public boolean a(float delta) {
		cloud.a(cloud.k() + (-50f+speedOffset) * delta, cloud.l());
		// wrap around to the right once off the left edge
		if (cloud.k() < -2100f) {
			cloud.a(
					2100f + 500f + spacing
							* ((float) Math.random() * 0.5f + 0.5f),
					(float) (300.0 + (Math.random() * 656.0)));
		}
		return false;
	}
}
