/*
 * Plays whole levels through the shared game on its own thread. Each test starts a level from the
 * main menu, feeds touches, keys and HUD clicks, and advances the screen by rendering fixed 1/30 s
 * frames. It joins what it observes into one string, so a single assertEquals checks every step in
 * order. The helpers read the world stage and HUD back, find inventory buttons by their
 * SpawnRecord and map world points to window pixels through the camera.
 */
package com.ixmeto.timefixtim;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * Playing a level as the desktop game runs it: the mouse through the screen's input, the HUD
 * buttons as the game fires them, time in frames of 1/30 s (the world steps 0.033 s a frame).
 */
public class LevelPlayTest
{
	/**
	 * The screen of the level started most recently; start replaces it and every helper reads it.
	 */
	GameScreen level;

	@Test
	public void sceneBannerGuideAndObjectsWaitingForTime() throws Exception
	{
		assertEquals("31 images, 16 clouds, 2 fills, image at 0.0,0.0, Level 1\nBreaking Lemonade, guide 1 -> 0,"
				+ " bottle (4.6,4.2) in 3 parts barrel (9.3,7.7), Challenge:\nThe Big Bounce, left level's stage 0 actors", run(() -> {
			// The guide is left open here so its button can be counted before it is clicked away.
			start(1, 1, false);
			String shown = images() + " images, " + images("cloud1", "cloud2", "cloud3") + " clouds, "
					+ images("levelLeftSideFill", "levelRightSideFill") + " fills, image at "
					+ level.worldImage.getX() + "," + level.worldImage.getY() + ", " + popup() + ", guide "
					+ MenuProgressTest.all(level.hud.uiStage, ButtonClickListener.class).size();
			MenuProgressTest.click(level.hud.uiStage, ButtonClickListener.class);
			frames(60);
			shown += " -> " + MenuProgressTest.all(level.hud.uiStage, ButtonClickListener.class).size() + ", bottle "
					+ block(BlockType.EXPENSIVE_BOTTLE).body.getPosition() + " in " + block(BlockType.EXPENSIVE_BOTTLE).body.getFixtureList().size + " parts barrel "
					+ block(BlockType.BARREL).body.getPosition();
			// The first level's stage is kept so that, after another level starts, the test can
			// show that its actors are gone.
			Stage played = level.worldStage;
			start(1, -1);
			return shown + ", " + popup() + ", left level's stage " + played.getActors().size + " actors";
		}));
	}

	@Test
	public void dragPansWheelAndPinchZoomWithinLimits() throws Exception
	{
		assertEquals("420.0,420.0 1.2 -> 373.0,342.0 1.2, wheel 3.0 0.7, pinch 0.93 0.965", run(() -> {
			start(1, 3);
			String shown = level.camera.position.x + "," + level.camera.position.y + " " + level.camera.zoom;
			mouse(200, 200, 260, 140);
			shown += " -> " + Math.round(level.camera.position.x) + ".0," + Math.round(level.camera.position.y) + ".0 " + level.camera.zoom + ", wheel";
			// Thirty scroll steps outward and then thirty inward are expected to end at 3.0 and
			// 0.7, the zoom limits this test checks.
			for (int amount : new int[] {1, -1})
			{
				for (int i = 0; i < 30; i++)
				{
					level.inputMultiplexer.scrolled(0f, amount);
					frames(1);
				}
				shown += " " + level.camera.zoom;
			}
			// Zoom is reset to 1 so the two pinch readings start from a known value.
			level.camera.zoom = 1f;
			shown += ", pinch";
			// Both calls pass an initial finger distance of 100; rounding to three places keeps
			// float noise out of the expected 0.93 and 0.965.
			for (float distance : new float[] {1000f, 500f})
			{
				level.touchInput.zoom(100f, distance);
				frames(1);
				shown += " " + Math.round(level.camera.zoom * 1000) / 1000f;
			}
			return shown;
		}));
	}

