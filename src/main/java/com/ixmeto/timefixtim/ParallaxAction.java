/*
 * Keeps a background layer moving slower than the camera. Each act places it at its base x and at
 * y -500, then adds a fraction of how far the camera has moved from the level's start point.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

// moves a parallax layer against the camera position

class ParallaxAction extends com.badlogic.gdx.scenes.scene2d.Action {

	 final GameScreen screen;
	private final Image parallaxLayer;
	float baseX;

	ParallaxAction(GameScreen gameScreen, final float widthPlusOffset,
			final Image parallaxLayer) {
		this.screen = gameScreen;
		this.parallaxLayer = parallaxLayer;
		this.baseX = widthPlusOffset;
	}

	@Override
	public boolean act(float delta) {

		float moonMoveSpeedX = -0.3f;
		float moonMoveSpeedY = -0.2f;

		// If the camera moves 100 right of cameraStartX, the layer's x becomes baseX +
		// (-0.3)*(-100) = baseX + 30, so it trails the view.
		parallaxLayer.setPosition(
				baseX + moonMoveSpeedX
						* (screen.levelData.cameraStartX - screen.camera.position.x),
				-500f + moonMoveSpeedY
						* (screen.levelData.cameraStartY - screen.camera.position.y));
		// Returning false keeps the action running for the layer's lifetime.
		return false;
	}
}
