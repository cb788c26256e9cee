package com.ixmeto.timefixtim;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.Random;

/**
 * Level play screen. The constructor builds backdrop actors and the ground body, the no-argument
 * a() builds the camera, HUD and input, and a(float) updates and draws each frame.
 */
public class GameScreen implements com.badlogic.gdx.t {

	LevelHud hud;
	public com.badlogic.gdx.utils.c.a stage;
	public com.badlogic.gdx.graphics.m camera;
	com.badlogic.gdx.p inputMultiplexer;
	TouchDragInput touchInput;
	private com.badlogic.gdx.math.i worldSize = new com.badlogic.gdx.math.i(400f, 400f);
	private float minZoom = 0.7f;
	private float maxZoom = 3f;
	public boolean paused = false;
    Random random = new Random();
	EffectManager2 shakeEffects;
	
	MainMenuScreen game;
	LevelLayout levelData;
	Assets assets;
	PhysicsWorld world;
	ObjectFactory levelLoader;
	com.badlogic.gdx.f.a.j stage2;
	com.badlogic.gdx.f.a.b.m regionIndex;
	com.badlogic.gdx.f.a.b.f worldImage;
	ObjectGroup sceneLayer;
	CameraController cameraController;
	BodyCleaner overlayController;

	public GameScreen(MainMenuScreen game, LevelLayout levelLayout,
			Assets assets)
	{
		this.shakeEffects = new EffectManager2(assets);
		this.game = game;
		this.levelData = levelLayout;
		this.assets = assets;
		// world must exist first: its groundName picks the level texture, and the helpers and
		// controllers below take it.
		world = new PhysicsWorld(levelData);
		stage2 = new com.badlogic.gdx.f.a.j();
		regionIndex = new com.badlogic.gdx.f.a.b.m();
		com.badlogic.gdx.graphics.g2d.aa levelTexture = assets.loadLevel(world.groundName);
		levelTexture.k().a(com.badlogic.gdx.graphics.w.Linear, com.badlogic.gdx.graphics.w.Linear);
		regionIndex.a("world", levelTexture);
		
		addParallaxLayers();
		addClouds();
		addLevelFills();
		worldImage = new com.badlogic.gdx.f.a.b.f(regionIndex.e("world"));
		worldImage.a(com.badlogic.gdx.f.a.l.disabled);
		stage2.b(worldImage);
		addBottomFloor();
		sceneLayer = new ObjectGroup(world);
		cameraController = new CameraController(world, this);
		levelLoader = new ObjectFactory(cameraController, assets, world, stage2);
		overlayController = new BodyCleaner(this, stage2, world);
		world.setController(this);
		
	}



	private void addLevelFills() {

				
		// right hand
		com.badlogic.gdx.graphics.g2d.aa tex;

		// World numbers other than 1–3 fall back to the town set. The argument is world + level,
		// e.g. world 2 level 3 passes 5.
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
				
		tex.a(assets.random.nextBoolean(), false);
		regionIndex.a("levelRightSideFill", tex);
		com.badlogic.gdx.f.a.b.f side0 = new com.badlogic.gdx.f.a.b.f(regionIndex.e("levelRightSideFill"));
		// The right fill is placed at x 1100 and the left fill at x -812.
		side0.a(2000f - 900f, 0f);
		side0.f(1f);
		stage2.b(side0);

		// left hand

		int theSeedYeah = levelData.world + levelData.level * 1000 * levelData.level;

		if (levelData.world == 1)
		{
			tex =  assets.pickTownSide(theSeedYeah);
		}
		else if (levelData.world == 2)
		{
			tex =  assets.pickParkSide(theSeedYeah);
		}
		else if (levelData.world == 3)
		{
			tex =  assets.pickJunkyardSide(theSeedYeah);
		}
		else
		{
			tex =  assets.pickTownSide(theSeedYeah);
		}		
				
		tex.a(assets.random.nextBoolean(), false);
		regionIndex.a("levelLeftSideFill", tex);
		com.badlogic.gdx.f.a.b.f side1 = new com.badlogic.gdx.f.a.b.f(regionIndex.e("levelLeftSideFill"));
		side1.a(-2000f + 1188f, 0f);
		side1.f(1f);
		stage2.b(side1);
	}



