/*
 * Scene2d actor that ties a Box2D body to a sprite or image and carries the block's tuning for
 * sound, damping, health, timed effects and connector behaviors. The wall constructor only links
 * an existing body. The two drawing constructors build the visual and attach a BlockUpdateAction
 * that updates the block each frame. A body is linked later through attachBody, and release then
 * makes its fixtures solid and pushes it. draw renders the visual plus a countdown label for each
 * active timed effect.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public class Block  extends Actor{
	Array contacts;
	public ArrayList sounds;
	public Sound breakSound;
	public float animTime;
	public boolean selected = false;
	public boolean active = true;
	public boolean destroyed = false;
	int id = 0;
	private int maxHealth = 100;
	/**
	 * health copies maxHealth once at construction, so a later setMaxHealth leaves the current
	 * health unchanged.
	 */
	private int health = maxHealth;
	float density = 1;
	float angularVelocity = 0;
	float gravityScale = 1;
	boolean sleeping = false;
	public float angle = 0;
	boolean grounded = false;
	public boolean hovering = false;
	public boolean locked = false, collidable = true;
	public float damping = 0;
	private boolean awake = true;
	public boolean interactive = false;
	public boolean renderable = true;
	BlockType type;

	public boolean broken = false;
	
	public Body body;
	
	Block root;
	/**
	 * release applies pushX and pushY as a force at the body's center and spin as a torque.
	 */
	float pushX = 0, pushY = 0, spin = 0;
	public boolean highlighted = false;
	private boolean released = false;
	public float pitch = 1, volume = 1, soundChance = 1;
	public float spawnDelay = 0;
	public float breakEffectScale = 1;
	public String breakEffect = null;
	public float breakVolume = 1, breakPitch =  1;
	public float smoothedX = 0, smoothedY = 0;
	
	ArrayList timedEffects;
	
	ArrayList behaviors;
	public Sprite sprite;
	Image graphic;
	CameraController cameraController;
	Animation<TextureRegion> animation;
	/* constructor for wall objects that have no behavior */
	public Block(Body wallBody) {
		setUserObject(wallBody);
		// The body's user data points back to this block, which FixtureCollector depends on when
		// it casts user data to Block.
		wallBody.setUserData(this);
		body = wallBody;
		type = BlockType.WALL;
		density = 2;
		angularVelocity = 0;
		gravityScale = 1;
		sleeping = false;
		grounded = true;
	}
	
	
	
	public boolean isAwake() {
		return awake;
	}



	public void setAwake(boolean awake) {
		this.awake = awake;
	}



	/* constructor for blocks drawn with an image */
	public Block(CameraController blockFactory, Drawable graphic, float x, float y, float angle, float damping, float respawnDelay) {
		root = this;
		this.graphic = new Image(graphic);
		spawnDelay = respawnDelay;
		cameraController = blockFactory;
		this.damping = damping;
		/* spawn position and angle the block is reset to on release */
		this.pushX = x;
		this.pushY = y;
		this.spin = angle;
		
		setUserObject(this);
		behaviors = new ArrayList();
		timedEffects = new ArrayList();
		addDefaultBehavior();
	}
	/**
	 * assuming the block uses a sprite
	 */
	public Block(CameraController blockFactory, Animation animation, float animationDuration, float x, float y, float angle, float damping, float respawnDelay) {
		root = this;
		this.animation = animation;
			sprite = new Sprite();
			// animTime is still 0 here, so the first frame is shown; placing the origin at the
			// first frame's center makes the sprite rotate and scale about its middle.
			sprite.setRegion(this.animation.getKeyFrame(animTime));
			sprite.setOrigin(this.animation.getKeyFrame(0f).getRegionWidth() * 0.5f, this.animation.getKeyFrame(0f).getRegionHeight() * 0.5f);
			sprite.setSize(this.animation.getKeyFrame(0f).getRegionWidth(), this.animation.getKeyFrame(0f).getRegionHeight());
			// The animationDuration argument is used as the sprite's scale factor.
			sprite.setScale(animationDuration);
		
	
		spawnDelay = respawnDelay;
		cameraController = blockFactory;
		this.damping = damping;
		/* spawn position and angle the block is reset to on release */
		this.pushX = x;
		this.pushY = y;
		this.spin = angle;
		setUserObject(this);
		timedEffects = new ArrayList();
		addDefaultBehavior();
	}
	
	/**
	 * The action is attached through Actor, so it runs whenever the stage acts on this block and
	 * drives its connectors and timed effects.
	 */
	private void addDefaultBehavior() {
		addAction(new BlockUpdateAction(this));
	}

	/**
	 * Effects are only appended here; BlockUpdateAction advances their elapsed time and removes
	 * them when it reaches their duration.
	 */
	public void addTimedEffects(BlockEffect... effects) {
		for(BlockEffect effect : effects) {
			timedEffects.add(effect);
		}
	}
	
	public void attachBody(Body body, boolean regrower) {
		body.setUserData(this);
		this.body = body;
		// Only blocks marked interactive are collected by FixtureCollector queries.
		interactive = regrower;
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// A sprite, when present, is drawn instead of the image.
		if(sprite != null)
			sprite.draw(batch, parentAlpha);
		else graphic.draw(batch, parentAlpha);
		// draw the remaining time of active timed effects
		for(BlockEffect effect : (ArrayList<BlockEffect>) timedEffects) {
			if(effect.isActive()) {
				// The controller's shared buffer is cleared first so that each label shows only this
				// effect's count.
				cameraController.labelText.delete(0, cameraController.labelText.length());
				// Adding 0.99999 before truncating rounds the remaining time up: with duration 5
				// and elapsed 3.2 the label shows 2, and exactly 2.0 remaining also shows 2.
				cameraController.labelText.append((int) (0.99999f + effect.getDuration() - effect.getElapsed()));
				BitmapFont font = cameraController.game.assets.largeFont;
				StringBuffer sb = cameraController.labelText;
				// The body position is in meters and is scaled to pixels; 256 is the target width,
				// 8 is left alignment, and wrapping is off.
				font.draw(batch, sb, PhysicsWorld.pixelsPerMeter * body.getPosition().x, PhysicsWorld.pixelsPerMeter * body.getPosition().y, 256, 8, false);
			}
		}
	}
	
	public void playRandomSound() {
		if(sounds != null) {
			// Shifting the random value down slightly keeps the index below the size: with 3
			// sounds the largest is (int) 2.9997 = 2, and a tiny negative product truncates to 0.
			int index = (int) (sounds.size() * (Math.random() - 0.0001f));
			Sound sound = (Sound) sounds.get(index);
			sound.play(volume, pitch, 0f);
			
		}
	}
	public void release() {
		body.setLinearDamping(damping);
		// Taking every fixture out of sensor mode makes the body start colliding once released.
		for(Fixture fix : (Iterable<Fixture>) body.getFixtureList()) {
			fix.setSensor(false);
		}
		// Passing true wakes the body, so the torque and force take effect at once.
		body.applyTorque(spin, true);
		body.applyForceToCenter(pushX, pushY, true);
		if(graphic != null)
			graphic.setColor(1f, 1f, 1f, 1f);
		released  = true;
	}
	public int getHealth() {
		return health;
	}
	public void setHealth(int health) {
		this.health = health;
	}
	public int getMaxHealth() {
		return maxHealth;
	}
	public void setMaxHealth(int maxHealth) {
		this.maxHealth = maxHealth;
	}
}
