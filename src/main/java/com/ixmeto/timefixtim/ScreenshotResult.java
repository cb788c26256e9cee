package com.ixmeto.timefixtim;

/**
 * fileName and pixmap are both null when no screenshot was written.
 */
public class ScreenshotResult
{
	final MainGame game;
	String fileName;
	com.badlogic.gdx.graphics.n pixmap;
	
	public ScreenshotResult(MainGame game, String fileName, com.badlogic.gdx.graphics.n pixmap)
	{
		super();
		this.game = game;
		this.fileName = fileName;
		this.pixmap = pixmap;
	}
}
