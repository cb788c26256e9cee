package com.ixmeto.timefixtim;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * The desktop start: MainGame on the LWJGL3 backend, with no listener. Run it from the repository
 * root, where the game finds ./bin/data.
 */
public class DesktopLauncher
{
	public static void main(String[] args)
	{
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Physics Puzzle");
		config.setWindowedMode(800, 480);
		new Lwjgl3Application(new MainGame(null), config);
	}
}