	@Test
	public void inventoryButtonPlacesBlockAndCountsDownAndPlacedObjectsSpawnOnTime() throws Exception
	{
		assertEquals("3 -> 2, WOOD_BLOCK at 5.0,4.0 frozen, retry 1 button of 3, bottles 0 1 2 6, TNT button 1", run(() -> {
			start(1, 1);
			String shown = amount(BlockType.WOOD_BLOCK) + " -> ";
			place(BlockType.WOOD_BLOCK, 5f, 4f);
			frames(30);
			Block placed = level.hud.selectedBlock;
			// A vertical velocity of zero after 30 frames shows that the placed block stays put
			// before time starts, because CameraController keeps gravity off until the level runs.
			shown += amount(BlockType.WOOD_BLOCK) + ", " + placed.type + " at " + at(placed) + (placed.body.getLinearVelocity().y == 0 ? " frozen" : " moving");
			// After retry, a single inventory button for wood is expected, with its count back at
			// 3.
			level.hud.retry();
			frames(1);
			shown += ", retry " + MenuProgressTest.all(level.hud.overlayGroup, DragReleaseListener.class).size() + " button of " + amount(BlockType.WOOD_BLOCK)
					+ ", bottles";
			// Level 2-6 places its bottles itself: none are expected before play, then 1, 2 and 6
			// as the frames pass, since PlacedObject counts time only while the level runs.
			start(2, 6);
			frames(30);
			shown += " " + count(BlockType.EXPENSIVE_BOTTLE);
			play();
			frames(5);
			shown += " " + count(BlockType.EXPENSIVE_BOTTLE);
			frames(15);
			shown += " " + count(BlockType.EXPENSIVE_BOTTLE);
			frames(90);
			shown += " " + count(BlockType.EXPENSIVE_BOTTLE);
			// Granting one TNT in the level data and retrying is expected to show a TNT button
			// with count 1, so the rebuilt inventory follows blockCounts.
			level.levelData.blockCounts.put(BlockType.TNT_4_SECONDS, 1);
			level.hud.retry();
			frames(1);
			return shown + ", TNT button " + amount(BlockType.TNT_4_SECONDS);
		}));
	}

	@Test
	public void placedBlockIsSelectedRotatedDeletedAndOverlapRefusesPlay() throws Exception
	{
		assertEquals("deselected, selected, turned, still selected, deleted while turning 0 3, red true Red object! false", run(() -> {
			start(1, 1);
			Block placed = place(BlockType.WOOD_BLOCK, 5f, 4f);
			// The block's window pixel, so that a later click lands on it.
			int[] at = screen(5f, 4f);
			// A click on empty space at 700,300 must clear the selection that placing the block
			// left.
			mouse(700, 300);
			String shown = level.hud.selectedBlock == null ? "deselected" : "kept";
			mouse(at[0], at[1]);
			shown += level.hud.selectedBlock == placed ? ", selected" : ", missed";
			frames(2);
			Actor rotate = level.hud.buttonPanel.rotateButton;
			int x = (int) rotate.getX() + 448, y = 192 - (int) rotate.getY();
			// The rotate button is pressed and dragged 60 pixels up the window; the block counts
			// as turned once its angle passes 0.5 rad.
			mouse(x, y, x, y - 60);
			frames(2);
			shown += (Math.abs(placed.body.getAngle()) > 0.5f ? ", turned" : ", not turned") + (level.hud.selectedBlock == placed ? ", still selected" : "");
			Actor close = level.hud.buttonPanel.closeButton;
			// Pointer 1 holds the rotate drag while pointer 0 clicks close, so the delete happens
			// in the middle of a turn; the expected 0 blocks and count 3 mean the block is gone
			// and returned to the inventory.
			level.inputMultiplexer.touchDown(x, y, 1, 0);
			mouse((int) close.getX() + 416, 224 - (int) close.getY());
			level.inputMultiplexer.touchDragged(x, y - 60, 1);
			level.inputMultiplexer.touchUp(x, y - 60, 1, 0);
			shown += ", deleted while turning " + count(BlockType.WOOD_BLOCK) + " " + amount(BlockType.WOOD_BLOCK);
			// This spot is the bottle's position from the first test, so the new block overlaps
			// it. Play is then refused: the block is not active (shown red), the popup reads Red
			// object! and the level does not run.
			placed = place(BlockType.WOOD_BLOCK, 4.6f, 4.2f);
			frames(3);
			play();
			frames(2);
			return shown + ", red " + !placed.active + " " + popup() + " " + level.running;
		}));
	}

