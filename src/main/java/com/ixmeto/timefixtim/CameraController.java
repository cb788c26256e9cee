package com.ixmeto.timefixtim;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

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
	final Vector2 gravity;
	final Vector2 noGravity = new Vector2(0f, 0f);

	CameraController(PhysicsWorld world, GameScreen game) {
		this.game = game;
		this.world = world;
		gravity = world.world.getGravity().cpy();
		world.world.setGravity(noGravity);
	}

	public void update(float delta) {
		// Nothing falls before time starts: objects and placed blocks stay where they are put.
		world.world.setGravity(game.running ? gravity : noGravity);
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
		Block shot = game.objectFactory.createEntity(false, true, type, from.body.getPosition().x + dx * MUZZLE,
				from.body.getPosition().y + dy * MUZZLE, dx * speed, dy * speed, 0, 0, 0, game.worldStage);
		shot.release();
		shot.body.setLinearVelocity(dx * speed, dy * speed);
		return shot;
	}

	ArrayList<Block> blocks() {
		ArrayList<Block> blocks = new ArrayList<Block>();
		Array actors = game.worldStage.getActors();
		for (int i = 0; i < actors.size; i++) {
			if (actors.get(i) instanceof Block) blocks.add((Block) actors.get(i));
		}
		return blocks;
	}
}
