package com.ixmeto.timefixtim;

import java.util.ArrayList;

/**
 * Carries out the block effects of a level: what a timed effect does when its time is over, and
 * the shots and pressure waves that effects launch. Until time starts it keeps the world's gravity
 * off, so that nothing falls while blocks are placed. It also lends blocks the buffer they write
 * their countdown into.
 */
class CameraController {
	static final float MUZZLE = 0.5f;
	final GameScreen game;
	final StringBuffer labelText = new StringBuffer();
	final PhysicsWorld world;
	final com.badlogic.gdx.math.i gravity;
	final com.badlogic.gdx.math.i noGravity = new com.badlogic.gdx.math.i(0f, 0f);

	CameraController(PhysicsWorld world, GameScreen game) {
		this.game = game;
		this.world = world;
		gravity = world.world.a().a();
		world.world.a(noGravity);
	}

	public void update(float delta) {
		// Nothing falls before time starts: objects and placed blocks stay where they are put.
		world.world.a(game.paused ? gravity : noGravity);
	}

	public void finishEffect(BlockEffect effect, Block block) {
		effect.finish(this, block);
	}

	/**
	 * Creates a block of type just outside from, in the given direction (radians), and sends it
	 * off at speed.
	 */
	Block launch(BlockType type, Block from, double direction, float speed) {
		float dx = (float) Math.cos(direction), dy = (float) Math.sin(direction);
		Block shot = game.levelLoader.createEntity(false, true, type, from.body.a().d + dx * MUZZLE,
				from.body.a().e + dy * MUZZLE, dx * speed, dy * speed, 0, 0, 0, game.stage2);
		shot.release();
		shot.body.a(dx * speed, dy * speed);
		return shot;
	}

	ArrayList<Block> blocks() {
		ArrayList<Block> blocks = new ArrayList<Block>();
		com.badlogic.gdx.utils.a_2 actors = game.stage2.e();
		for (int i = 0; i < actors.b; i++) {
			if (actors.a(i) instanceof Block) blocks.add((Block) actors.a(i));
		}
		return blocks;
	}
}