	@Test
	public void playReleasesBlocksAndCountsTimeDown() throws Exception
	{
		assertEquals("running, fell, time left 6, 2 and 2 left", run(() -> {
			start(1, 1);
			// Placed at height 6, the block can drop below 5.9 within 45 frames only once play has
			// turned gravity on.
			Block placed = place(BlockType.WOOD_BLOCK, 2f, 6f);
			play();
			frames(45);
			return (level.running ? "running" : "waiting") + (placed.body.getPosition().y < 5.9f ? ", fell" : ", hangs") + ", time left "
					+ level.hud.countdownText + ", " + level.hud.blockCounts.get(BlockType.WOOD_BLOCK) + " and " + amount(BlockType.WOOD_BLOCK) + " left";
		}));
	}

	@Test
	public void survivingWinsWithStarsAndNextLevelWhileBrokenBottleFails() throws Exception
	{
		assertEquals("SUCCESS! Level Completed! 3 stars, next 1, then level 2; Oh No! Level Failed! next 0, again 3 bottles waiting, list true",
				run(() -> {
			// A fresh PlayerData keeps results saved by earlier tests out of the stars and unlocks
			// checked here.
			GameRunner.game.playerData = new PlayerData();
			start(1, 1);
			play();
			// 242 frames, about 8 s, let the level's time run out with nothing placed, so the
			// success popup shows; 240 more pass before the stars are counted.
			frames(242);
			String shown = popup() + " " + title();
			frames(240);
			shown += " " + images(level.hud.starEnabledImage.getDrawable()) + " stars, next " + buttons(RestartClickListener.class);
			MenuProgressTest.click(level.hud.uiStage, RestartClickListener.class);
			// The restart button leads back to the menu, which is expected to have started level 2
			// next.
			level = MenuProgressTest.levelScreen(GameRunner.game.mainMenuScreen);
			shown += ", then level " + level.levelData.level;
			// Dropping the menu screen makes start build a new one for the next level.
			GameRunner.game.mainMenuScreen = null;
			// Level 3-4 is expected to break its bottle soon after play, which gives the failure
			// popup and no next-level button.
			start(3, 4);
			play();
			frames(30);
			shown += "; " + popup() + " " + title() + " next " + buttons(RestartClickListener.class);
			// ExitClickListener on the failure popup is expected to put the level back to waiting
			// with its 3 bottles restored.
			MenuProgressTest.click(level.hud.uiStage, ExitClickListener.class);
			frames(2);
			shown += ", again " + count(BlockType.EXPENSIVE_BOTTLE) + " bottles " + (level.running ? "running" : "waiting");
			play();
			frames(60);
			return shown + ", list " + listShown(ResetClickListener.class);
		}));
	}