	private void addBottomFloor() {
		float width = 0f;
		float height = 0f;
		
		int i = 0;

		// Nine tiles (i = 0..8) start at x -2100. The loop leaves i at 9, and the ground body
		// below uses it as the tile count. width and height come from the last tile.
		for (i=0;i<=8;i++)
		{
			com.badlogic.gdx.graphics.g2d.aa fillTex;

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

			regionIndex.a("levelBottomFill", fillTex);
			com.badlogic.gdx.f.a.b.f groundFill = new com.badlogic.gdx.f.a.b.f(regionIndex.e("levelBottomFill"));
			width = groundFill.m();
			height = groundFill.n();
			groundFill.a((-2100f) + i * groundFill.m(), -256f);
			groundFill.f(1f);
			stage2.b(groundFill);			
		}
		
		// static body spanning all the ground tiles
		Body groundBody = world.createBody(true, (i * (width/ PhysicsWorld.pixelsPerMeter)/2f), ((height/ PhysicsWorld.pixelsPerMeter)/2f), (-2100f/ PhysicsWorld.pixelsPerMeter) + ((i*(width/ PhysicsWorld.pixelsPerMeter))/2), (-256f/ PhysicsWorld.pixelsPerMeter) + ((height/ PhysicsWorld.pixelsPerMeter)/2f), 0f, 0f, 0f, 0f, 0f, 1f, 0f, false, null, 30f, 0f, 0f);
		groundBody.a(new Block(groundBody));
	}

	private void addClouds() {
		com.badlogic.gdx.graphics.g2d.aa cloud1Texture = assets.atlas.b("cloud1");
		com.badlogic.gdx.graphics.g2d.aa cloud2Texture = assets.atlas.b("cloud2");
		com.badlogic.gdx.graphics.g2d.aa cloud3Texture = assets.atlas.b("cloud3");

		regionIndex.a("cloud1", cloud1Texture);
		regionIndex.a("cloud2", cloud2Texture);
		regionIndex.a("cloud3", cloud3Texture);

		int numberOfClouds = 16;
		// Slot spacing is 4700 / 16 = 293.75.
		float cloudWidth = Math.abs(-4700f / numberOfClouds);

		for (int i = 0; i < numberOfClouds; i++) {
			com.badlogic.gdx.f.a.b.f cloud = new com.badlogic.gdx.f.a.b.f(pickCloud());
			// Cloud scale falls between 0.8 and 2.4.
			cloud.f(0.8f + random.nextFloat() * 1.6f);
			// The slot x is multiplied by 0.5–1.5, so clouds are jittered and can overlap. y falls
			// between 300 and 956.
			cloud.a((-2100f + i * cloudWidth)
					* ((float) Math.random()+0.5f), (float) (300.0 + (Math.random() * 656.0)));
			cloud.a(new CloudDriftAction(this, cloud, cloudWidth));
			stage2.b(cloud);						
		}
	}

	private com.badlogic.gdx.f.a.c.f pickCloud() {
		// Returns 1..3, matching the three cloud keys registered in addClouds.
		int cloudNumber = random.nextInt(3) + 1;
		return regionIndex.e("cloud" + cloudNumber);
	}

	private void addParallaxLayers() {

		//background

		for (int i = 0; i <= 2; i++) {
			com.badlogic.gdx.graphics.g2d.aa tex;

			if (levelData.world == 1)
			{
				tex = assets.atlas.b("parallaxCity");
			}
			else if (levelData.world == 2)
			{
				tex = assets.atlas.b("parallaxCity_Park");
			}
			else if (levelData.world == 3)
			{
				tex = assets.atlas.b("parallaxJunkyard");
			}
			else
			{
				tex = assets.atlas.b("parallaxCity");
			}
				
			float widthPlusOffset = -(tex.d() * 3f * 1.65f);
			regionIndex.a("parallax", tex);
			com.badlogic.gdx.f.a.b.f parallaxLayer = new com.badlogic.gdx.f.a.b.f(regionIndex.e("parallax"));
			// Three copies are laid side by side; 3.3 matches the scale set on the next lines.
			widthPlusOffset += parallaxLayer.m() * 3.3f * i;
			parallaxLayer.a(widthPlusOffset, -500f);
			parallaxLayer.f(3.3f);
			parallaxLayer.a(new ParallaxAction(this, widthPlusOffset,
					parallaxLayer));

			stage2.b(parallaxLayer);
		}
		
	}

