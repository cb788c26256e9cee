package com.ixmeto.timefixtim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game once per test run as the desktop start does (a window, under Xvfb where there is
 * no display) and runs test code on the game's thread between frames.
 */
final class GameRunner
{
	static MainGame game;

	static synchronized MainGame start() throws Exception
	{
		if (game == null)
		{
			game = new MainGame(null);
			Thread thread = new Thread(() -> {
				Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
				config.setWindowedMode(800, 480);
				new Lwjgl3Application(game, config);
			});
			thread.setDaemon(true);
			thread.start();
			while (Gdx.app == null)
				Thread.sleep(50);
		}
		return game;
	}

	static <T> T onGameThread(Callable<T> job) throws Exception
	{
		start();
		CompletableFuture<T> result = new CompletableFuture<T>();
		Gdx.app.postRunnable(() -> {
			try
			{
				result.complete(job.call());
			}
			catch (Throwable t)
			{
				result.completeExceptionally(t);
			}
		});
		return result.get(60, TimeUnit.SECONDS);
	}
}
