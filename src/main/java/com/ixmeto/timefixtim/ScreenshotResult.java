/*
 * Holds a screenshot's file name and pixmap, both null when nothing was saved, along with the
 * game.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.graphics.Pixmap;

public class ScreenshotResult
{
	final MainGame game;
	String fileName;
	Pixmap pixmap;
	
	public ScreenshotResult(MainGame game, String fileName, Pixmap pixmap)
	{
		super();
		this.game = game;
		this.fileName = fileName;
		this.pixmap = pixmap;
	}
}
