/*
 * Actors go onto worldStage back to front: parallax layers, clouds, side fills, the level image
 * and then ground tiles, so later ones draw on top. Each frame, updateGame runs the HUD, physics,
 * camera controller and stage actions before destroying marked bodies, and only then does render
 * draw the stage, the break effects and the HUD. touchInput collects gesture flags between frames.
 * updateCamera reads those flags, and reset() clears them as the last step of updateGame. The
 * public running flag is passed each frame to objectFactory.updateEntities.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import java.util.Random;

/**
 * Level play screen. The constructor builds backdrop actors and the ground body, the no-argument
 * show() builds the camera, HUD and input, and render(float) updates and draws each frame.
 */
public class GameScreen implements Screen {

	LevelHud hud;
	public ExtendViewport viewport;
	public OrthographicCamera camera;
	InputMultiplexer inputMultiplexer;
	TouchDragInput touchInput;
	private Vector2 worldSize = new Vector2(400f, 400f);
	/**
	 * updateCamera clamps camera.zoom into minZoom..maxZoom every frame.
	 */
	private float minZoom = 0.7f;
	private float maxZoom = 3f;
	/**
	 * LevelSpawnCallback also reads this and releases newly spawned blocks at once while it is
	 * true.
	 */
	public boolean running = false;
    /**
     * Shared source for cloud choice, cloud scale and each CloudDriftAction's speed offset.
     */
    Random random = new Random();
	/**
	 * Updated in updateGame and drawn after worldStage with the stage's batch.
	 */
	EffectManager2 breakEffects;
	
	MainMenuScreen menuScreen;
	LevelLayout levelData;
	Assets assets;
	PhysicsWorld world;
	ObjectFactory objectFactory;
	Stage worldStage;
	Skin skin;
	Image worldImage;
	ObjectGroup sceneLayer;
	CameraController cameraController;
	BodyCleaner bodyCleaner;

	public GameScreen(MainMenuScreen game, LevelLayout levelLayout,
			Assets assets)
	{
		this.breakEffects = new EffectManager2(assets);
		this.menuScreen = game;
		this.levelData = levelLayout;
		this.assets = assets;
		world = new PhysicsWorld(levelData);
		worldStage = new Stage();
		skin = new Skin();
		// The level texture is chosen by the physics world's groundName. Linear filtering smooths
		// it when the camera zoom scales it.
		Sprite levelTexture = assets.loadLevel(world.groundName);
		levelTexture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		skin.add("world", levelTexture);
		
		// Call order is draw order, because each helper adds its actors to worldStage in turn.
		addParallaxLayers();
		addClouds();
		addLevelFills();
		worldImage = new Image(skin.getDrawable("world"));
		worldImage.setTouchable(Touchable.disabled);
		worldStage.addActor(worldImage);
		addBottomFloor();
		sceneLayer = new ObjectGroup(world);
		cameraController = new CameraController(world, this);
		objectFactory = new ObjectFactory(cameraController, assets, world, worldStage);
		bodyCleaner = new BodyCleaner(this, worldStage, world);
		// The screen registers itself as the world's controller only after all helpers exist.
		world.setController(this);
		
	}