	@Test
	public void menuDialogByButtonOrEscAndTryAgainRestoresBlocks() throws Exception
	{
		assertEquals("dialog 1, key closes 0 1, yes 0 3, list true; try again at 2.0,6.0 2 waiting", run(() -> {
			start(1, 1);
			place(BlockType.WOOD_BLOCK, 2f, 6f);
			// Escape opens the menu dialog with one ItemClickListener button; any other key, here
			// A, is expected to close it and leave the placed block alone.
			level.inputMultiplexer.keyDown(Input.Keys.ESCAPE);
			frames(2);
			String shown = "dialog " + buttons(ItemClickListener.class);
			level.inputMultiplexer.keyDown(Input.Keys.A);
			frames(2);
			shown += ", key closes " + buttons(ItemClickListener.class) + " " + count(BlockType.WOOD_BLOCK);
			// Hiding and then confirming is expected to remove the placed block and return the
			// count to 3.
			MenuProgressTest.click(level.hud.uiStage, MenuHideListener.class);
			frames(2);
			MenuProgressTest.click(level.hud.uiStage, ConfirmClickListener.class);
			frames(2);
			shown += ", yes " + count(BlockType.WOOD_BLOCK) + " " + amount(BlockType.WOOD_BLOCK);
			level.inputMultiplexer.keyDown(Input.Keys.ESCAPE);
			frames(2);
			shown += ", list " + listShown(ResetClickListener.class);
			start(1, 1);
			place(BlockType.WOOD_BLOCK, 2f, 6f);
			play();
			frames(45);
			// During a run, PlayButtonListener acts as try again: the block is expected to be
			// rebuilt where it stood when time started, at 2.0,6.0, with the inventory still at 2
			// and the level waiting.
			MenuProgressTest.click(level.hud.uiStage, PlayButtonListener.class);
			frames(2);
			Block again = block(BlockType.WOOD_BLOCK);
			return shown + "; try again at " + at(again) + " " + amount(BlockType.WOOD_BLOCK) + (level.running ? " running" : " waiting");
		}));
	}

	@Test
	public void gentleLandingKeepsBottleAndBarrelHitFromEitherSideBreaksIt() throws Exception
	{
		assertEquals("gentle: 1 false 0; right: 0 true 1 Oh No!; left: 0 true 1 Oh No!",
				run(() -> {
			String shown = "";
			// Speed 0 places a wood block just above the bottle. Speeds of 10 and -10 fire a
			// barrel at the bottle from 0.6 m away, from the left (4.6 - 0.6 = 4.0) or from the
			// right (5.2).
			for (float speed : new float[] {0f, 10f, -10f})
			{
				start(1, 1);
				if (speed == 0)
					place(BlockType.WOOD_BLOCK, 4.6f, 5.1f);
				play();
				if (speed != 0)
				{
					Block barrel = level.objectFactory.createEntity(false, true, BlockType.BARREL, 4.6f - speed * 0.06f, 4.2f, 0, 0, 0, 0, 0, level.worldStage);
					barrel.release();
					barrel.body.setLinearVelocity(speed, 0f);
				}
				// Clearing the active break effects right after play means the count read
				// afterwards covers only what the following frames cause.
				level.breakEffects.activeEffects.clear();
				frames(speed == 0 ? 40 : 6);
				shown += (speed == 0 ? "gentle" : speed > 0 ? "; right" : "; left") + ": " + count(BlockType.EXPENSIVE_BOTTLE) + " "
						+ level.levelData.failed + " " + level.breakEffects.activeEffects.size() + (speed == 0 ? "" : " " + popup());
			}
			return shown;
		}));
	}

	@Test
	public void starsCountBlocksLeftAgainstBonusAndMax() throws Exception
	{
		assertEquals("0 left 1, 1 left 2, 2 left 3", run(() -> {
			String shown = "";
			// With 3 wood blocks in the inventory, placing 3 - left of them leaves left unused;
			// the expected stars are 1, 2 and 3, one more for each block kept back.
			for (int left = 0; left <= 2; left++)
			{
				GameRunner.game.playerData = new PlayerData();
				start(1, 1);
				for (int i = 0; i < 3 - left; i++)
					place(BlockType.WOOD_BLOCK, 1f + i, 6f);
				play();
				// 250 frames outlast the level's time, so the result is saved before find reads
				// its stars.
				frames(250);
				shown += (left > 0 ? ", " : "") + left + " left " + GameRunner.game.playerData.find(1, 1).getStars();
			}
			return shown;
		}));
	}

