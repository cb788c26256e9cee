package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.a_2;

// moves a parallax layer against the camera position

class ParallaxAction extends a_2 {

	 final GameScreen screen;
	private final com.badlogic.gdx.f.a.b.f parallaxLayer;
	float baseX;

	ParallaxAction(GameScreen gameScreen, final float widthPlusOffset,
			final com.badlogic.gdx.f.a.b.f parallaxLayer) {
		this.screen = gameScreen;
		this.parallaxLayer = parallaxLayer;
		this.baseX = widthPlusOffset;
	}

	@Override
	public boolean a(float delta) {

		float moonMoveSpeedX = -0.3f;
		float moonMoveSpeedY = -0.2f;

		// x = baseX - 0.3 × (levelData.width - camera x). Moving the camera 100 left shifts the
		// layer 30 left, and y follows the same rule at 0.2.
		parallaxLayer.a(
				baseX + moonMoveSpeedX
						* (screen.levelData.width - screen.camera.a.a),
				-500f + moonMoveSpeedY
						* (screen.levelData.height - screen.camera.a.b));
		return false;
	}
}