	@Override
	public void a() {

		// Uses levelLoader, worldImage and world from the constructor. a(float) and a(int, int)
		// depend on camera, stage, touchInput and hud created here, so this must run first.
		assets.playSound("beginLevel").a();
		assets.mainMenuMusic.b();
		levelLoader.addListeners(this.levelData, stage2, this);

		camera = new com.badlogic.gdx.graphics.m();
		camera.m = maxZoom;
		camera.a();
		stage = new com.badlogic.gdx.utils.c.a(800f, 480f, camera);
		stage.a(800f, 480f);
		stage.a(800f * 2);
		stage2.a(stage);
		
		hud = new LevelHud(this, assets, stage2, levelLoader, this.levelData);
		
		worldImage.a(world.groundCenter.d,
				world.groundCenter.e);
		worldImage.d(world.groundPosition.d,
				world.groundPosition.e);
		// 57.295776 is 180/π, converting the body angle from radians to degrees.
		worldImage.g(world.groundBody.b() * 57.295776f);
		worldImage.c(800f * 1f, 800f * 1f);

		inputMultiplexer = new com.badlogic.gdx.p();
		inputMultiplexer.a(hud.uiStage);
		inputMultiplexer.a(hud.inputHandler);
		inputMultiplexer.a(stage2);
		touchInput = new TouchDragInput();
		inputMultiplexer.a(new com.badlogic.gdx.d.a(touchInput));
		com.badlogic.gdx.h.d.a(inputMultiplexer);
		camera.a.a = levelData.width;
		camera.a.b = levelData.height;
		// The starting zoom is density, not maxZoom. It is only clamped to 0.7–3 on the first
		// updateCamera.
		camera.m = levelData.density;		
	}

	@Override
	public void a(float delta) {

        // When h.a.d() is 0, frames longer than 0.1 s are skipped entirely, with no update and no
        // draw. Otherwise every frame runs.
        if (com.badlogic.gdx.h.a.d() == 0 && delta <= 0.1f || com.badlogic.gdx.h.a.d() != 0) {
            updateGame(delta);

            com.badlogic.gdx.h.g.glClearColor(0.118f, 0.565f, 1, 1);
            com.badlogic.gdx.h.g.glClear(16384);

            camera.a();
            levelLoader.updateEntities(levelData, delta, paused);
            stage2.a();
            shakeEffects.render(stage2.i(),delta );

            hud.render(delta);
        }
	}
	
	public void updateGame(float delta)
	{
		hud.update(delta);
		world.stepWorld();
		cameraController.update(delta);
		stage2.a(delta);
		updateCamera();
		overlayController.destroyMarked();
		shakeEffects.update(delta);
		// Reset runs last so updateCamera has already used this frame's drag and zoom flags.
		touchInput.reset();
	}

	private void updateCamera() {
		if (touchInput.dragged) {
			// Panning scales with zoom: at camera.m 2, a velocity of 100 moves the camera 260
			// units.
			camera.a.a += touchInput.velocityX * (camera.m * 1.3f);
				camera.a.b += touchInput.velocityY * (camera.m * 1.3f);
		}
		
		// Pinch flags take precedence. pointer (the scroll amount) is only consumed when no pinch flag is set, so
		// otherwise it carries over to a later frame.
		if (touchInput.zoomedIn) {
			camera.m -= touchInput.decayRate * touchInput.scale; 
		} else if (touchInput.zoomedOut) {
			camera.m += touchInput.decayRate * touchInput.scale;
		} else if (hud.inputHandler.pointer > 0) {
			camera.m += 0.1f;
			hud.inputHandler.pointer = 0;
		} else if (hud.inputHandler.pointer < 0) {
			camera.m -= 0.1f;
			hud.inputHandler.pointer = 0;
		}

		// Clamping after every change keeps pinch, scroll and the initial density within 0.7–3.
		if (camera.m > maxZoom) {
			camera.m = maxZoom;
		}

		if (camera.m < minZoom) {
			camera.m = minZoom;
		}

		// The camera position is kept within x 0..800 and y -100..1300.
		if (camera.a.a < 0) {
			camera.a.a = 0;
		}

		if (camera.a.a > 800) {
			camera.a.a = 800;
		}

		if (camera.a.b < -100) {
			camera.a.b = -100;
		}

		if (camera.a.b > 1300) {
			camera.a.b = 1300;
		}
	}



	@Override
	public void a(int width, int height) {

		this.stage.a(width, height);
		// The screen size in pixels becomes the drag sensitivity.
		touchInput.setViewport(width,height);
		hud.resize(width, height);
	}

	@Override
	public void b() {

	}

	@Override
	public void c() {

	}

	@Override
	public void d() {

	}

	public void e() {
		overlayController.destroyAll();
		world.world.c();
		stage2.c();
	
	}

}
