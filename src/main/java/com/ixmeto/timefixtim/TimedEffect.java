/*
 * A timed text popup with an optional decoration sprite and sound. EffectManager calls update each
 * frame to age it and draws it while isAlive() is true. update also polls onFinished and plays it
 * the first time it reports ready.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TimedEffect {

	private boolean actionFired = true; // stays true until onFinished has played once
	private Sprite decoration;
	float scale = 1f;
	float offsetX = 0f;
	float offsetY = 0f; 
	private BitmapFont font;
	int blendMode = 0;
	float x = 0f;
	float y = 0f;
	private String text;
	private boolean alive = true;
	private float duration = 0f;
	private float elapsed = 0f;
	/**
	 * EffectManager.add reads this and spawns its effect at offsetX, offsetY.
	 */
	String soundName;
	private SoundTimer onFinished;

	public TimedEffect(String s, BitmapFont font, Color color,
			int blendMode, float x, float y, float duration, String sound, float offsetX,
			float offsetY, float scale,Sprite deco, SoundTimer sound2) {
		this.text = s;
		this.font = font;
		this.scale = scale;
		// setColor changes the font object itself, so the colour applies to anything drawn with
		// that font afterwards.
		font.setColor(color);
		// Codes 0, 1 and 2 become 8, 1 and 16, the libGDX Align values for left, centre and right
		// that draw passes as the alignment. Any other code leaves 0.
		if (blendMode == 0)
			this.blendMode = 8;
		else if (blendMode == 1)
			this.blendMode = 1;
		else if (blendMode == 2)
			this.blendMode = 16;
		this.x = x;
		this.y = y;
		this.duration = duration;
		this.soundName = sound;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.decoration = deco;
		this.onFinished = sound2;
				
	}

	public void draw(SpriteBatch spriteBatch, float delta) {
		if (decoration != null) {
			decoration.draw(spriteBatch);
		}
		// A target width of 0 with wrapping off aligns the text around x.
		font.draw(spriteBatch,text,x,y,0f,blendMode,false);
	}

	public void update(float delta) {
		elapsed += delta;
		// With duration 4 at 60 updates per second, the effect dies after about 240 updates.
		if (elapsed >= duration) {
			alive = false;
		}
		if (this.onFinished != null) {
			// EffectManager removes the effect right after the update that kills it, so a sound
			// that is not ready by then never plays.
			if (this.onFinished.isReady() && this.actionFired) {
				this.onFinished.play();
				this.actionFired = false;
			}
		}
	}

	public boolean isAlive() {
		return alive;
	}
}
