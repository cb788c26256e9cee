/*
 * Drives the real game on its own thread through the intro, the main menu, the episode window, a
 * won level, the photo dialog and window resizes, checking each against an expected summary
 * string. Each game test starts the game with GameRunner.start() and then does all its work inside
 * GameRunner.onGameThread. Shared helpers walk a stage or actor tree, find actors by listener
 * class, click them, and render level and trophy buttons as text. The last test checks the
 * PlayerData unlock, average and bonus rules directly, without starting the game.
 */
package com.ixmeto.timefixtim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

/** The intro, the menus, progress, the screenshot and resizes, driven as the desktop game runs them. */
public class MenuProgressTest
{
	MainGame game;

	@Test
	public void introFliesOverEveryStopToMenuAndEscSkipsIt() throws Exception
	{
		game = GameRunner.start();
		// The expected string means the camera ends at 1170,-1000, the unskipped intro takes more
		// than 40 frames of 0.5 s, and with ESC held the menu appears after 2 frames.
		assertEquals("1170.0,-1000.0 true, skipped after 2", GameRunner.onGameThread(() -> {
			IntroScreen intro = new IntroScreen(game.assets, game);
			game.setScreen(intro);
			MainMenuScreen before = game.mainMenuScreen;
			int frames = 0;
			// The loop stops when the intro replaces game.mainMenuScreen, and is capped near 200
			// frames so a stuck intro fails the assertion instead of hanging.
			while (game.mainMenuScreen == before && frames++ < 200)
				intro.render(0.5f);
			String shown = intro.camera.position.x + "," + intro.camera.position.y + " " + (frames > 40);

			// ESC held down, as the desktop input reports it
			Input input = Gdx.input;
			// The proxy answers true only to isKeyPressed(ESCAPE) and forwards every other call to
			// the real input.
			Gdx.input = (Input) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] {Input.class}, (proxy, method, args) -> method.getName().equals("isKeyPressed")
					&& args != null && args.length == 1 && Integer.valueOf(Input.Keys.ESCAPE).equals(args[0]) ? Boolean.TRUE : method.invoke(input, args));
			try
			{
				intro = new IntroScreen(game.assets, game);
				game.setScreen(intro);
				before = game.mainMenuScreen;
				for (frames = 0; game.mainMenuScreen == before && frames < 200; frames++)
					intro.render(0.1f);
			}
			finally
			{
				// The real input is restored even if rendering throws, so later tests see normal
				// keys.
				Gdx.input = input;
			}
			return shown + ", skipped after " + frames;
		}));
	}

	@Test
	public void keyNOpensEpisodeWindowAndLeavesMenuButtons() throws Exception
	{
		game = GameRunner.start();
		// Pressing N must add exactly one actor, the episode window, while menuGroup stays on the
		// stage.
		assertEquals("1 true", GameRunner.onGameThread(() -> {
			MainMenuScreen menu = menu();
			int actors = menu.stage.getActors().size;
			menu.stage.keyDown(Input.Keys.N);
			boolean menuKept = false;
			for (int i = 0; i < menu.stage.getActors().size; i++)
				menuKept |= menu.stage.getActors().get(i) == menu.menuGroup;
			return (menu.stage.getActors().size - actors) + " " + menuKept;
		}));
	}

	@Test
	public void episodeWindowShowsStarsAndLocksAndStepsEpisodes() throws Exception
	{
		game = GameRunner.start();
		String[] shown = GameRunner.onGameThread(() -> {
			game.playerData = new PlayerData();
			game.playerData.find(1, 1).setStars(2);
			game.playerData.setCell(1, 2, 0, 0);
			MainMenuScreen menu = menu();
			click(menu.menuGroup, ResetListener.class);
			String first = buttons(menu.stage);
			click(menu.stage, EpisodeResumeListener.class);
			return new String[] {first, menu.episode + " " + buttons(menu.stage)};
		});
		// Level 1 has 2 stars, level 2 is opened by setCell with 0 stars, and level 3 has no cell,
		// so it shows as locked.
		assertTrue(shown[0], shown[0].startsWith("trophy_locked,stars2,stars0,stars0 locked,"));
		// The second string shows the episode index after the resume click and then the buttons of
		// that episode.
		assertTrue(shown[1], shown[1].startsWith("2 trophy_locked,stars0 locked,"));
	}

	@Test
	public void trophyShowsInfoBelowRatingThreeAndPlaysOwnChallengeAtThree() throws Exception
	{
		game = GameRunner.start();
		// One info window opens for a trophy rated below three, and the trophy rated three starts
		// world 2, level -2.
		assertEquals("1 -> 2,-2", GameRunner.onGameThread(() -> {
			game.playerData = new PlayerData();
			// Every one of the 15 levels of world 2 is opened and given 3 stars, so the average
			// rating of that world is exactly 3.
			for (int level = 1; level <= 15; level++)
			{
				game.playerData.setCell(2, level, 0, 0);
				game.playerData.find(2, level).setStars(3);
			}
			MainMenuScreen menu = menu();
			menu.buildEpisodeWindow();
			click(menu.stage, EpisodeStartListener.class);
			int actors = menu.stage.getActors().size;
			click(menu.stage, RestartListener.class);
			int infoWindows = menu.stage.getActors().size - actors;
			click(menu.stage, EpisodeResumeListener.class);
			click(menu.stage, SelectSingleListener.class);
			LevelLayout played = levelScreen(menu).levelData;
			return infoWindows + " -> " + played.world + "," + played.level;
		}));
	}

	@Test
	public void wonLastLevelRecordsStarsUnlocksNextWorldAndIsReadBack() throws Exception
	{
		game = GameRunner.start();
		Host host = new Host();
		try
		{
			// The expected string is 3 stars kept on 1-15, world 2 level 1 unlocked after a
			// reload, and no call made to the host.
			assertEquals("3 true banner:", GameRunner.onGameThread(() -> {
				game.listener = host;
				game.playerData = new PlayerData();
				game.playerData.setCell(1, 15, 0, 0);
				MainMenuScreen menu = menu();
				menu.startLevel(1, 15);
				GameScreen level = levelScreen(menu);
				click(level.hud.overlayGroup, FinishClickListener.class);
				// Rendering goes on for at most 600 frames (60 s of game time) until the finish
				// unlocks world 2 level 1.
				for (int frame = 0; frame < 600 && game.playerData.find(2, 1) == null; frame++)
					level.render(0.1f);
				for (int frame = 0; frame < 40; frame++)
					level.render(0.1f);
				// Replacing the data with an empty PlayerData before loading makes the checks read
				// what was stored, not what is held in memory.
				game.playerData = new PlayerData();
				game.loadPlayerData();
				return game.playerData.find(1, 15).getStars() + " " + (game.playerData.find(2, 1) != null) + " banner:" + host.calls;
			}));
		}
		finally
		{
			// The listener is cleared even if the test fails, because later tests start the game
			// again.
			game.listener = null;
		}
	}

	@Test
	public void cameraButtonWritesPictureAndShareHandsItsNameToHost() throws Exception
	{
		game = GameRunner.start();
		Host host = new Host();
		try
		{
			String[] result = GameRunner.onGameThread(() -> {
				game.listener = host;
				MainMenuScreen menu = menu();
				menu.startLevel(1, 3);
				LevelHud hud = levelScreen(menu).hud;
				Object popup = hud.popupQueue.effects.isEmpty() ? null : hud.popupQueue.effects.get(0);
				click(hud.overlayGroup, PhotoClickListener.class);
				levelScreen(menu).render(0.016f);
				int dialogs = all(hud.uiStage, ItemSelectListener.class).size();
				click(hud.uiStage, ItemSelectListener.class);
				click(hud.uiStage, ConfirmClickListener2.class);
				// The expectation reads: a new popup is at the head of the queue, one item dialog
				// was shown, none is left after the confirm, and the overlay is visible again.
				return new String[] {(hud.popupQueue.effects.get(0) != popup) + " " + dialogs + " "
						+ all(hud.uiStage, ItemSelectListener.class).size() + " " + hud.overlayGroup.isVisible(), Gdx.files.getExternalStoragePath()};
			});
			// The host gets "message " followed by the picture path relative to external storage.
			String name = host.calls.replace("message ", "");
			java.io.File picture = new java.io.File(result[1], name);
			// Calling delete() both proves that the file was written and removes it.
			assertTrue(name, name.matches("TimeFixTim/timeFixTim_\\d{4}(\\.\\d\\d){5}\\.png") && picture.delete());
			assertEquals("true 1 0 true", result[0]);
			// External storage on the desktop backend is the user's home folder.
			assertEquals(System.getProperty("user.home"), new java.io.File(result[1]).getPath());
		}
		finally
		{
			game.listener = null;
		}
	}

	@Test
	public void resizeKeepsMenuAndLevelLayout() throws Exception
	{
		game = GameRunner.start();
		// At 1000x480 the menu keeps its 800x480 world and is centred with a 100-pixel offset,
		// (1000 - 800) / 2. The level and its HUD widen to a 1000-unit world.
		assertEquals("100 800.0x480.0 1000.0 1000.0", GameRunner.onGameThread(() -> {
			MainMenuScreen menu = menu();
			game.resize(1000, 480);
			String shown = menu.viewport.getScreenX() + " " + menu.viewport.getWorldWidth() + "x" + menu.viewport.getWorldHeight();
			menu.startLevel(1, 3);
			GameScreen level = levelScreen(menu);
			game.resize(1000, 480);
			shown += " " + level.viewport.getWorldWidth() + " " + level.hud.viewport.getWorldWidth();
			// The window goes back to 800x480 so that later tests start at the usual size.
			game.resize(800, 480);
			return shown;
		}));
	}

	@Test
	public void unlockRatingAndBonusRules()
	{
		PlayerData data = new PlayerData();
		assertNotNull(data.find(1, 1));
		assertNull(data.find(1, 2));
		for (int level = 1; level <= 15; level++)
		{
			data.setCell(1, level, 0, 0);
			data.find(1, level).setStars(level == 15 ? 2 : 3);
		}
		// 14 levels at 3 stars plus one at 2 make 44 stars over 15 levels.
		assertEquals(44f / 15f, data.getAverage(1), 1e-6f);
		data.find(1, 15).setStars(3);
		assertEquals(3f, data.getAverage(1), 0f);
		data.setCell(1, -1, 0, 0);
		// Bonus level -1 and index 0 return the same entry, and getCount(1) stays at 15, so the
		// bonus is not counted.
		assertSame(data.find(1, 0), data.find(1, -1));
		assertEquals(15, data.getCount(1));
		assertEquals(0, data.getLevelCount());
		// getLevelCount stays 0 while only world 1 has cells and becomes 1 after a world 2 cell is
		// set.
		data.setCell(2, 1, 0, 0);
		assertEquals(1, data.getLevelCount());
	}

	/** A fresh main menu shown as the game shows it after the intro. */
	MainMenuScreen menu()
	{
		game.mainMenuScreen = new MainMenuScreen(game.assets, game);
		game.setScreen(game.mainMenuScreen);
		return game.mainMenuScreen;
	}

	static GameScreen levelScreen(MainMenuScreen menu) throws Exception
	{
		// startLevel stores the level in a private field, which is read here through reflection.
		java.lang.reflect.Field field = MainMenuScreen.class.getDeclaredField("levelScreen");
		field.setAccessible(true);
		return (GameScreen) field.get(menu);
	}

	/** Every actor of a stage or under an actor, parents first. */
	static void walk(Object root, Consumer<Actor> visit)
	{
		// A Stage is not an actor, so only its children are visited; any other root is visited
		// before its children.
		Array children = null;
		if (root instanceof Stage)
			children = ((Stage) root).getActors();
		else
		{
			visit.accept((Actor) root);
			if (root instanceof Group)
				children = ((Group) root).getChildren();
		}
		for (int i = 0; children != null && i < children.size; i++)
			walk(children.get(i), visit);
	}

	static List<Actor> all(Object root, Class<?> listener)
	{
		// An actor is added once for each matching listener, so it can appear more than once.
		List<Actor> found = new ArrayList<Actor>();
		walk(root, actor -> {
			for (int i = 0; i < actor.getListeners().size; i++)
				if (listener.isInstance(actor.getListeners().get(i)))
					found.add(actor);
		});
		return found;
	}

	/** A click on the first actor carrying the listener, as LevelHud fires its own buttons. */
	static void click(Object root, Class<?> listener)
	{
		// If no actor carries the listener, get(0) throws and the test fails.
		LevelHud.simulateClick(all(root, listener).get(0));
	}

	/** Each level or trophy button as its decal, with " locked" when clicking it starts nothing. */
	static String buttons(Object root)
	{
		// Each Image drawable inside a button is appended through its toString, which gives names
		// such as "trophy_locked" and "stars2" in the expected strings.
		StringBuilder shown = new StringBuilder();
		walk(root, actor -> {
			if (actor instanceof ImageTextButton)
			{
				walk(actor, part -> {
					if (part instanceof Image && ((Image) part).getDrawable() != null)
						shown.append(((Image) part).getDrawable());
				});
				if (all(actor, SelectLevelListener.class).isEmpty() && all(actor, RestartListener.class).isEmpty()
						&& all(actor, SelectSingleListener.class).isEmpty())
					shown.append(" locked");
				shown.append(',');
			}
		});
		return shown.toString();
	}

	/** The host side of the game (ShareHandler on Android): records what the game hands it. */
	static class Host implements GameListener
	{
		/**
		 * The calls are appended in order; onMessage adds no trailing space, so the text after
		 * "message " is the whole message.
		 */
		String calls = "";

		public void onStart() { calls += "start "; }
		public void onMessage(String message) { calls += "message " + message; }
		public void onPause() { calls += "pause "; }
		public void onFinish() { calls += "finish "; }
	}
}
