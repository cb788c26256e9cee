/*
 * Keeps one piece of on-screen text, with an optional shadow string drawn beside it, alive for a
 * set duration. update adds frame time and drives an optional Updatable each frame. draw renders
 * the text and then places the shadow text to the right of it.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class FloatingText
{
	float speed = 2f;
	public boolean alive = true;
	public float elapsed = 0f, duration = 0f;
	float ax = 0f, ay = 0f, width = 0f;
	StringBuffer text, shadowText;
	Color color;
	BitmapFont font, shadowFont;
	Updatable listener;
	
	public FloatingText(StringBuffer text, StringBuffer shadowText, float x, float y, BitmapFont font, BitmapFont shadowFont, Color color, float speed, float duration, Updatable listener)
	{
		this.text = text;
		this.shadowText = shadowText;
		this.ax = x;
		this.ay = y;
		this.color = color;
		this.speed = speed;
		this.duration = duration;
		this.font = font;
		this.shadowFont = shadowFont;
		this.listener = listener;
		
		this.font.setColor(color);
	}
	
	public void update(float dt)
	{
		elapsed += dt;
		
		if (listener != null)
			listener.update(dt);
		
		// Once elapsed reaches duration the text is marked dead, so a duration of 0 ends it on the
		// first update.
		if (elapsed >= duration)
			alive = false;
	}
	
	public void draw(SpriteBatch batch)
	{
		// The colour is set again before every draw, so changes that other code makes to this font
		// between frames don't carry over.
		font.setColor(color);
		// Align value 1 centres the text on ax. The shadow sits 0.56 of the drawn width to the
		// right, so a width of 100 puts it at ax + 56.
		width = font.draw(batch, text, ax, ay, 0, 1, false).width*0.56f;
		if (shadowFont != null && shadowText != null) shadowFont.draw(batch, shadowText, ax + width, ay, 0, 1, false);
	}
}
