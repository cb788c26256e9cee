/*
 * Scene2d action that moves one cloud image left every frame and respawns it past the right edge
 * once it drifts beyond x -2100, so the 16 clouds from GameScreen form an endless band.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

// makes clouds randomly move


class CloudDriftAction extends com.badlogic.gdx.scenes.scene2d.Action {

	final GameScreen screen;
	private final Image cloud;
	private final float spacing;
	final float speedOffset;

	CloudDriftAction(GameScreen gameScreen, final Image cloud, final float spacing) {
		this.screen = gameScreen;
		this.cloud = cloud;
		this.spacing = spacing;
		// nextFloat is in [0, 1), so the speed (-50 + speedOffset) lies between -50 and -20 units
		// per second and each cloud keeps its own pace.
		speedOffset =  30f*screen.random.nextFloat(); 
	}

	@Override
	public boolean act(float delta) {
		// At speedOffset 10 and delta 0.5 the cloud moves (-50 + 10) * 0.5 = -20 units.
		cloud.setPosition(cloud.getX() + (-50f+speedOffset) * delta, cloud.getY());
		// wrap around to the right once off the left edge
		if (cloud.getX() < -2100f) {
			cloud.setPosition(
					2100f + 500f + spacing
							* ((float) Math.random() * 0.5f + 0.5f),
					(float) (300.0 + (Math.random() * 656.0)));
		}
		// Returning false keeps the action attached for as long as the cloud exists.
		return false;
	}
}