	@Test
	public void stickySphereWeldsOnlyOnceTimeRunsAndChainHangsFromItsAnchor() throws Exception
	{
		assertEquals("0 joints before, 1 after; 1 weld for a block touching twice; 13 links within 3.5 m below the anchor", run(() -> {
			start(3, 8);
			// A sticky sphere placed in level 3-8 must make no joint while the level waits and
			// exactly one once time runs.
			Block sphere = place(BlockType.STICKY_SPHERE, 3f, 0.6f);
			frames(30);
			String shown = sphere.body.getJointList().size + " joints before";
			play();
			frames(40);
			shown += ", " + sphere.body.getJointList().size + " after; ";
			ContactWelder welder = (ContactWelder) sphere.behaviors.get(0);
			Block block = level.objectFactory.createEntity(false, true, BlockType.WOOD_BLOCK, 3f, 2f, 0, 0, 0, 0, 0, level.worldStage);
			for (int i = 0; i < 2; i++)
			{
				// Registering the same pair twice and updating each time must still give one weld,
				// so a repeated contact is not welded again.
				welder.registerContact(sphere, block);
				welder.update(0f);
			}
			shown += block.body.getJointList().size + " weld for a block touching twice; ";
			// Level 3-11 holds a chain; after 2 s of play, 13 links are expected within 3.5 m
			// below the height of the MEDIUM_CHAIN block.
			start(3, 11);
			play();
			frames(60);
			// One-element arrays let the walk lambdas write results out, because locals they
			// capture must be effectively final.
			float[] anchor = {0f};
			java.util.List<Float> links = new java.util.ArrayList<Float>();
			MenuProgressTest.walk(level.worldStage, actor -> {
				if (actor instanceof Block && ((Block) actor).type == BlockType.MEDIUM_CHAIN)
					anchor[0] = ((Block) actor).body.getPosition().y;
				if (actor instanceof Block && ((Block) actor).type == BlockType.MEDIUM_CHAIN_LINK)
					links.add(((Block) actor).body.getPosition().y);
			});
			int below = 0;
			for (float y : links)
				below += y < anchor[0] && y > anchor[0] - 3.5f ? 1 : 0;
			return shown + below + " links within 3.5 m below the anchor";
		}));
	}

	@Test
	public void timedEffectsWaitForTimeThenFire() throws Exception
	{
		assertEquals("TNT 1 after 3.9 s, 0 and waves true after 4.1 s; cannon ball 3 flying right; conveyor turns anticlockwise"
				+ " in place; shredded near 0, far 1", run(() -> {
			start(3, 11);
			// The 150 frames before play show nothing counts down while waiting. play adds 1
			// frame, so 1 + 116 frames is 3.9 s, just before the 4 s TNT goes off; 7 more make
			// 4.13 s, when the bomb is gone and more than 10 of its 16 waves fly.
			frames(150);
			play();
			frames(116);
			String shown = "TNT " + count(BlockType.TNT_4_SECONDS) + " after 3.9 s";
			frames(7);
			shown += ", " + count(BlockType.TNT_4_SECONDS) + " and waves " + (count(BlockType.EFFECT_OBJECT_EXPLOSION_PRESSURE_WAVE) > 10) + " after 4.1 s";
			// Two free blocks are placed 2 m apart in level 3-11; only the one at 7.2 is expected
			// to be shredded within 2 frames.
			Block near = level.objectFactory.createEntity(false, true, BlockType.WOOD_BLOCK, 7.2f, 11.5f, 0, 0, 0, 0, 0, level.worldStage);
			Block far = level.objectFactory.createEntity(false, true, BlockType.WOOD_BLOCK, 5.2f, 11.5f, 0, 0, 0, 0, 0, level.worldStage);
			near.release();
			far.release();
			frames(2);
			// Read now, before start replaces the level, but appended at the end of the expected
			// string.
			String shredded = "; shredded near " + (near.isAwake() ? 1 : 0) + ", far " + (far.isAwake() ? 1 : 0);
			start(3, 4);
			play();
			frames(3);
			// Three medium balls are expected 3 frames after play, the first moving right faster
			// than 5 m/s.
			Block ball = block(BlockType.CANNON_BALL_MEDIUM);
			shown += "; cannon ball " + count(BlockType.CANNON_BALL_MEDIUM) + (ball.body.getLinearVelocity().x > 5 ? " flying right" : " lying");
			start(3, 8);
			frames(1);
			Block wheel = block(BlockType.CONVEYOR_BELT_WHEEL_ANTICLOCKWISE);
			String before = at(wheel);
			play();
			frames(20);
			// The wheel's angle must grow between two frames, which is anticlockwise in Box2D
			// because SpinEffect negates its speed, and its position must not change, because
			// SpinEffect makes the body kinematic.
			float angle = wheel.body.getAngle();
			frames(1);
			return shown + "; conveyor turns " + (wheel.body.getAngle() > angle ? "anticlockwise" : "clockwise")
					+ (at(wheel).equals(before) ? " in place" : " moving") + shredded;
		}));
	}

