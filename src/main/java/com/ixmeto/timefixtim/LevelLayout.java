/*
 * Builds the starting state of one puzzle level, chosen by a world number and a level number. The
 * constructor first resolves the level's file path from the levels folder, whose contents are
 * sorted by name. It then calls setupLevel, which fills in the camera start, zoom, name, time
 * limit, bonusCount and maxCount, the per-type counts in blockCounts and the list of pre-placed
 * objects, all from a hard-coded branch for that pair. Both steps read the same world and level
 * values, and reset repeats only the second step. The folder lookups pick one of two root paths
 * based on the reported app version. Static helpers count the world folders, bounds-check a pair
 * and name worlds 1 to 3.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;
import java.util.TreeMap;

public class LevelLayout {
	/**
	 * Written only by loadLevel. It stays null if the constructor's call found no matching world
	 * folder or level file, and getLevelPath hands it back unchanged.
	 */
	String levelPath;
	/**
	 * Handle built from levelPath and assigned with it in loadLevel's two matching cases.
	 */
	FileHandle levelFile;
	
	/**
	 * Every branch of setupLevel overwrites this value. It is 8 for all of world 1 and for world 2
	 * levels 1 to 3, and 10 for world 2 levels 4 to 15 and world 3 levels 1 to 8. World 3 levels 9
	 * and 10 get 14, levels 11 to 15 get 12, and the three negative levels get 12, 12 and 20.
	 */
	float timeLimit = 666f;
	/**
	 * These public counters start at zero, and neither setupLevel nor reset assigns any of them,
	 * so values set on an instance from outside survive a reset.
	 */
	public boolean failed = false;
	public int starsEarned = 0;
	public int bestStars = 0;
	public int attempts = 0;
	public int hintCount = 0;
	public int pieceCount = 0;
	public int retries = 0;
	public int moveCount = 0;
	
	/**
	 * Stored by the constructor so that reset can rebuild the same pair without arguments.
	 */
	public int world = 0;
	public int level = 0;

	/**
	 * Every positive-level branch sets maxCount one above bonusCount, except world 1 level 12 (6
	 * and 8) and world 2 level 11 (7 and 9), where the gap is two. The three negative levels set
	 * both to 0.
	 */
	public int bonusCount = 0;
	public int maxCount = 0;
	
	/**
	 * Each branch sets all three values. startZoom ranges from 0.9 (world 2 level 7) to 3 (the
	 * negative levels). When no branch matches, startZoom also stays at 0.
	 */
	float cameraStartX = 0;
	float cameraStartY = 0;
	float startZoom = 0;
	/**
	 * Objects are appended in the order a branch lists them. Each entry passes a BlockType, a
	 * Vector2 position and seven more literal numbers to PlacedObject's constructor. Coordinates
	 * are not clamped here, so negative x values such as -8 or -3 appear as written.
	 */
	ArrayList<PlacedObject> objects = new ArrayList<PlacedObject>();
	/**
	 * TreeMap keeps its keys in their natural order, not the order of the put calls. Iteration
	 * therefore lists types in the same sequence however a branch orders its puts, and each type
	 * holds one count.
	 */
	TreeMap<BlockType,Integer> blockCounts = new TreeMap<BlockType,Integer>();
	/**
	 * Same "NULL" marker that getWorldName returns for an unnamed world; it remains when
	 * setupLevel matches no branch.
	 */
	private String name = "NULL";
	
	/**
	 * Random.nextInt(bound) yields 0 to bound-1. Branches use world*level as the bound, or
	 * -level*world for negative levels, so the bound is always at least 1. Example: world 2 level
	 * 3 gives a bound of 6 and a seed from 0 to 5.
	 */
	public int seed = 0;
	/**
	 * Created without a seed, so each instance draws its own sequence, and a reset draws a fresh
	 * seed from the same generator.
	 */
	Random random = new Random();
	
	public LevelLayout(int world, int level)
	{
		this.world = world;
		this.level = level;
		// The returned path is discarded here, since loadLevel also stores it in levelPath.
		// setupLevel does not read that field.
		loadLevel(world, level);
		setupLevel(world, level);
	}
	
	/**
	 * Calls setupLevel again with the stored world and level, without calling loadLevel, so
	 * levelPath and levelFile stay as the constructor set them. Scalar fields get the branch's
	 * fixed values again except seed, which is redrawn; each blockCounts put sets its count back
	 * to the branch value.
	 */
	public void reset()
	{
		setupLevel(world, level);
	}
	
	/**
	 * Fills the layout from the branch whose world and level both match. A pair with no branch
	 * changes nothing. Examples are level 0, level 16, world 4, or a negative level other than
	 * -world. For a new instance that leaves cameraStartX and cameraStartY at 0, name at "NULL",
	 * timeLimit at 666, and objects and blockCounts empty. Putting a type that is already in blockCounts
	 * replaces its count.
	 */
	private void setupLevel(int world, int level) 
	{
		// Every branch follows the same sequence: draw the seed, set camera X, camera Y and zoom,
		// then name and time limit, then bonusCount and maxCount, then blockCounts, then objects.
		if(world == 1 && level == 1) {
			// Here the bound is 1*1 = 1, so nextInt(1) can only return 0 and this level's seed is
			// always 0.
			seed = random.nextInt(world*level);
			
			cameraStartX = 570f;
			cameraStartY = 420f;
			startZoom = 1.2f;
			name = "Breaking Lemonade";
			timeLimit = 8.0f;
		
			
			bonusCount = 1; maxCount = 2;
			
			blockCounts.put(BlockType.WOOD_BLOCK, 3);
			
			// Two objects, one barrel and one bottle, are placed; the branch's only blockCounts
			// entry gives WOOD_BLOCK a count of 3.
			objects.add(new PlacedObject(BlockType.BARREL, new Vector2(9.3f,7.7f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(4.6f,4.2f), 0, 0, 0, 0, 0, 0, 1));
			
		}
		else if(world == 1 && level == 2) {
			// Bound 1*2 = 2, so the seed is 0 or 1.
			seed = random.nextInt(world*level);
			
			cameraStartX = 420f;
			cameraStartY = 420f;
			startZoom = 1.2f;
			name = "Double Trouble";
			timeLimit = 8.0f;
			
			bonusCount = 1; maxCount = 2;
			
			// The same type may appear both in blockCounts and among the placed objects: the map
			// and the list are filled independently.
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 3); 
			// The two rims sit at x 3.7 and 6.5, both at y 4.7, with sixth arguments -0.8 and 0.8.
			// Their midpoint is x 5.1.
			objects.add(new PlacedObject(BlockType.WOOD_RIM_MEDIUM, new Vector2(3.7f,4.7f), 0, 0, 0, -0.8f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.WOOD_RIM_MEDIUM, new Vector2(6.5f,4.7f), 0, 0, 0, 0.8f, 0, 0, 1));
			
			// The barrels at x 3.2 and 7 are also centred on x 5.1, and the bottle below is placed
			// at x 5.11, close to that line.
			objects.add(new PlacedObject(BlockType.BARREL, new Vector2(3.2f,6f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.BARREL, new Vector2(7f,6f), 0, 0, 0, 0, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(5.11f,4.06f), 0, 0, 0, 0, 0, 0, 1));
			
		}
		else if(world == 1 && level == 3) {
			// Bound 3, so the seed is 0, 1 or 2.
			seed = random.nextInt(world*level);
			
			cameraStartX = 420f;
			cameraStartY = 420f;
			startZoom = 1.2f;
			name = "Walk The Plank";
			timeLimit = 8.0f;
			
			bonusCount = 1; maxCount = 2;
			
			blockCounts.put(BlockType.WOOD_PLANK_LARGE, 3);
			
			// WOOD_RIM_LONG is placed here while blockCounts holds only WOOD_PLANK_LARGE, so the
			// counted type and the placed type differ in this level.
			objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(5f,5.68f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(6.3f,6.1f), 0, 0, 0, 0, 0, 0, 1));
			
			
		}
		else if(world == 1 && level == 4) {
			seed = random.nextInt(world*level);
			
			cameraStartX = 420f;
			cameraStartY = 420f;
			startZoom = 1.2f;
			name = "Roof Rumble";
			timeLimit = 8.0f;
			
			bonusCount = 1; maxCount = 2;
			
			// The four puts give four different types a total of 1 + 1 + 2 = 4 pieces.
			blockCounts.put(BlockType.WOOD_RIM_LONG, 1);
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 1);
			blockCounts.put(BlockType.WOOD_PLANK_MEDIUM, 2);
			// Two wood blocks at the same height, 7.8, with x values 5.16 and 4.36, so their
			// centres are 0.8 apart.
			objects.add(new PlacedObject(BlockType.WOOD_BLOCK, new Vector2(5.16f,7.8f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.WOOD_BLOCK, new Vector2(4.36f,7.8f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(6.4f,5.68f), 0, 0, 0, -0.22f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(4.5f,5.7f), 0, 0, 0, 0, 0, 0, 1));
			
			
			
		}
		else if(world == 1 && level == 5) {
			// Bound 5, so the seed is 0 to 4. This level raises bonusCount and maxCount to 2 and
			// 3.
			seed = random.nextInt(world*level);
			
			cameraStartX = 420f;
			cameraStartY = 500f;
			startZoom = 1.2f;
			name = "Barrel Flight";
			timeLimit = 8.0f;
			
			bonusCount = 2; maxCount = 3;
			
			blockCounts.put(BlockType.WOOD_BLOCK, 2);
			blockCounts.put(BlockType.WOOD_PLANK_MEDIUM, 2);
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 1);
			
			objects.add(new PlacedObject(BlockType.WOOD_BLOCK, new Vector2(6.6f,10f), 0, 0, 0, 0, 0, 0, 1));
			// The first object in the file with non-zero third and fourth arguments, 64 and 6.6;
			// all objects before it pass zeros there.
			objects.add(new PlacedObject(BlockType.BARREL, new Vector2(0.5f,6f), 64, 6.6f, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(6.91f,5.6f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(4.5f,5.7f), 0, 0, 0, 0, 0, 0, 1));
		}
		else if(world == 1 && level == 6) {
			seed = random.nextInt(world*level);
			
			cameraStartX = 420f;
			cameraStartY = 470f;
			// Zoom rises to 1.5 here, above the 1.2 used by levels 1 to 5.
			startZoom = 1.5f;
			name = "Tall Order";
			timeLimit = 8.0f;
			
			bonusCount = 2; maxCount = 3;
			
			blockCounts.put(BlockType.WOOD_BLOCK, 2);
			blockCounts.put(BlockType.WOOD_PLANK_LARGE, 4);
			// Fourteen counted pieces in total: 2 + 4 + 4 + 4.
			blockCounts.put(BlockType.WOOD_RIM_LONG, 4);
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 4);
			objects.add(new PlacedObject(BlockType.WOOD_RIM_MEDIUM, new Vector2(6f,7.6f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.WOOD_RIM_MEDIUM, new Vector2(5.4f,6.3f), 0, 0, 0, 1.2f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.WOOD_RIM_MEDIUM, new Vector2(7f,6.3f), 0, 0, 0, 1.2f, 0, 0, 1));
			// The barrel's third argument, 13, is its only non-zero value among the seven numbers
			// after the position.
			objects.add(new PlacedObject(BlockType.BARREL, new Vector2(1.6f,9f), 13, 0, 0, 0, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(3.5f,5.42f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(6f,8f), 0, 0, 0, 0, 0, 0, 1));
			
		}
		else if(world == 1 && level == 7) {
			seed = random.nextInt(world*level);
			
			cameraStartX = 280f;
			cameraStartY = 480f;
			// Levels 7 and 8 share the same camera start (280, 480) and zoom 1.8.
			startZoom = 1.8f;
			name = "Abandoned";
			timeLimit = 8.0f;
			
			bonusCount = 1; maxCount = 2;
			
			blockCounts.put(BlockType.WOOD_BLOCK, 3);
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 1);
			
			// The plank and both bottles pass sixth arguments of 1.5708 and -1.5708, equal in size
			// and opposite in sign.
			objects.add(new PlacedObject(BlockType.WOOD_PLANK_MEDIUM, new Vector2(5.86f,6.45f), 0, 0, 0, 1.5708f, 0, 0, 1));
			// The two barrels differ only slightly: positions (9, 10) and (8, 9), third arguments
			// -32 and -34.
			objects.add(new PlacedObject(BlockType.BARREL, new Vector2(9f,10f), -32, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.BARREL, new Vector2(8f,9f), -34, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(3.80f,7.645f), 0, 0, 0, -1.5708f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(5.54f,3.58f), 0, 0, 0, -1.5708f, 0, 0, 1));
			
			
		}
		else if(world == 1 && level == 8) {
			seed = random.nextInt(world*level);
			
			cameraStartX = 280f;
			cameraStartY = 480f;
			startZoom = 1.8f;
			name = "Air Delivery";
			timeLimit = 8.0f;
			
			bonusCount = 1; maxCount = 2;
			
			blockCounts.put(BlockType.WOOD_PLANK_MEDIUM, 2);
			blockCounts.put(BlockType.WOOD_RIM_LONG, 3);
			
			// Both barrels start at y 10, at x 0 and 8, with opposite signs in their third
			// arguments (62 and -54) and negative fourth arguments (-46 and -30).
			objects.add(new PlacedObject(BlockType.BARREL, new Vector2(0f,10f), 62, -46, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.BARREL, new Vector2(8f,10f), -54, -30, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(3.7f,6.47f), 0, 0, 0, 0, 0, 0, 1));
			// A negative x of -0.5 is passed through as is.
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(-0.5f,1.8f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(2f,0.6f), 0, 0, 0, 0, 0, 0, 1));
			
			
		}
		else if(world == 1 && level == 9) {
			seed = random.nextInt(world*level);
			
			// Levels 9, 10 and 11 share the camera start (700, 460) and zoom 1.5.
			cameraStartX = 700f;
			cameraStartY = 460f;
			startZoom = 1.5f;
			name = "So Soft";
			timeLimit = 8.0f;
			
			bonusCount = 2; maxCount = 3;
			
			blockCounts.put(BlockType.WOOD_RIM_LONG, 1);
			blockCounts.put(BlockType.WOOD_PLANK_MEDIUM, 2);
			blockCounts.put(BlockType.SPONGE_BLOCK_MEDIUM_GRAVITY, 2);
			
			// Two barrels 0.7 apart at y 9.5, each with a third argument of 4.
			objects.add(new PlacedObject(BlockType.BARREL, new Vector2(4.5f,9.5f), 4, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.BARREL, new Vector2(5.2f,9.5f), 4, 0, 0, 0, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(5.76f,7.45f), 0, 0, 0, -0.4f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(7.5f,3.8f), 0, 0, 0, 0.5f, 0, 0, 1));
		}
		else if(world == 1 && level == 10) {
			// Bound 10, so the seed is 0 to 9.
			seed = random.nextInt(world*level);
			
			cameraStartX = 700f;
			cameraStartY = 460f;
			startZoom = 1.5f;
			name = "Bounce Course";
			timeLimit = 8.0f;
			
			bonusCount = 2; maxCount = 3;
			
			blockCounts.put(BlockType.WOOD_RIM_LONG, 2);
			
			blockCounts.put(BlockType.RUBBER_BLOCK_MEDIUM_GRAVITY, 2);
			// Five spike wheels at x 6.4, 7.4, 8.4, 9.4 and 10.4, one unit apart at the same y of
			// 0.453, written out rather than looped.
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(6.4f,0.453f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(7.4f,0.453f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(8.4f,0.453f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(9.4f,0.453f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(10.4f,0.453f), 0, 0, 0, 0, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(7.6f,9f), 0, 0, 0, -0.6f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPONGE_BLOCK_MEDIUM_GRAVITY, new Vector2(5.1f,1.85f), 0, 0, 0, 0, 0, 0, 1));
		}
		else if(world == 1 && level == 11) {
			seed = random.nextInt(world*level);
			
			cameraStartX = 700f;
			cameraStartY = 460f;
			startZoom = 1.5f;
			name = "Safe Landing";
			timeLimit = 8.0f;
			
			// bonusCount 4 and maxCount 5, up from 2 and 3 in the two previous levels.
			bonusCount = 4; maxCount = 5;
			
			blockCounts.put(BlockType.WOOD_BLOCK, 4);
			blockCounts.put(BlockType.WOOD_RIM_LONG, 3);
			blockCounts.put(BlockType.RUBBER_BLOCK_MEDIUM_GRAVITY, 2);
			
			objects.add(new PlacedObject(BlockType.WOOD_BLOCK, new Vector2(1.9f,9f), 0, 0, 0, 0, 0, 0, 1));
			// A single spike wheel at the same spot as the last of level 10's row (10.4, 0.453).
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(10.4f,0.453f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(1.9f,2.74f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(9.5f,5.6f), 0, 0, 0, 0.6f, 0, 0, 1));
		}
		else if(world == 1 && level == 12) {
			// Bound 12, so the seed is 0 to 11.
			seed = random.nextInt(world*level);
			
			cameraStartX = 230f;
			cameraStartY = 700f;
			startZoom = 1.4f;
			name = "Comfy Drop";
			timeLimit = 8.0f;
			
			// One of the two branches where maxCount is two above bonusCount.
			bonusCount = 6; maxCount = 8;
			
			blockCounts.put(BlockType.WOOD_BLOCK, 4);
			blockCounts.put(BlockType.WOOD_RIM_LONG, 3);
			blockCounts.put(BlockType.WOOD_PLANK_LARGE, 2);
			blockCounts.put(BlockType.SPONGE_BLOCK_MEDIUM_GRAVITY, 1);
			
			// Four spike wheels start at negative x with large third and fourth arguments, 480 and
			// 5500 for the first and 520 and 6000 for the other three.
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(-3f,6f), 480, 5500, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(-2f,8f), 520, 6000, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(-1f,7f), 520, 6000, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(-2f,6f), 520, 6000, 0, 0, 0, 0, 1));
			
			// The level's only bottle sits at y 11.8, above all the spike wheels, which start
			// between y 6 and 8.
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(4.9f,11.8f), 0, 0, 0, 0.1f, 0, 0, 1));
			
		}
		else if(world == 1 && level == 13) {
			// Bound 13, so the seed is 0 to 12. Levels 13, 14 and 15 share the camera start (400,
			// 300) and zoom 1.9.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 300f;
			startZoom = 1.9f;
			name = "Cool To Touch";
			timeLimit = 8.0f;
			
			bonusCount = 2; maxCount = 3;
			
			blockCounts.put(BlockType.METAL_WEIGHT, 1);
			blockCounts.put(BlockType.WOOD_TRIANGLE_SMALL, 1);
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 2);
			blockCounts.put(BlockType.RUBBER_BLOCK_MEDIUM_GRAVITY, 1);
			
			// Three ice blocks in a row at x 1, 2 and 3, y 7. A fourth sits apart at (8.8, 7.7)
			// with a sixth argument of 1.
			objects.add(new PlacedObject(BlockType.ICE_BLOCK_MEDIUM_GRAVITY, new Vector2(1f,7f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.ICE_BLOCK_MEDIUM_GRAVITY, new Vector2(2f,7f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.ICE_BLOCK_MEDIUM_GRAVITY, new Vector2(3f,7f), 0, 0, 0, 0, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.ICE_BLOCK_MEDIUM_GRAVITY, new Vector2(8.8f,7.7f), 0, 0, 0, 1f, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(8.8f,2.5f), 0, 0, 0, 0, 0, 0, 1));
			
		}
		else if(world == 1 && level == 14) {
			// Bound 14, so the seed is 0 to 13.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 300f;
			startZoom = 1.9f;
			name = "Old Habitat";
			timeLimit = 8.0f;
			
			bonusCount = 2; maxCount = 3;
			
			blockCounts.put(BlockType.WOOD_BLOCK, 3);
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 3);
			blockCounts.put(BlockType.SPONGE_BLOCK_SMALL_GRAVITY, 2);
			
			// Three spike wheels: two near the floor at y 0.71 (x 4 and 6) and one at y 10.71.
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(4f,0.71f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(4.25f,10.71f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(6f,0.71f), 0, 0, 0, 1f, 0, 0, 1));
			
			// Three bottles step down and left by 0.6 in x and 0.4 in y: (8.3, 9.8), (7.7, 9.4),
			// (7.1, 9). All pass -1 as the sixth argument.
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(8.3f,9.8f), 0, 0, 0, -1f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(7.7f,9.4f), 0, 0, 0, -1f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(7.1f,9f), 0, 0, 0, -1f, 0, 0, 1));
			
		}
		else if(world == 1 && level == 15) {
			// Bound 15, the largest in world 1, so the seed is 0 to 14. The branch places 36
			// objects: 3 bottles, 6 beam and sponge pieces and 27 spike wheels.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 300f;
			startZoom = 1.9f;
			name = "Soft Targets";
			timeLimit = 8.0f;
			
			bonusCount = 1; maxCount = 2;
			
			blockCounts.put(BlockType.STEEL_BEAM_MEDIUM_GRAVITY, 2);
			blockCounts.put(BlockType.WOOD_PLANK_MEDIUM, 3);
			blockCounts.put(BlockType.RUBBER_BLOCK_MEDIUM_GRAVITY, 1);
			
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(4.44f,8.01f), 0, 0, 0, 1.5807f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(4.95f,7.07f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(9.28f,7.93f), 0, 0, 0, 0.8f, 0, 0, 1));
			
			// Three beam and sponge pairs, each beam at y 1.07 with its sponge above at y 1.54.
			// The sponge x differs a little from its beam's: 12 and 12, 1 and 0.7, -2 and -1.55.
			objects.add(new PlacedObject(BlockType.STEEL_BEAM_LONG_GRAVITY, new Vector2(12f,1.07f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPONGE_BLOCK_MEDIUM_GRAVITY, new Vector2(12f,1.54f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.STEEL_BEAM_LONG_GRAVITY, new Vector2(1f,1.07f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPONGE_BLOCK_MEDIUM_GRAVITY, new Vector2(0.7f,1.54f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.STEEL_BEAM_LONG_GRAVITY, new Vector2(-2f,1.07f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPONGE_BLOCK_MEDIUM_GRAVITY, new Vector2(-1.55f,1.54f), 0, 0, 0, 0, 0, 0, 1));
			
			// x runs from -8 up to 18 inclusive, which is 27 iterations. It places one spike wheel
			// at each whole x from -8 to 18, all at y 0.46.
			for (int x = -8; x < 19; x++) {
				objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(x,0.46f), 0, 0, 0, 1f, 0, 0, 1));
			}
			
		}
		
		
		
		
		
		else if(world == 2 && level == 1) {
			// World 2 starts here. Bound 2*1 = 2, so the seed is 0 or 1.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 230f;
			startZoom = 1.9f;
			name = "Fountain O'bottles";
			timeLimit = 8.0f;
			
			bonusCount = 4; maxCount = 5;
			
			// A single type with a count of 12, the largest count in any positive-level branch.
			blockCounts.put(BlockType.WOOD_BLOCK, 12);
		
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(2.1f,1.5f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(3.5f,4f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(2.7f,3.5f), 0, 0, 0, 0, 0, 0, 1));
		}
		else if(world == 2 && level == 2) {
			// Bound 4, so the seed is 0 to 3.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 230f;
			startZoom = 1.9f;
			name = "Up, Up And Pop";
			timeLimit = 8.0f;
			
			bonusCount = 3; maxCount = 4;
			
			blockCounts.put(BlockType.WOOD_BLOCK, 2);
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 4);
		
			
			// Two poppers 0.99 apart at the same height, both with a sixth argument of 3.14159.
			objects.add(new PlacedObject(BlockType.METAL_SPIKE_SMALL_POPPER, new Vector2(7.44f,3.36f), 0, 0, 0, 3.14159f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.METAL_SPIKE_SMALL_POPPER, new Vector2(8.43f,3.36f), 0, 0, 0, 3.14159f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.BALLOON_MEDIUM, new Vector2(7.2f,1f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(3f,3f), 0, 0, 0, 0, 0, 0, 1));
			
		}
		else if(world == 2 && level == 3) {
			// Bound 6, so the seed is 0 to 5.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 400f;
			startZoom = 1.4f;
			name = "Lunch Spot";
			timeLimit = 8.0f;
			
			bonusCount = 2; maxCount = 3;
			
			blockCounts.put(BlockType.WOOD_BLOCK, 3);
			blockCounts.put(BlockType.WOOD_RIM_LONG, 2);
			blockCounts.put(BlockType.SPONGE_BLOCK_SMALL_GRAVITY, 1);
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(6.8f,3.5f), 0, 0, 0, 0, 0, 0, 1));
			// Two spike wheels stacked at x 8.3 (y 3 and 9) with third arguments of -300 and
			// -4000.
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(8.3f,3f), -300, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(8.3f,9f), -4000, 0, 0, 1f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.BALLOON_MEDIUM, new Vector2(1.2f,7f), 0, 0, 0, 0, 0, 0, 1));
			
		}
		else if(world == 2 && level == 4) {
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 400f;
			startZoom = 1.4f;
			name = "Lookout";
			// The first branch with a time limit of 10 instead of 8; every later positive-level
			// branch in world 2 keeps 10.
			timeLimit = 10.0f;
			
			bonusCount = 2; maxCount = 3;
			
			blockCounts.put(BlockType.WOOD_BLOCK, 3);
			blockCounts.put(BlockType.WOOD_RIM_LONG, 3);
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(4.2f,9.2f), 0, 0, 0, 0.2f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPONGE_BLOCK_MEDIUM_GRAVITY, new Vector2(11f,0.3f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(1.3f,7.25f), 400, 0, 0, 0, 0, 0, 1));
		}
		else if(world == 2 && level == 5) {
			// Bound 10, so the seed is 0 to 9. The branch offers only one counted type and places
			// a single object.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 330f;
			startZoom = 1.4f;
			name = "Like a Feather";
			timeLimit = 10.0f;
			
			bonusCount = 1; maxCount = 2;
			
			blockCounts.put(BlockType.WOOD_FLOATER_MEDIUM, 4);
		
			// This bottle passes non-zero third, fourth and fifth arguments: -9, 85 and 0.01.
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(7f,1.6f), -9, 85, 0.01f, 0.7f, 0, 0, 1));
		}
		else if(world == 2 && level == 6) {
			// Bound 12, so the seed is 0 to 11.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 400f;
			startZoom = 1.3f;
			name = "Full Basket";
			timeLimit = 10.0f;
			
			bonusCount = 2; maxCount = 3;
			
			blockCounts.put(BlockType.WOOD_BLOCK, 3);
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 1);
			blockCounts.put(BlockType.WOOD_RIM_LONG, 2);
			
			// The ninth argument is 1 for every object in the file except this bottle (6) and the
			// bombs in world 3 level -3 (4).
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(9f,8.1f), -10, 0, 0, -1f, 0.1f, 0.5f, 6));
		} 
		else if(world == 2 && level == 7) {
			seed = random.nextInt(world*level);
			
			cameraStartX = 570f;
			cameraStartY = 100f;
			// The lowest zoom in the file, 0.9, together with the lowest camera start Y, 100.
			startZoom = 0.9f;
			name = "Sticky Situation";
			timeLimit = 10.0f;
			
			bonusCount = 4; maxCount = 5;
			
			blockCounts.put(BlockType.WOOD_BLOCK, 2);
			blockCounts.put(BlockType.WOOD_RIM_LONG, 2);
			blockCounts.put(BlockType.STICKY_SPHERE, 3);
			blockCounts.put(BlockType.STEEL_BEAM_BLOCK_GRAVITY, 1);
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(5.78f,0.35f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(9f,2.7f), 0, 0, 0, 0.7f, 0, 0, 1));
		}
		else if(world == 2 && level == 8) {
			// Bound 16, so the seed is 0 to 15. Five counted types total 1 + 4 + 2 + 4 + 1 = 12
			// pieces.
			seed = random.nextInt(world*level);
			
			cameraStartX = 430f;
			cameraStartY = 400f;
			startZoom = 2.2f;
			name = "Fizzy Drinks";
			timeLimit = 10.0f;
			
			bonusCount = 5; maxCount = 6;
			
			blockCounts.put(BlockType.WOOD_RIM_LONG, 1);
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 4);
			blockCounts.put(BlockType.SPONGE_BLOCK_SMALL_GRAVITY, 2);
			blockCounts.put(BlockType.STICKY_SPHERE, 4);
			blockCounts.put(BlockType.WOOD_FLOATER_MEDIUM, 1);
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(1f,10.4f), 0, 0, 0, 0.9f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(3.5f,11f), 0, 0, 0, 0.4f, 0, 0, 1));
			// Six iterations place spike wheels at x -0.5, 0.5, 1.5, 2.5, 3.5 and 4.5, all at y
			// 0.46 with a sixth argument of 0.7.
			for (int x = 0; x < 6; x++) {
				objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(-0.5f+x,0.46f), 0, 0, 0, 0.7f, 0, 0, 1));
			}
			
		}
		else if(world == 2 && level == 9) {
			// Bound 18, so the seed is 0 to 17.
			seed = random.nextInt(world*level);
			
			cameraStartX = 430f;
			cameraStartY = 400f;
			startZoom = 2.2f;
			name = "Crash Control";
			timeLimit = 10.0f;
			
			bonusCount = 5; maxCount = 6;
			
			blockCounts.put(BlockType.WOOD_RIM_LONG, 1);
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 4);
			blockCounts.put(BlockType.STICKY_SPHERE, 4);
			blockCounts.put(BlockType.WOOD_FLOATER_MEDIUM, 1);
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(7f,8.1f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(4.9f,4f), 0, 0, 0, 1.578f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(8.6f,7.5f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(7.6f,7.1f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(3.85f,6.02f), 0, 0, 0, 0.7f, 0, 0, 1));
			
			// A frame of four long rims: uprights at x 6.9 and 9.5 (midpoint 8.2), and two
			// crossbars centred on x 8.2 at y 3.095 and 6.595, 3.5 apart.
			objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(6.9f,1.48f), 0, 0, 0, 1.5707964f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(9.5f,1.48f), 0, 0, 0, 1.5707964f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(8.2f,3.095f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(8.2f,6.595f), 0, 0, 0, 0f, 0, 0, 1));
			
			// Four spike wheels at x -2.5, -1.5, -0.5 and 0.5, y 0.46.
			for (int x = 0; x < 4; x++) {
				objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(-2.5f+x,0.46f), 0, 0, 0, 0.7f, 0, 0, 1));
			}
		}
		else if(world == 2 && level == 10) {
			// Bound 20, so the seed is 0 to 19.
			seed = random.nextInt(world*level);
			
			cameraStartX = 440f;
			cameraStartY = 400f;
			startZoom = 2.4f;
			name = "The Big Oak";
			timeLimit = 10.0f;
			
			bonusCount = 4; maxCount = 5;
			
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 4);
			blockCounts.put(BlockType.STICKY_SPHERE, 4);
			blockCounts.put(BlockType.RUBBER_BLOCK_MEDIUM_GRAVITY, 3);
			
			// The bottles at x 11 and -1 sit symmetrically about x 5 at the same height. The
			// wheels at x 7 and 2 take opposite third arguments, 400 and -400.
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(11f,11f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(-1f,11f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(7f,10f), 400, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(2f,10f), -400, 0, 0, 0, 0, 0, 1));
		
		}
		else if(world == 2 && level == 11) {
			// Bound 22, so the seed is 0 to 21.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 300f;
			startZoom = 1.6f;
			name = "Down'n'Pop";
			timeLimit = 10.0f;
			
			// The other branch where maxCount is two above bonusCount.
			bonusCount = 7; maxCount = 9;
			
			blockCounts.put(BlockType.WOOD_BLOCK, 8); 
			blockCounts.put(BlockType.WOOD_PLANK_MEDIUM, 3);
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 1);
			blockCounts.put(BlockType.STICKY_SPHERE, 1);
			
			objects.add(new PlacedObject(BlockType.WOOD_BLOCK, new Vector2(2.2f,4.6f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.WOOD_BLOCK, new Vector2(3.2f,4.6f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.WOOD_TRIANGLE_SMALL, new Vector2(7.2f,6.6f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.BALLOON_MEDIUM, new Vector2(2.6f,1.6f), 0, 0, 0, 0f, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.BALLOON_MEDIUM, new Vector2(7.1f,4.6f), 0, 0, 0, 0, 0, 0, 1));
			// Five poppers near the floor, each with a third argument of 400. The middle two also
			// pass 0.5 as the sixth argument.
			objects.add(new PlacedObject(BlockType.METAL_SPIKE_SMALL_POPPER, new Vector2(2.3f,0.44f), 400, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.METAL_SPIKE_SMALL_POPPER, new Vector2(3.1f,0.52f), 400, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.METAL_SPIKE_SMALL_POPPER, new Vector2(6.2f,0.61f), 400, 0, 0, 0.5f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.METAL_SPIKE_SMALL_POPPER, new Vector2(6.66f,0.85f), 400, 0, 0, 0.5f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.METAL_SPIKE_SMALL_POPPER, new Vector2(7.5f,0.59f), 400, 0, 0, 0, 0, 0, 1));
		}
		else if(world == 2 && level == 12) {
			// Bound 24, so the seed is 0 to 23. The cannon type first appears in blockCounts here
			// and returns in levels 13 to 15.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 400f;
			startZoom = 2f;
			name = "Boom Stick";
			timeLimit = 10.0f;
			
			bonusCount = 2; maxCount = 3;
			
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 3);
			blockCounts.put(BlockType.SPONGE_BLOCK_MEDIUM_GRAVITY, 1);
			blockCounts.put(BlockType.CANNON_SLIME_MEDIUM_FLOATING_0S_TIMER, 2);
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(3.7f,7.4f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(8.15f,6.3f), 0, 0, 0, 1.578f, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(4.15f,3.7f), 0, 0, 0, -1f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(0f,7.4f), 0, 0, 0, 1f, 0, 0, 1));
			
			
		}
		else if(world == 2 && level == 13) {
			// Bound 26, so the seed is 0 to 25.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 400f;
			startZoom = 2f;
			name = "Trick Shots";
			timeLimit = 10.0f;
			
			bonusCount = 3; maxCount = 4;
			
			blockCounts.put(BlockType.SPONGE_BLOCK_SMALL_GRAVITY, 2);
			blockCounts.put(BlockType.WOOD_FLOATER_MEDIUM, 2);
			blockCounts.put(BlockType.CANNON_SLIME_MEDIUM_FLOATING_0S_TIMER, 3);
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(2.1f,4.98f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.WOOD_RIM_MEDIUM, new Vector2(1.47f,4.56f), 0, 0, 0, 0, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(1.47f,10f), 0, 0, 0, 0, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(7.5f,9.8f), 0, 0, 0, 0, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(5f,11f), 0, 0, 0, 0, 0, 0, 1));
			
		}
		else if(world == 2 && level == 14) {
			// Bound 28, so the seed is 0 to 27. This branch places 13 objects: 3 bottles, 8 rims
			// and 2 wood blocks.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 480f;
			startZoom = 2.3f;
			name = "Wobbly Construct";
			timeLimit = 10.0f;
			
			bonusCount = 7; maxCount = 8;
			
			blockCounts.put(BlockType.RUBBER_BLOCK_MEDIUM_GRAVITY, 2);
			blockCounts.put(BlockType.STICKY_SPHERE, 4);
			blockCounts.put(BlockType.CANNON_SLIME_MEDIUM_FLOATING_0S_TIMER, 8);
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(4.1f,6.37f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(4.1f,9.8f), 0, 0, 0, 0.8f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(2.8f,13.33f), 0, 0, 0, 0f, 0, 0, 1));
			
			// The rims form stacked frames. Uprights at x 5.5 and 2.8 repeat 3.5 higher (y 4 to
			// 7.5, and 4.28 to 7.78), and a further upright at x 2.8 sits at 11.2.
			objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(5.5f,4f), 0, 0, 0, 1.5707964f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(4.2f,5.895f), 0, 0, 0, -0.17453292f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(2.8f,4.28f), 0, 0, 0, 1.5707964f, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(5.5f,7.5f), 0, 0, 0, 1.5707964f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(4.2f,9.395f), 0, 0, 0, -0.13962634f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(2.8f,7.78f), 0, 0, 0, 1.5707964f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(2.8f,11.2f), 0, 0, 0, 1.5707964f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.WOOD_RIM_MEDIUM, new Vector2(3.3f,12.8f), 0, 0, 0, 0, 0, 0, 1));
			
			
			// The two wood blocks below the frames are the only objects in this branch with
			// non-zero sixth arguments other than the rims.
			objects.add(new PlacedObject(BlockType.WOOD_BLOCK, new Vector2(3f,2.5f), 0, 0, 0, 0.27925268f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.WOOD_BLOCK, new Vector2(5.22f,2.26f), 0, 0, 0, -0.5235988f, 0, 0, 1));
			
			
		}
		else if(world == 2 && level == 15) {
			// Bound 30, so the seed is 0 to 29. Eight types go into blockCounts, the most in any
			// branch; the map's key order makes their put order irrelevant.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 340f;
			startZoom = 2.8f;
			name = "Fizz'n'Sizzle";
			timeLimit = 10.0f;
			
			bonusCount = 8; maxCount = 9;
			
			
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 3);
			blockCounts.put(BlockType.WOOD_RIM_LONG, 1);
			blockCounts.put(BlockType.WOOD_BLOCK, 2);
			blockCounts.put(BlockType.WOOD_FLOATER_MEDIUM, 8);
			blockCounts.put(BlockType.CANNON_SLIME_MEDIUM_FLOATING_0S_TIMER, 1);
			blockCounts.put(BlockType.CANNON_SLIME_MEDIUM_FLOATING_1S_TIMER, 1);
			blockCounts.put(BlockType.SPONGE_BLOCK_SMALL_GRAVITY, 1);
			blockCounts.put(BlockType.STICKY_SPHERE, 6);
			
			objects.add(new PlacedObject(BlockType.WOOD_RIM_MEDIUM, new Vector2(8.7f,5.5f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.WOOD_RIM_MEDIUM, new Vector2(4f,9f), 0, 0, 0, 0f, 0, 0, 1));
			
			// Four bottles spaced 0.3 apart, at about x 3.5, 3.8, 4.1 and 4.4 (float arithmetic),
			// y 9.4. With the three added below, the level holds 7 bottles among 12 objects.
			for (int x = 0; x < 4; x++) {
				objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(3.5f+x*0.3f,9.4f), 0, 0, 0, 0f, 0, 0, 1));
			}
			
			// Third and fourth arguments of 800 and 3700 on this spike wheel.
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(5f,0.9f), 800, 3700, 0, 0f, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.METAL_WEIGHT, new Vector2(12f,0.5f), 0, 0, 0, 0f, 0, 0, 1));
			
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(8.8f,5.9f), 0, 0, 0, 0f, 0, 0, 1));
			// Like the bottle in world 2 level 5, this one passes non-zero third to fifth
			// arguments (-14, 115, 0.01).
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(6.5f,1f), -14, 115, 0.01f, -0.9f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.BALLOON_MEDIUM, new Vector2(2.3f,1f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(10.3f,5.4f), 0, 0, 0.01f, 0f, 0, 0, 1));
			
		}
		
		else if(world == 3 &&level == 1) {
			// World 3 starts here. Bound 3, so the seed is 0 to 2.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 400f;
			startZoom = 2.0f;
			name = "Heavy Steel";
			timeLimit = 10.0f;
			
			bonusCount = 1; maxCount = 2;
			
			blockCounts.put(BlockType.STEEL_BEAM_SHORT_HOOK, 3);
			blockCounts.put(BlockType.HOOK_BEAM_DOUBLESIDE_MEDIUM, 2);
			
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(4.3f,11f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(2.3f,11f), 0, 0, 0, 0f, 0, 0, 1));
			
			// Four vases one unit apart, at x 2, 3, 4 and 5, all at floor height y 0.41.
			objects.add(new PlacedObject(BlockType.EXPENSIVE_VASE, new Vector2(2f,0.41f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_VASE, new Vector2(3f,0.41f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_VASE, new Vector2(4f,0.41f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_VASE, new Vector2(5f,0.41f), 0, 0, 0, 0f, 0, 0, 1));
			
			
		}
		else if(world == 3 &&level == 2) {
			// Bound 6, so the seed is 0 to 5.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 400f;
			startZoom = 2.0f;
			name = "Rusty Drop";
			timeLimit = 10.0f;
			
			bonusCount = 3; maxCount = 4;
			
			blockCounts.put(BlockType.STEEL_BEAM_SHORT_HOOK, 3);
			blockCounts.put(BlockType.HOOK_BEAM_DOUBLESIDE_LONG, 2);
			blockCounts.put(BlockType.HOOK_BEAM_DOUBLESIDE_MEDIUM, 2);
			blockCounts.put(BlockType.SPONGE_BLOCK_MEDIUM_GRAVITY, 1);
			
			// Three spike wheels share the third and fourth arguments -2200 and 1200.
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(12.7f,3f), -2200, 1200, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(11.7f,3f), -2200, 1200, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(11.7f,2f), -2200, 1200, 0, 0f, 0, 0, 1));
			
			// Four more spike wheels at x 5 to 8, on the floor row at y 0.41.
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(5f,0.41f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(6f,0.41f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(7f,0.41f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(8f,0.41f), 0, 0, 0, 0f, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_VASE, new Vector2(6.5f,5.8f), 0, 0, 0, 0f, 0, 0, 1));
			
			
		}
		else if(world == 3 &&level == 3) {
			// Bound 9, so the seed is 0 to 8.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 400f;
			startZoom = 2.0f;
			name = "Multimetal";
			timeLimit = 10.0f;
			
			bonusCount = 1; maxCount = 2;
			
			blockCounts.put(BlockType.HOOK_BEAM_DOUBLESIDE_LONG, 1);
			blockCounts.put(BlockType.HOOK_BEAM_DOUBLESIDE_MEDIUM, 3);
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 2);
			blockCounts.put(BlockType.SPONGE_BLOCK_MEDIUM_GRAVITY, 1);
			
			
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(4.3f,8.12f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(5.3f,8.12f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(6.3f,8.12f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(7.3f,8.12f), 0, 0, 0, 0f, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.WOOD_RIM_MEDIUM, new Vector2(2.5f,7.7f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPONGE_BLOCK_SMALL_GRAVITY, new Vector2(2.66f,2.7f), 0, 0, 0, 1.574f, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(2.0f,8.1f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.STICKY_SPHERE, new Vector2(6.7f,4f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(6.5f,4.5f), 0, 0, 0, -1.78f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_VASE, new Vector2(9.86f,8.13f), 0, 0, 0, -0.75f, 0, 0, 1));
			
			// Nine spike wheels at whole x from 5 to 13, y 0.41.
			for (int x = 0; x < 9; x++) {
				objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(5f+x,0.41f), 0, 0, 0, 0f, 0, 0, 1));
			}
			
		}
		else if(world == 3 &&level == 4) {
			// Bound 12, so the seed is 0 to 11. One counted type, WOOD_PLANK_MEDIUM, with 10
			// pieces.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 400f;
			startZoom = 2.0f;
			name = "Aiming Time";
			timeLimit = 10.0f;
			
			bonusCount = 4; maxCount = 5;
			
			blockCounts.put(BlockType.WOOD_PLANK_MEDIUM, 10);
			objects.add(new PlacedObject(BlockType.WOOD_PLANK_LARGE, new Vector2(7.75f,10f), 0, 0, 0, 1.574f, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(7.75f,6.38f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(6.75f,5f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(5.5f,1.1f), 0, 0, 0, -0.45f, 0, 0, 1));
			
			// Three cannons stacked at x 1.5 (y 8, 7 and 1.3); only the top one has a non-zero
			// sixth argument, -0.2.
			objects.add(new PlacedObject(BlockType.CANNON_MEDIUM_FLOATING_0S_TIMER, new Vector2(1.5f,8f), 0, 0, 0, -0.2f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.CANNON_MEDIUM_FLOATING_0S_TIMER, new Vector2(1.5f,7f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.CANNON_MEDIUM_FLOATING_0S_TIMER, new Vector2(1.5f,1.3f), 0, 0, 0, 0f, 0, 0, 1));
			
		}
		else if(world == 3 &&level == 5) {
			// Bound 15, so the seed is 0 to 14.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 340f;
			startZoom = 1.6f;
			name = "Ding the Plate";
			timeLimit = 10.0f;
			
			bonusCount = 1; maxCount = 2;
			
			blockCounts.put(BlockType.WOOD_BLOCK, 1);
			blockCounts.put(BlockType.WOOD_FLOATER_MEDIUM, 6);
			
			objects.add(new PlacedObject(BlockType.STEEL_BEAM_LONG_GRAVITY, new Vector2(7.42f,7.6f), 0, 0, 0, 1.574f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(4.2f,6f), 0, 0, 0, 0f, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_VASE, new Vector2(6.63f,3.86f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(3.5f,5.7f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.CANNON_MEDIUM_FLOATING_0S_TIMER, new Vector2(1f,1.2f), 0, 0, 0, 1.1f, 0, 0, 1));
			
		}
		else if(world == 3 &&level == 6) {
			// Bound 18, so the seed is 0 to 17.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 340f;
			startZoom = 1.6f;
			name = "Full Broadside";
			timeLimit = 10.0f;
			
			bonusCount = 1; maxCount = 2;
			
			blockCounts.put(BlockType.WOOD_BLOCK, 1);
			blockCounts.put(BlockType.WOOD_RIM_LONG, 1);
			blockCounts.put(BlockType.RUBBER_BLOCK_MEDIUM_GRAVITY, 1);
			blockCounts.put(BlockType.STICKY_SPHERE, 1);
			
			// Nine bottles 0.3 apart, from x 6.7 to about 9.1, at y 3.41.
			for (int x = 0; x < 9; x++) {
				objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(6.7f+x*0.3f,3.41f), 0, 0, 0, 0f, 0, 0, 1));
			}
			
			// Five cannons with the 0, 1, 2, 3 and 3 second timer types. Their sixth arguments
			// grow steadily more negative: -0.1, -0.32, -0.5, -0.65, -0.77.
			objects.add(new PlacedObject(BlockType.CANNON_MEDIUM_FLOATING_0S_TIMER, new Vector2(2.7f,4f), 0, 0, 0, -0.1f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.CANNON_MEDIUM_FLOATING_1S_TIMER, new Vector2(2.7f,5.6f), 0, 0, 0, -0.32f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.CANNON_MEDIUM_FLOATING_2S_TIMER, new Vector2(2.7f,7.1f), 0, 0, 0, -0.5f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.CANNON_MEDIUM_FLOATING_3S_TIMER, new Vector2(3f,8f), 0, 0, 0, -0.65f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.CANNON_MEDIUM_FLOATING_3S_TIMER, new Vector2(3f,9f), 0, 0, 0, -0.77f, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.STEEL_BEAM_LONG_GRAVITY, new Vector2(1.94f,9.6f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.STEEL_BEAM_LONG_GRAVITY, new Vector2(1.94f,8f), 0, 0, 0, 1.574f, 0, 0, 1));
			
			
		}
		else if(world == 3 &&level == 7) {
			// Bound 21, so the seed is 0 to 20. blockCounts lists only cannon types here.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 340f;
			startZoom = 1.6f;
			name = "Ice Blocked";
			timeLimit = 10.0f;
			
			bonusCount = 1; maxCount = 2;
			
			
			blockCounts.put(BlockType.CANNON_MEDIUM_FLOATING_0S_TIMER, 1);
			blockCounts.put(BlockType.CANNON_MEDIUM_FLOATING_1S_TIMER, 5);
			
			// Nine bottles 0.3 apart, from x 0.1 to about 2.5, at y 0.31.
			for (int x = 0; x < 9; x++) {
				objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(0.1f+x*0.3f,0.31f), 0, 0, 0, 0f, 0, 0, 1));
			}
			
			// The outer loop runs only for x = 0, so the x terms vanish. It places four ice blocks
			// at (6, 8.7), (6.44, 9.02), (6.88, 9.34) and (7.32, 9.66).
			for (int x = 0; x < 1; x++) {
				for (int y = 0; y < 4; y++) {
					objects.add(new PlacedObject(BlockType.ICE_BLOCK_MEDIUM_GRAVITY, new Vector2(6f+y*0.44f-x*0.43f,8.7f+x*0.7f+y*0.32f), 0, 0, 0, -0.83f, 0, 0, 1));
				}
			}
			// Same single-pass pattern, with a third argument of -6. It places four blocks at
			// (7.2, 7.2), (7.64, 7.52), (8.08, 7.84) and (8.52, 8.16).
			for (int x = 0; x < 1; x++) {
				for (int y = 0; y < 4; y++) {
					objects.add(new PlacedObject(BlockType.ICE_BLOCK_MEDIUM_GRAVITY, new Vector2(7.2f+y*0.44f-x*0.43f,7.2f+x*0.7f+y*0.32f), -6, 0, 0, -0.83f, 0, 0, 1));
				}
			}
			
		}
		else if(world == 3 &&level == 8) {
			// Bound 24, so the seed is 0 to 23. The branch places 16 objects.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 340f;
			startZoom = 1.6f;
			name = "Skyhigh Production";
			timeLimit = 10.0f;
			
			bonusCount = 3; maxCount = 4;
			
			
			blockCounts.put(BlockType.CONVEYOR_BELT_WHEEL_CLOCKWISE, 2);
			blockCounts.put(BlockType.CONVEYOR_BELT_WHEEL_ANTICLOCKWISE, 2);
			blockCounts.put(BlockType.STICKY_SPHERE, 2);
			blockCounts.put(BlockType.WOOD_RIM_LONG, 2);
			
			// Nine anticlockwise conveyor wheels 0.52 apart, from x 5.6 to about 9.76, at y 8.13.
			for (int x = 0; x < 9; x++) {
				objects.add(new PlacedObject(BlockType.CONVEYOR_BELT_WHEEL_ANTICLOCKWISE, new Vector2(5.6f+x*0.52f,8.13f), 0, 0, 0, 0f, 0, 0, 1));
			}
			objects.add(new PlacedObject(BlockType.TNT_8_SECONDS, new Vector2(7f,8.92f), 0, 0, 0, 0f, 0, 0, 1));
			
			// Five bottles 0.38 apart, from x 7.5 to about 9.02, on the same y 8.92 as the TNT
			// beside them.
			for (int x = 0; x < 5; x++) {
				objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(7.5f+x*0.38f,8.92f), 0, 0, 0, 0f, 0, 0, 1));
			}
			
			objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(8.1f,8.5f), 0, 0, 0, 0f, 0, 0, 1));
			
			
		}
		else if(world == 3 &&level == 9) {
			// Bound 27, so the seed is 0 to 26. The time limit rises to 14, and the branch places
			// 28 objects.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 340f;
			startZoom = 1.6f;
			name = "Barrel Dam";
			timeLimit = 14.0f;
			
			bonusCount = 1; maxCount = 2;
			
			
			blockCounts.put(BlockType.CONVEYOR_BELT_WHEEL_CLOCKWISE, 2);
			blockCounts.put(BlockType.CONVEYOR_BELT_WHEEL_ANTICLOCKWISE, 2);
			blockCounts.put(BlockType.STEEL_RIM_LONG_TURNER_CLOCKWISE, 1);
			blockCounts.put(BlockType.STICKY_SPHERE, 1);
			blockCounts.put(BlockType.WOOD_RIM_LONG, 1);
			
			objects.add(new PlacedObject(BlockType.TNT_8_SECONDS, new Vector2(4.8f,6.3f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.STICKY_SPHERE, new Vector2(4.7f,5.7f), 0, 0, 0, 0f, 0, 0, 1));
			
			// A 4 by 4 grid of 16 barrels, 0.66 apart both ways: x 1.76, 2.42, 3.08, 3.74 and y
			// 5.3, 5.96, 6.62, 7.28.
			for (int x = 0; x < 4; x++) {
				for (int y = 0; y < 4; y++) {
					objects.add(new PlacedObject(BlockType.BARREL, new Vector2(1.76f+x*0.66f,5.3f+y*0.66f), 0, 0, 0, 0f, 0, 0, 1));
				}
			}
			
			// Nine bottles 0.38 apart, from x 4.8 to about 7.84, at y 0.31.
			for (int x = 0; x < 9; x++) {
				objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(4.8f+x*0.38f,0.31f), 0, 0, 0, 0f, 0, 0, 1));
			}
			objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(4.16f,5.98f), 0, 0, 0, 1.574f, 0, 0, 1));
			
			
			
		}
		else if(world == 3 &&level == 10) {
			// Bound 30, so the seed is 0 to 29. This is the largest branch, with 43 objects: 4
			// TNT, 12 vases and 27 rims.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 500f;
			startZoom = 2.9f;
			name = "Deconstruction";
			timeLimit = 14.0f;
			
			bonusCount = 4; maxCount = 5;
			
			
			blockCounts.put(BlockType.BIG_BOMB_2_SECONDS, 2);
			blockCounts.put(BlockType.BIG_BOMB_1_SECONDS, 2);
			blockCounts.put(BlockType.STICKY_SPHERE, 4);
			blockCounts.put(BlockType.CONVEYOR_BELT_WHEEL_CLOCKWISE, 2);
			blockCounts.put(BlockType.CONVEYOR_BELT_WHEEL_ANTICLOCKWISE, 2);
			
			
			
			objects.add(new PlacedObject(BlockType.TNT_8_SECONDS, new Vector2(2.9F,3.18f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.TNT_8_SECONDS, new Vector2(7.0F, 3.6f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.TNT_8_SECONDS, new Vector2(4.9F, 9.8f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.TNT_8_SECONDS, new Vector2(4.9F, 6.6f), 0, 0, 0, 0f, 0, 0, 1));
			
			
			//vase columns
			for (int x = 0; x < 3; x++) {
				// Each step adds 0.66 * 4.77 = 3.1482 to y, so this column has vases at 6.54,
				// about 9.69 and about 12.84.
				objects.add(new PlacedObject(BlockType.EXPENSIVE_VASE, new Vector2(0.6f,6.54f+x*0.66f*4.77f), 0, 0, 0, 0f, 0, 0, 1));
			}
			for (int x = 0; x < 3; x++) {
				objects.add(new PlacedObject(BlockType.EXPENSIVE_VASE, new Vector2(2.8f,6.54f+x*0.66f*4.77f), 0, 0, 0, 0f, 0, 0, 1));
			}
			
			for (int x = 0; x < 3; x++) {
				// Same step from y 7, giving about 7, 10.15 and 13.30.
				objects.add(new PlacedObject(BlockType.EXPENSIVE_VASE, new Vector2(7.1f,7f+x*0.66f*4.77f), 0, 0, 0, 0f, 0, 0, 1));
			}
			for (int x = 0; x < 3; x++) {
				objects.add(new PlacedObject(BlockType.EXPENSIVE_VASE, new Vector2(9.35f, 7f+x*0.66f*4.77f), 0, 0, 0, 0f, 0, 0, 1));
			}
			
			
			//right beams
			for (int x = 0; x < 3; x++) {
				// The step here is 0.66 * 4.84 = 3.1944. Each pass adds two uprights and a
				// crossbar 1.61 above them: rows at y 4.84, about 8.03 and about 11.23, with
				// crossbars at 6.45, about 9.64 and about 12.84.
				objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(7.9f,4.84f+x*0.66f*4.84f), 0, 0, 0, 1.5707964f, 0, 0, 1));
				objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(8.5f,4.84f+x*0.66f*4.84f), 0, 0, 0, 1.5707964f, 0, 0, 1));
				objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(8.2f,6.45f+x*0.66f*4.84f), 0, 0, 0, 0f, 0, 0, 1));
			}
			
			//left beams
			for (int x = 0; x < 3; x++) {
				// Same 3.1944 step with uprights at x 4.1 and 5.7 and a medium crossbar 1.61 above
				// them: y 1.45, 4.64, 7.84 and crossbars 3.06, 6.25, 9.45 (rounded).
				objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(4.1f,1.45f+x*0.66f*4.84f), 0, 0, 0, 1.5707964f, 0, 0, 1));
				objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(5.7f,1.45f+x*0.66f*4.84f), 0, 0, 0, 1.5707964f, 0, 0, 1));
				objects.add(new PlacedObject(BlockType.WOOD_RIM_MEDIUM, new Vector2(4.9f,3.06f+x*0.66f*4.84f), 0, 0, 0, 0f, 0, 0, 1));
			}
			for (int x = 0; x < 3; x++) {
				// A third stack at x 1.4 and 2.0 with the same 1.61 gap: uprights from y 4.42 and
				// crossbars from 6.03.
				objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(1.4f,4.42f+x*0.66f*4.84f), 0, 0, 0, 1.5707964f, 0, 0, 1));
				objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(2.0f,4.42f+x*0.66f*4.84f), 0, 0, 0, 1.5707964f, 0, 0, 1));
				objects.add(new PlacedObject(BlockType.WOOD_RIM_LONG, new Vector2(1.7f,6.03f+x*0.66f*4.84f), 0, 0, 0, 0f, 0, 0, 1));
			}
			
		}
		else if(world == 3 &&level == 11) {
			// Bound 33, so the seed is 0 to 32.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 340f;
			startZoom = 1.6f;
			name = "Junk Storage";
			timeLimit = 12.0f;
			
			bonusCount = 1; maxCount = 2;
			
			
			blockCounts.put(BlockType.CONVEYOR_BELT_WHEEL_CLOCKWISE, 1);
			blockCounts.put(BlockType.STICKY_SPHERE, 3);
			blockCounts.put(BlockType.BIG_BOMB_0_SECONDS, 1);
			blockCounts.put(BlockType.WOOD_RIM_LONG, 1);
			
			objects.add(new PlacedObject(BlockType.BALLOON_MEDIUM, new Vector2(3.7f,5f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(2.7f,0.46f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.TNT_4_SECONDS, new Vector2(2f,2f), 0, 0, 0, 0f, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_VASE, new Vector2(6.2f,8.73f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_VASE, new Vector2(7.0f,0.5f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.MEDIUM_CHAIN, new Vector2(7.8f,7.8f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SHREDDER_MEDIUM, new Vector2(7.2f,11f), 0, 0, 0, 0f, 0, 0, 1));
			
			
			
		}
		else if(world == 3 &&level == 12) {
			// Bound 36, so the seed is 0 to 35. bonusCount 7 and maxCount 8.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 340f;
			startZoom = 1.6f;
			name = "From Above";
			timeLimit = 12.0f;
			
			bonusCount = 7; maxCount = 8;
			
			
			blockCounts.put(BlockType.CONVEYOR_BELT_WHEEL_CLOCKWISE, 1);
			blockCounts.put(BlockType.CONVEYOR_BELT_WHEEL_ANTICLOCKWISE, 1);
			blockCounts.put(BlockType.STICKY_SPHERE, 6);
			blockCounts.put(BlockType.WOOD_RIM_LONG, 4);
			blockCounts.put(BlockType.SPONGE_BLOCK_MEDIUM_GRAVITY, 1);
			blockCounts.put(BlockType.SPONGE_BLOCK_SMALL_GRAVITY, 2);
			
			for (int x = 0; x < 16; x++) {
				// Sixteen spike wheels one unit apart, x 3.5 to 18.5, all at y 28, far above any
				// other object in the file. Each passes 7 as its seventh argument.
				objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(3.5f+x,28f), 0, 0, 0, 0f, 7f, 0, 1));
			}
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_VASE, new Vector2(8.6f,1.12f), 0, 0, 0, 0f, 0, 0, 1));
			
			
			
			
		}
		else if(world == 3 &&level == 13) {
			// Bound 39, so the seed is 0 to 38.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 340f;
			startZoom = 1.6f;
			name = "Storage Issues";
			timeLimit = 12.0f;
			
			bonusCount = 3; maxCount = 4;
			
			
			blockCounts.put(BlockType.CONVEYOR_BELT_WHEEL_CLOCKWISE, 3);
			blockCounts.put(BlockType.CONVEYOR_BELT_WHEEL_ANTICLOCKWISE, 2);
			blockCounts.put(BlockType.STICKY_SPHERE, 4);
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 2);
			blockCounts.put(BlockType.WOOD_RIM_LONG, 2);
			blockCounts.put(BlockType.BIG_BOMB_0_SECONDS, 1);
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_VASE, new Vector2(2.7f,3.66f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_VASE, new Vector2(3.6f,3.66f), 0, 0, 0, 0f, 0, 0, 1));
			
			// Four bottles in one column at x 0.82, roughly 0.75 apart in y, from 0.46 to 2.74.
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(0.82f,0.46f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(0.82f,1.22f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(0.82f,2f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(0.82f,2.74f), 0, 0, 0, 0f, 0, 0, 1));
			
			// Four TNT blocks: one at (1.75, 3.54) and a row of three at y 1.8 with x 1.6, 2.2 and
			// 2.8.
			objects.add(new PlacedObject(BlockType.TNT_8_SECONDS, new Vector2(1.75f,3.54f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.TNT_8_SECONDS, new Vector2(2.2f,1.8f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.TNT_8_SECONDS, new Vector2(1.6f,1.8f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.TNT_8_SECONDS, new Vector2(2.8f,1.8f), 0, 0, 0, 0f, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.WOOD_PLANK_LARGE, new Vector2(5.88f,0.92f), 0, 0, 0, -1.574f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.WOOD_PLANK_LARGE, new Vector2(5.88f,2.76f), 0, 0, 0, -1.574f, 0, 0, 1));
			
			
		}
		else if(world == 3 &&level == 14) {
			// Bound 42, so the seed is 0 to 41.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 340f;
			startZoom = 1.6f;
			name = "Got It Covered";
			timeLimit = 12.0f;
			
			bonusCount = 3; maxCount = 4;
			
			
			blockCounts.put(BlockType.CONVEYOR_BELT_WHEEL_CLOCKWISE, 2);
			blockCounts.put(BlockType.CONVEYOR_BELT_WHEEL_ANTICLOCKWISE, 6);
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 2);
			
			blockCounts.put(BlockType.BIG_BOMB_0_SECONDS, 1);
			
			
			// Three spike wheels at y 6.8 with x 1.5, 2.5 and 3.5 (listed out of order), each with
			// a third argument of 400.
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(3.5f,6.8f), 400, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(1.5f,6.8f), 400, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY, new Vector2(2.5f,6.8f), 400, 0, 0, 0f, 0, 0, 1));
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_VASE, new Vector2(1.2f,0.67f), 0, 0, 0, 0f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.STEEL_BEAM_LONG_GRAVITY, new Vector2(10.2f,1.4f), 0, 0, 0, 0f, 0, 0, 1));
			
			
		}
		else if(world == 3 &&level == 15) {
			// Bound 45, the largest positive-level bound, so the seed is 0 to 44.
			seed = random.nextInt(world*level);
			
			cameraStartX = 400f;
			cameraStartY = 340f;
			startZoom = 1.6f;
			name = "Tight Spot";
			timeLimit = 12.0f;
			
			bonusCount = 2; maxCount = 3;
			
			
			blockCounts.put(BlockType.CONVEYOR_BELT_WHEEL_CLOCKWISE, 1);
			blockCounts.put(BlockType.CONVEYOR_BELT_WHEEL_ANTICLOCKWISE, 1);
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 3);
			blockCounts.put(BlockType.WOOD_RIM_LONG, 2);
			blockCounts.put(BlockType.STICKY_SPHERE, 6);
			
			objects.add(new PlacedObject(BlockType.STEEL_BEAM_MEDIUM_GRAVITY, new Vector2(4.0f,3.27f), 0, 0, 0, 0.16f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(4.6f,0.77f), 0, 0, 0, 0f, 0, 0, 1));
			
			for (int x = 0; x < 3; x++) {
				// Three TNT blocks 0.6 apart, at x 4.0, 4.6 and 5.2, y 0.27.
				objects.add(new PlacedObject(BlockType.TNT_8_SECONDS, new Vector2(4.0f+x*0.6f,0.27f), 0, 0, 0, 0f, 0, 0, 1));
			}
			
			
		}
		
		// negative level numbers: one extra level per world
		else if(world == 1 && level == -1) {
			// level*-1*world is evaluated as (-level)*world, here 1*1 = 1, so the seed is always
			// 0. Each negative branch requires level == -world, so a pair such as world 1 level -2
			// matches nothing.
			seed = random.nextInt(level*-1*world);
			
			cameraStartX = 400f;
			cameraStartY = 340f;
			startZoom = 3f;
			name = "The Big Bounce";
			timeLimit = 12.0f;
			
			// All three negative levels set both counts to 0.
			bonusCount = 0; maxCount = 0;
			
			blockCounts.put(BlockType.WOOD_BLOCK, 4);
			blockCounts.put(BlockType.RUBBER_BLOCK_MEDIUM_GRAVITY, 6);
			blockCounts.put(BlockType.RUBBER_BLOCK_MEDIUM_FLOATING, 2);
			
			objects.add(new PlacedObject(BlockType.SPONGE_BLOCK_MEDIUM_GRAVITY, new Vector2(8.2f,5.6f), 0, 0, 0, 0, 0, 0, 1));
			
			for (int x = 0; x < 2; x++) {
				// Two bottles at (2, 10) and (3, 10.5).
				objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(2f+x,10f+x*0.5f), 0, 0, 0, 0, 0, 0, 1));
			}
			
			for (int x = 0; x < 2; x++) {
				// Two more at (5, 12) and (5.8, 12), which makes four bottles in all.
				objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(5f+x*0.8f,12f), 0, 0, 0, 0, 0, 0, 1));
			}
			
		}
		else if(world == 2 && level == -2) {
			// Bound 2*2 = 4, so the seed is 0 to 3.
			seed = random.nextInt(level*-1*world);
			
			cameraStartX = 400f;
			cameraStartY = 380f;
			startZoom = 3f;
			name = "Mass Landing";
			timeLimit = 12.0f;
			
			bonusCount = 0; maxCount = 0;
			
		
			
			// Counted pieces total 3 + 16 + 18 + 4 + 4 = 45, the most in any branch.
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 3);
			blockCounts.put(BlockType.WOOD_FLOATER_MEDIUM, 16);
			blockCounts.put(BlockType.STICKY_SPHERE, 18);
			blockCounts.put(BlockType.CANNON_SLIME_MEDIUM_FLOATING_0S_TIMER, 4);
			blockCounts.put(BlockType.CANNON_SLIME_MEDIUM_FLOATING_1S_TIMER, 4);
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(7.8f,4.47f), 0, 0, 0, 1.574f, 0, 0, 1));
			objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(7.8f,3.34f), 0, 0, 0, 1.574f, 0, 0, 1));
			
			
			for (int x = 0; x < 20; x++) {
				// Twenty bottles 0.3 apart, from x 2 to about 7.7, at y 13. With the two above and
				// eight below, the level holds 30 bottles.
				objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(2f+x*0.3f,13f), 0, 0, 0, 0, 0, 0, 1));

			}
			
			for (int x = 0; x < 8; x++) {
				// Eight bottles 0.3 apart, from x 3.4 to about 5.5, at y 9.
				objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(3.4f+x*0.3f,9f), 0, 0, 0, 0, 0, 0, 1));
			}
			
		}
		
		else if(world == 3 && level == -3) {
			// Bound 3*3 = 9, so the seed is 0 to 8. The time limit of 20 is the longest in the
			// file.
			seed = random.nextInt(level*-1*world);
			
			cameraStartX = 400f;
			cameraStartY = 380f;
			startZoom = 3f;
			name = "Upstairs";
			timeLimit = 20.0f;
			
			bonusCount = 0; maxCount = 0;
			
		
			
			blockCounts.put(BlockType.WOOD_RIM_MEDIUM, 12);
			blockCounts.put(BlockType.STICKY_SPHERE, 9);
			blockCounts.put(BlockType.CONVEYOR_BELT_WHEEL_ANTICLOCKWISE, 16);
			blockCounts.put(BlockType.CONVEYOR_BELT_WHEEL_CLOCKWISE, 8);
			blockCounts.put(BlockType.SPONGE_BLOCK_MEDIUM_GRAVITY, 1);
			
			objects.add(new PlacedObject(BlockType.EXPENSIVE_VASE, new Vector2(4.4f,4.6f), 0, 0, 0, 0, 0, 0, 1));
			
			
			for (int x = 0; x < 4; x++) {
				objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(6.4f+x*0.33f,5.6f), 0, 0, 0, 0, 0, 0, 1));

			}
			
			// The bombs here are the only objects with 4 as the ninth argument, and with 9 and 0.6
			// as the seventh and eighth.
			objects.add(new PlacedObject(BlockType.BIG_BOMB_4_SECONDS, new Vector2(7f,5f), 0, 0, 0, 0, 9f, 0.6f, 4));
			
			
			
			
			for (int x = 0; x < 4; x++) {
				// Four more bombs two units apart, at x 2.5, 4.5, 6.5 and 8.5, y 0.64.
				objects.add(new PlacedObject(BlockType.BIG_BOMB_4_SECONDS, new Vector2(2.5f+x*2f,0.64f), 0, 0, 0, 0, 9f, 0.6f, 4));
			}
			
			for (int x = 0; x < 4; x++) {
				// Four bottles 0.33 apart, from x 7.4 to about 8.39, at y 1.6. With the four
				// above, the branch places 14 objects.
				objects.add(new PlacedObject(BlockType.EXPENSIVE_BOTTLE, new Vector2(7.4f+x*0.33f,1.6f), 0, 0, 0, 0, 0, 0, 1));
			}
			
		}
			
		
	}
	
	/**
	 * Resolves and stores levelPath and levelFile for the pair and returns levelPath. Only two
	 * cases assign them: a positive level whose number does not exceed the number of entries in
	 * the world's folder, and a negative level.
	 */
	public String loadLevel(int world, int level)
	{
		FileHandle worldFolder;
		// A reported version of 0, as on libGDX's desktop backend, selects ./bin/data/levels; any
		// other value selects data/levels. Both are opened through Gdx.files.internal. countWorlds
		// makes the same choice.
		if (Gdx.app.getVersion() != 0) {
			worldFolder = Gdx.files.internal("data/levels");
		} else {
			worldFolder = Gdx.files.internal("./bin/data/levels");
		}
		
		// World n is the nth entry of this listing in name order, so the folder names decide which
		// folder each world number maps to. world must be at least 1: world 0 passes the length
		// check below and then indexes -1.
		FileHandle[] worlds = sortedByName(worldFolder.list());
		// If world is larger than the number of entries, neither field is touched, and the method
		// returns whatever levelPath already held.
		if(worlds.length >= world) {
			// The chosen world folder's entries are also sorted by name, so findLevelFile scans
			// them in a fixed order.
			FileHandle[] files = sortedByName(worlds[world-1].list());
			
			// The length check only requires at least level entries; which entry is used depends
			// on findLevelFile's name match. For level 3 in a folder of five entries, the result
			// is the first name containing "level3". Level 0 fails both this test and the negative
			// one below, so it sets nothing.
			if(files.length >= level && level > 0) {
				// findLevelFile can return null, and that null is what gets stored and returned.
				levelPath = findLevelFile(level, files);
				levelFile = Gdx.files.internal(levelPath);
			}
		
			else if (level < 0) {
				// The path is built from the number, not taken from the listing. For world 2 level
				// -2 it is the second sorted world folder's path plus "/ch_2". Integer.MIN_VALUE
				// negates to itself, which would give "ch_-2147483648".
				levelPath = worlds[world-1].path() + "/ch_" + level*-1;
				levelFile = Gdx.files.internal(levelPath);
			}
		}
		
		// Returns the field rather than a local, so an unmatched call on an existing instance
		// returns the path left by an earlier call; on the first call that is null.
		return levelPath;
	}
	
	/**
	 * Returns the path of the first entry in name order whose name contains "level" followed by
	 * the number, so "level1" comes before "level10". The test is a substring match, not a
	 * whole-name comparison. Returns null when no name matches.
	 */
	private String findLevelFile(int level, FileHandle[] files) {
		
		// Scans in the array's order, which loadLevel has already sorted by name, so the first
		// match in name order wins.
		for(int i=0; i < files.length; i++) {
			// The match is case-sensitive and can hit any part of the name. For level 1,
			// "level1.txt" and "level10.txt" both match, but "level1.txt" sorts first because '.'
			// comes before '0'. "Level1.txt" with a capital L does not match.
			if(files[i].name().contains("level" + level))
			{
				return files[i].path();
			}
		}
		
		// Reached when no entry matched, including an empty array.
		return null;
	}

	/**
	 * Folder listings come in no fixed order on the desktop.
	 */
	private static FileHandle[] sortedByName(FileHandle[] files) {
		// Arrays.sort reorders the passed array in place and returns that same array. String
		// comparison is by UTF-16 code units, so "level10" sorts before "level2" and capitals
		// before lower case. The object sort is stable, so entries with equal names keep their
		// listed order.
		Arrays.sort(files, Comparator.comparing((FileHandle file) -> file.name()));
		return files;
	}


	/**
	 * Counts the same listing that loadLevel indexes, so the result is also the highest world
	 * number that loadLevel's length check accepts.
	 */
	public static int countWorlds()
	{
		FileHandle worldFolder;
		if (Gdx.app.getVersion() != 0) {
			worldFolder = Gdx.files.internal("data/levels");
		} else {
			worldFolder = Gdx.files.internal("./bin/data/levels");
		}
		
		// No sorting is done here because only the length is used. Every entry list() returns is
		// counted.
		FileHandle[] worlds = worldFolder.list();
		return worlds.length;
		
	}

	public static boolean isInRange(int world, int level) {
		// Only upper bounds are checked: (0, 0) and (3, -3) return true, while (11, 1) and (1, 16)
		// return false. Neither the folders nor setupLevel's branches are consulted, so (4, 1)
		// passes even though no branch fills it.
		if(world <= 10 && level <=15) {
			return true;
		}
		else {
			return false;
		}
	}

	public static String getWorldName(int world) {
			
		// Only worlds 1 to 3 are named. Any other number, including 0 and negatives, yields
		// "NULL", the same marker name keeps when no branch matches.
		return world == 1 ? "The Town"   :
			   world == 2 ? "The Park"   :
			   world == 3 ? "The Junkyard"   :
			   "NULL";
		
	}

	public String getLevelName() {
		// Returns "NULL" when setupLevel matched no branch for this instance's pair.
		return name;
	}

	public String getLevelPath() {
		// May be null when the constructor's loadLevel call matched nothing, or when findLevelFile
		// found no name containing the level number.
		return levelPath;
	}
	
	
		
}