	/**
	 * Adds one decorative side image at each edge of the level. Worlds 1, 2 and 3 pick town, park
	 * and junkyard art, and any other world falls back to town. The right side uses seed world +
	 * level, and each image is randomly mirrored.
	 */
	private void addLevelFills() {

				
		// right hand
		Sprite tex;

		if (levelData.world == 1)
		{
			tex =  assets.pickTownSide(levelData.world
					+ levelData.level);
		}
		else if (levelData.world == 2)
		{
			tex =  assets.pickParkSide(levelData.world
					+ levelData.level);
		}
		else if (levelData.world == 3)
		{
			tex =  assets.pickJunkyardSide(levelData.world
					+ levelData.level);
		}
		else
		{
			tex =  assets.pickTownSide(levelData.world
					+ levelData.level);
		}		
				
		tex.flip(assets.random.nextBoolean(), false);
		skin.add("levelRightSideFill", tex);
		Image side0 = new Image(skin.getDrawable("levelRightSideFill"));
		// Right fill sits at x 1100 on the ground line.
		side0.setPosition(2000f - 900f, 0f);
		side0.setScale(1f);
		worldStage.addActor(side0);

		// left hand

		int leftFillSeed = levelData.world + levelData.level * 1000 * levelData.level;

		// leftFillSeed differs from the right side's seed unless level is 0. For world 2, level 3
		// it is 2 + 3*1000*3 = 9002 against 5.
		if (levelData.world == 1)
		{
			tex =  assets.pickTownSide(leftFillSeed);
		}
		else if (levelData.world == 2)
		{
			tex =  assets.pickParkSide(leftFillSeed);
		}
		else if (levelData.world == 3)
		{
			tex =  assets.pickJunkyardSide(leftFillSeed);
		}
		else
		{
			tex =  assets.pickTownSide(leftFillSeed);
		}		
				
		tex.flip(assets.random.nextBoolean(), false);
		skin.add("levelLeftSideFill", tex);
		Image side1 = new Image(skin.getDrawable("levelLeftSideFill"));
		// Left fill sits at x -812.
		side1.setPosition(-2000f + 1188f, 0f);
		side1.setScale(1f);
		worldStage.addActor(side1);
	}



	/**
	 * Lays ground tiles edge to edge from x -2100 at y -256, then builds one body covering them.
	 * Its half-width is i tile widths in meters over 2, and its centre x is -2100 in meters plus
	 * that half-width, so its edges line up with the tile row. Tile size comes from the last image
	 * created.
	 */
	private void addBottomFloor() {
		float width = 0f;
		float height = 0f;
		
		int i = 0;

		// i is declared outside the loop, so afterwards it holds 9, the tile count used to size
		// the body.
		for (i=0;i<=8;i++)
		{
			Sprite fillTex;

			if (levelData.world == 1)
			{
				fillTex =  assets.pickTownGround(levelData.world + levelData.level);
			}
			else if (levelData.world == 2)
			{
				fillTex =  assets.pickParkGround(levelData.world + levelData.level);
			}
			else if (levelData.world == 3)
			{
				fillTex =  assets.pickJunkyardGround(levelData.world + levelData.level);
			}
			else
			{
				fillTex =  assets.pickTownGround(levelData.world + levelData.level);
			}

			skin.add("levelBottomFill", fillTex);
			Image groundFill = new Image(skin.getDrawable("levelBottomFill"));
			width = groundFill.getWidth();
			height = groundFill.getHeight();
			// With tiles 512 wide, tile 8 starts at -2100 + 8*512 = 1996.
			groundFill.setPosition((-2100f) + i * groundFill.getWidth(), -256f);
			groundFill.setScale(1f);
			worldStage.addActor(groundFill);			
		}
		
		// static body spanning all the ground tiles
		Body groundBody = world.createBody(true, (i * (width/ PhysicsWorld.pixelsPerMeter)/2f), ((height/ PhysicsWorld.pixelsPerMeter)/2f), (-2100f/ PhysicsWorld.pixelsPerMeter) + ((i*(width/ PhysicsWorld.pixelsPerMeter))/2), (-256f/ PhysicsWorld.pixelsPerMeter) + ((height/ PhysicsWorld.pixelsPerMeter)/2f), 0f, 0f, 0f, 0f, 0f, 1f, 0f, false, null, 30f, 0f, 0f);
		// The ground body carries a Block as its user data like other bodies.
		groundBody.setUserData(new Block(groundBody));
	}

