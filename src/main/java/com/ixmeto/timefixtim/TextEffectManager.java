package com.ixmeto.timefixtim;

import java.util.ArrayList;

public class TextEffectManager
{
	ArrayList effects = new ArrayList();
	
	public void add(StringBuffer text, StringBuffer shadowText, float x, float y, com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.g2d.e shadowFont, com.badlogic.gdx.graphics.b color, float speed, float duration, Updatable listener)
	{
		effects.add(new FloatingText(text, shadowText, x, y, font, shadowFont, color, speed, duration, listener));
	}
	
	public void drawAndUpdate(com.badlogic.gdx.graphics.g2d.ab batch, float dt)
	{
		// Walks backwards so remove(i) does not shift effects still to be visited.
		for (int i = effects.size()-1; i >= 0; i--)
		{
			((FloatingText)effects.get(i)).draw(batch);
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
