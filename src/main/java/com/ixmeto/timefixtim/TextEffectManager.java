/*
 * Owns a list of FloatingText effects: it adds new ones and, each frame, draws, updates and drops
 * the expired ones.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class TextEffectManager
{
	ArrayList effects = new ArrayList();
	
	public void add(StringBuffer text, StringBuffer shadowText, float x, float y, BitmapFont font, BitmapFont shadowFont, Color color, float speed, float duration, Updatable listener)
	{
		effects.add(new FloatingText(text, shadowText, x, y, font, shadowFont, color, speed, duration, listener));
	}
	
	public void drawAndUpdate(SpriteBatch batch, float dt)
	{
		// Walking backwards lets remove(i) drop an entry without skipping the next one.
		for (int i = effects.size()-1; i >= 0; i--)
		{
			((FloatingText)effects.get(i)).draw(batch);
			// Each entry is drawn before its alive check, so text that expires during update is
			// drawn once more on the next frame before it is removed.
			if (((FloatingText)effects.get(i)).alive == false)
			{
				effects.remove(i);
			}
			else
			{
				((FloatingText)effects.get(i)).update(dt);	
			}
		}
	}
	
	public void clear()
	{
		effects.clear();
	}
}