	/**
	 * Creates 16 clouds from three atlas sprites. Each gets a scale in [0.8, 2.4), a height in
	 * [300, 956) and its own CloudDriftAction.
	 */
	private void addClouds() {
		Sprite cloud1Texture = assets.atlas.createSprite("cloud1");
		Sprite cloud2Texture = assets.atlas.createSprite("cloud2");
		Sprite cloud3Texture = assets.atlas.createSprite("cloud3");

		skin.add("cloud1", cloud1Texture);
		skin.add("cloud2", cloud2Texture);
		skin.add("cloud3", cloud3Texture);

		int numberOfClouds = 16;
		// 4700 / 16 = 293.75, used as the slot width here and as the respawn spacing in
		// CloudDriftAction.
		float cloudWidth = Math.abs(-4700f / numberOfClouds);

		for (int i = 0; i < numberOfClouds; i++) {
			Image cloud = new Image(pickCloud());
			cloud.setScale(0.8f + random.nextFloat() * 1.6f);
			// The factor in [0.5, 1.5) scales the slot position about 0, so cloud 0 lands anywhere
			// from -3150 to -1050.
			cloud.setPosition((-2100f + i * cloudWidth)
					* ((float) Math.random()+0.5f), (float) (300.0 + (Math.random() * 656.0)));
			cloud.addAction(new CloudDriftAction(this, cloud, cloudWidth));
			worldStage.addActor(cloud);						
		}
	}

	private Drawable pickCloud() {
		// nextInt(3) + 1 yields 1 to 3, matching the cloud1 to cloud3 entries that addClouds
		// registers before calling this.
		int cloudNumber = random.nextInt(3) + 1;
		return skin.getDrawable("cloud" + cloudNumber);
	}

	/**
	 * Places three copies of the world's parallax art side by side at scale 3.3. For a texture
	 * 1000 wide, the start is -1000*3*1.65 = -4950 and copies begin at -4950, -1650 and 1650, each
	 * exactly one scaled width apart.
	 */
	private void addParallaxLayers() {

		//background

		for (int i = 0; i <= 2; i++) {
			Sprite tex;

			if (levelData.world == 1)
			{
				tex = assets.atlas.createSprite("parallaxCity");
			}
			else if (levelData.world == 2)
			{
				tex = assets.atlas.createSprite("parallaxCity_Park");
			}
			else if (levelData.world == 3)
			{
				tex = assets.atlas.createSprite("parallaxJunkyard");
			}
			else
			{
				tex = assets.atlas.createSprite("parallaxCity");
			}
				
			float widthPlusOffset = -(tex.getWidth() * 3f * 1.65f);
			skin.add("parallax", tex);
			Image parallaxLayer = new Image(skin.getDrawable("parallax"));
			widthPlusOffset += parallaxLayer.getWidth() * 3.3f * i;
			parallaxLayer.setPosition(widthPlusOffset, -500f);
			parallaxLayer.setScale(3.3f);
			// ParallaxAction receives the starting x as its base and shifts the layer from there
			// each act.
			parallaxLayer.addAction(new ParallaxAction(this, widthPlusOffset,
					parallaxLayer));

			worldStage.addActor(parallaxLayer);
		}
		
	}

	@Override
	public void show() {

		// Uses objectFactory, worldImage and world from the constructor. render(float) and
		// resize(int, int) depend on camera, viewport, touchInput and hud created here, so this
		// must run first.
		assets.playSound("beginLevel").play();
		assets.mainMenuMusic.pause();
		objectFactory.addListeners(this.levelData, worldStage, this);

		camera = new OrthographicCamera();
		camera.zoom = maxZoom;
		camera.update();
		// The viewport keeps at least 800 by 480 world units visible and can widen up to 1600.
		viewport = new ExtendViewport(800f, 480f, camera);
		viewport.setWorldSize(800f, 480f);
		viewport.setMaxWorldWidth(800f * 2);
		worldStage.setViewport(viewport);
		
		// The HUD is built once the viewport is set and gets the same stage and object factory.
		hud = new LevelHud(this, assets, worldStage, objectFactory, this.levelData);
		
		// The level image is positioned, pivoted and rotated to match the ground body's placement
		// and angle.
		worldImage.setPosition(world.groundCenter.x,
				world.groundCenter.y);
		worldImage.setOrigin(world.groundPosition.x,
				world.groundPosition.y);
		worldImage.setRotation(world.groundBody.getAngle() * MathUtils.radiansToDegrees);
		worldImage.setSize(800f * 1f, 800f * 1f);

		// Processors are tried in this order, and one that handles an event stops it from reaching
		// the later ones. HUD widgets therefore take touches before the world stage, and gestures
		// come last.
		inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(hud.uiStage);
		inputMultiplexer.addProcessor(hud.inputHandler);
		inputMultiplexer.addProcessor(worldStage);
		touchInput = new TouchDragInput();
		inputMultiplexer.addProcessor(new GestureDetector(touchInput));
		Gdx.input.setInputProcessor(inputMultiplexer);
		// The level's start values replace the maxZoom set above. updateCamera clamps them on the
		// first frame.
		camera.position.x = levelData.cameraStartX;
		camera.position.y = levelData.cameraStartY;
		camera.zoom = levelData.startZoom;		
	}