	/** Runs job on the game's thread with the game at hand. */
	<T> T run(Callable<T> job) throws Exception
	{
		GameRunner.start();
		return GameRunner.onGameThread(job);
	}

	/** Starts a level from the menu as the level buttons do, and closes its play guide. */
	void start(int world, int number) throws Exception
	{
		start(world, number, true);
	}

	void start(int world, int number, boolean closeGuide) throws Exception
	{
		MainGame game = GameRunner.game;
		// The menu screen is built once and reused across levels; a test sets it to null when it
		// needs a new one.
		if (game.mainMenuScreen == null)
		{
			game.mainMenuScreen = new MainMenuScreen(game.assets, game);
			game.mainMenuScreen.buildEpisodeWindow();
		}
		// startLevel is the path the level buttons take; levelScreen then fetches the GameScreen
		// it opened.
		game.mainMenuScreen.startLevel(world, number);
		level = MenuProgressTest.levelScreen(game.mainMenuScreen);
		// Some levels have no guide, so the click happens only when a ButtonClickListener actor
		// exists.
		if (closeGuide && !MenuProgressTest.all(level.hud.uiStage, ButtonClickListener.class).isEmpty())
			MenuProgressTest.click(level.hud.uiStage, ButtonClickListener.class);
	}

	void frames(int count)
	{
		for (int i = 0; i < count; i++)
			level.render(1f / 30f);
	}

	/** A press at x,y (window pixels) moved through the further points and let go there. */
	void mouse(int x, int y, int... path)
	{
		// A frame follows the press, each drag step and the release, so listeners see every event
		// separately.
		level.inputMultiplexer.touchDown(x, y, 0, 0);
		frames(1);
		for (int i = 0; i < path.length; i += 2)
			for (int step = 1; step <= 4; step++)
			{
				// x and y are updated in place, so each step covers a growing share of what is
				// left and step 4 lands exactly on the target: 200 to 260 goes 215, 237, 254, 260
				// in integer steps.
				x += (path[i] - x) * step / 4;
				y += (path[i + 1] - y) * step / 4;
				level.inputMultiplexer.touchDragged(x, y, 0);
				frames(1);
			}
		level.inputMultiplexer.touchUp(x, y, 0, 0);
		frames(1);
	}

	/** The window pixel of a world point (metres) under the level's camera. */
	int[] screen(float x, float y)
	{
		// World metres are multiplied by 80, taken relative to the camera, divided by zoom and
		// centred on the 800×480 window; y is flipped because window rows grow downward. With the
		// camera at 420,420 and zoom 1.2, the point 5,4 maps to 383,323.
		return new int[] {Math.round((x * 80 - level.camera.position.x) / level.camera.zoom + 400),
				Math.round(240 - (y * 80 - level.camera.position.y) / level.camera.zoom)};
	}

	/** Drags a block of type from its inventory button to the world point. */
	Block place(BlockType type, float x, float y)
	{
		Actor button = null;
		// Later matches overwrite earlier ones, so the last button of the type in HUD order is
		// used.
		for (Actor candidate : MenuProgressTest.all(level.hud.overlayGroup, DragReleaseListener.class))
			if (((SpawnRecord) candidate.getUserObject()).target == type)
				button = candidate;
		int[] to = screen(x, y);
		mouse((int) button.getX() + 448, 192 - (int) button.getY(), to[0], to[1]);
		// Dropping a block selects it, so selectedBlock is the block just placed.
		return level.hud.selectedBlock;
	}

