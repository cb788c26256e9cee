/*
 * Loads level data on the running game's thread. Every level of worlds 1 to 3, and each world's
 * bonus level, must have a name, build a ground body with fixtures and have its ground file on
 * disk. Each listed tool body must come out of its file with fixtures.
 */
package com.ixmeto.timefixtim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;

import org.junit.Test;

public class LevelDataTest
{
	@Test
	public void everyDefinedLevelBuildsItsLayoutAndGroundFromItsFile() throws Exception
	{
		int built = GameRunner.onGameThread(() -> {
			int count = 0;
			for (int world = 1; world <= 3; world++)
			{
				// The loop runs from -world to 15 but skips 0 and every negative except -world, so
				// each world adds 15 levels plus one bonus: 3 × 16 = 48.
				for (int level = -world; level <= 15; level++)
				{
					if (level == 0 || (level < 0 && level != -world))
						continue;
					LevelLayout layout = new LevelLayout(world, level);
					PhysicsWorld physics = new PhysicsWorld(layout);
					String where = world + "/" + level + " " + layout.getLevelPath();
					assertNotEquals(where, "NULL", layout.getLevelName());
					assertTrue(where, physics.groundBody.getFixtureList().size > 0);
					assertTrue(where, Gdx.files.internal("./bin/data/levels" + physics.groundName).exists());
					// Each Box2D world is disposed before the next level builds one, which frees
					// its native memory.
					physics.world.dispose();
					count++;
				}
			}
			return count;
		});
		assertEquals(48, built);
	}

	@Test
	public void everyToolFileHoldsTheBodyOfItsName() throws Exception
	{
		GameRunner.onGameThread(() -> {
			for (String name : new String[] { "hookBeamDoubleSideMedium", "hookBeamDoubleSideLong", "hookRightSide",
					"hookLeftSide", "hookDoubleSide", "steelBeamShort_Hook", "steelBeamMedium_Hook", "steelBeamLong_Hook",
					"metalWeight_Hook", "vase1", "bottle1" })
			{
				PhysicsWorld physics = new PhysicsWorld(new LevelLayout(1, 1));
				Body body = physics.createDataBody(name, 1, 0, 0, 0, 0, 0, 0, 0, false,
						null, 1, 0, 0, false, (short) 1, (short) 7, (short) 0);
				assertTrue(name, body.getFixtureList().size > 0);
				physics.world.dispose();
			}
			return null;
		});
	}
}