	@Override
	public void render(float delta) {

        // When Gdx.app.getVersion() is 0 (the desktop), frames longer than 0.1 s are skipped entirely, with no update and no
        // draw. Otherwise every frame runs.
        if (Gdx.app.getVersion() == 0 && delta <= 0.1f || Gdx.app.getVersion() != 0) {
            updateGame(delta);

            Gdx.gl.glClearColor(0.118f, 0.565f, 1, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            camera.update();
            // Entities update after the camera and before drawing, using the running flag.
            objectFactory.updateEntities(levelData, delta, running);
            worldStage.draw();
            // Break effects use the stage's batch after the stage draws, so they appear over the
            // world.
            breakEffects.render(worldStage.getBatch(),delta );

            // The HUD renders last, above everything in the world.
            hud.render(delta);
        }
	}
	
	public void updateGame(float delta)
	{
		hud.update(delta);
		// Physics steps before the stage acts.
		world.stepWorld();
		cameraController.update(delta);
		// Stage actions run before updateCamera, so ParallaxAction sees the camera position from
		// before this frame's pan and zoom.
		worldStage.act(delta);
		updateCamera();
		// Marked bodies are destroyed only after the world step has finished.
		bodyCleaner.destroyMarked();
		breakEffects.update(delta);
		// Reset comes last, so gesture flags from one frame's input are applied exactly once.
		touchInput.reset();
	}

	private void updateCamera() {
		if (touchInput.dragged) {
			// Panning scales with zoom: at camera.zoom 2, a velocity of 100 moves the camera 260
			// units.
			camera.position.x += touchInput.velocityX * (camera.zoom * 1.3f);
				camera.position.y += touchInput.velocityY * (camera.zoom * 1.3f);
		}
		
		// Pinch flags take precedence. pointer (the scroll amount) is only consumed when no pinch flag is set, so
		// otherwise it carries over to a later frame.
		if (touchInput.zoomedIn) {
			camera.zoom -= touchInput.zoomRate * touchInput.pinchDistance; 
		} else if (touchInput.zoomedOut) {
			camera.zoom += touchInput.zoomRate * touchInput.pinchDistance;
		} else if (hud.inputHandler.scrollAmount > 0) {
			camera.zoom += 0.1f;
			hud.inputHandler.scrollAmount = 0;
		} else if (hud.inputHandler.scrollAmount < 0) {
			camera.zoom -= 0.1f;
			hud.inputHandler.scrollAmount = 0;
		}

		// Clamping follows every adjustment. Scrolling out from 2.95 gives 3.05, which is cut back
		// to 3.
		if (camera.zoom > maxZoom) {
			camera.zoom = maxZoom;
		}

		if (camera.zoom < minZoom) {
			camera.zoom = minZoom;
		}

		// The camera centre is held within x 0 to 800 and y -100 to 1300.
		if (camera.position.x < 0) {
			camera.position.x = 0;
		}

		if (camera.position.x > 800) {
			camera.position.x = 800;
		}

		if (camera.position.y < -100) {
			camera.position.y = -100;
		}

		if (camera.position.y > 1300) {
			camera.position.y = 1300;
		}
	}



	@Override
	public void resize(int width, int height) {

		this.viewport.update(width, height);
		// Gives touchInput the screen size it divides pan distances by.
		touchInput.setViewport(width,height);
		hud.resize(width, height);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

	}

	public void dispose() {
		// Bodies are removed through bodyCleaner before the Box2D world itself is disposed.
		bodyCleaner.destroyAll();
		world.world.dispose();
		worldStage.dispose();
	
	}

}