	void play()
	{
		// FinishClickListener is the button that starts time; one frame lets the click take
		// effect.
		MenuProgressTest.click(level.hud.overlayGroup, FinishClickListener.class);
		frames(1);
	}

	/** The count on the top (newest) button of the type. */
	int amount(BlockType type)
	{
		// -1 means the type has no button.
		int amount = -1;
		for (Actor button : MenuProgressTest.all(level.hud.overlayGroup, DragReleaseListener.class))
			if (((SpawnRecord) button.getUserObject()).target == type)
				amount = ((SpawnRecord) button.getUserObject()).amount;
		return amount;
	}

	/** Where the block is, to a tenth of a metre. */
	static String at(Block block)
	{
		// Rounding ×10 and dividing by 10 keeps one decimal place: 4.63 becomes 46, then 4.6.
		return Math.round(block.body.getPosition().x * 10) / 10f + "," + Math.round(block.body.getPosition().y * 10) / 10f;
	}

	Block block(BlockType type)
	{
		// Only top-level Block actors of the world stage count, as CameraController.blocks lists
		// them.
		for (Block block : level.cameraController.blocks())
			if (block.type == type)
				return block;
		return null;
	}

	int count(BlockType type)
	{
		int count = 0;
		for (Block block : level.cameraController.blocks())
			if (block.type == type)
				count++;
		return count;
	}

	/** How many images of the scene show one of the named pictures (with no names: all). */
	int images(String... names)
	{
		int[] count = {0};
		MenuProgressTest.walk(level.worldStage, actor -> {
			// With no names, a single null name makes each Image count once; otherwise an image
			// counts once for each name whose skin drawable is the same instance it shows.
			for (String name : names.length == 0 ? new String[] {null} : names)
				if (actor instanceof Image && (name == null || ((Image) actor).getDrawable() == level.skin.getDrawable(name)))
					count[0]++;
		});
		return count[0];
	}

	/** Clicks the HUD button with the listener; true when the menu then shows a new episode window. */
	boolean listShown(Class<?> listener)
	{
		// The first episode button is kept so that a new window is detected by identity, not by
		// content.
		Actor before = MenuProgressTest.all(GameRunner.game.mainMenuScreen.stage, EpisodeStartListener.class).get(0);
		MenuProgressTest.click(level.hud.uiStage, listener);
		return MenuProgressTest.all(GameRunner.game.mainMenuScreen.stage, EpisodeStartListener.class).get(0) != before;
	}

	/** How many actors of the HUD carry the listener. */
	int buttons(Class<?> listener)
	{
		return MenuProgressTest.all(level.hud.uiStage, listener).size();
	}

	/** The title of the newest window of the HUD. */
	String title()
	{
		String[] title = {""};
		MenuProgressTest.walk(level.hud.uiStage, actor -> {
			if (actor instanceof Window)
				title[0] = ((Window) actor).getTitleLabel().toString().replaceAll(".*: ", "");
		});
		return title[0];
	}

	/** How many images of the HUD show the drawable. */
	int images(Object drawable)
	{
		int[] count = {0};
		MenuProgressTest.walk(level.hud.uiStage, actor -> {
			if (actor instanceof Image && ((Image) actor).getDrawable() == drawable)
				count[0]++;
		});
		return count[0];
	}

	/** The text of the popup the HUD shows now. */
	String popup() throws Exception
	{
		// TimedEffect keeps its text private, so reflection reads it from the first queued popup;
		// an empty queue gives none.
		java.lang.reflect.Field text = TimedEffect.class.getDeclaredField("text");
		text.setAccessible(true);
		return level.hud.popupQueue.effects.isEmpty() ? "none" : (String) text.get(level.hud.popupQueue.effects.get(0));
	}
}
