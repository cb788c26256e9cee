package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.utils.a_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Heads-up display for the level. It shows the buttons and controls for placing blocks, the menu and
 * result dialogs, and popup messages.
 */

public class LevelHud {

    private ArrayList<com.badlogic.gdx.f.a.b.a> blockButtons;
    private com.badlogic.gdx.f.a.b.g menuButton;
    private com.badlogic.gdx.f.a.b.g retryButton;
    private com.badlogic.gdx.f.a.b.g hudButton;
	com.badlogic.gdx.f.a.b.a menuActor;
	Block selectedBlock;
	
	float startTime = 0f;
	float lastTime = 0f;	
	com.badlogic.gdx.math.j tempVector = new com.badlogic.gdx.math.j();
	boolean inputEnabled = true;
	TreeMap<BlockType, Integer> blockCounts;
	private boolean resetPending = true;
	final com.badlogic.gdx.f.a.e menuGroup = new com.badlogic.gdx.f.a.e();
	final com.badlogic.gdx.f.a.e overlayGroup = new com.badlogic.gdx.f.a.e();
	
	LevelLayout level;
	GameScreen session;
	PhysicsWorld world;
	Assets assets;
	ObjectFactory screenNavigator;
	com.badlogic.gdx.f.a.j inputStage;
	EffectManager3 blockRenderer;
	EffectManager popupQueue;
	
	com.badlogic.gdx.f.a.b.m skin;
	com.badlogic.gdx.graphics.g2d.e titleFont;
	com.badlogic.gdx.f.a.b.f starEnabledImage;
	com.badlogic.gdx.f.a.b.f starDisabledImage;
	com.badlogic.gdx.f.a.b.f trophyLitImage;
	com.badlogic.gdx.f.a.b.f trophyUnlitImage;	
	com.badlogic.gdx.f.a.j uiStage; // for rendering	
	com.badlogic.gdx.graphics.g2d.ab spriteBatch;	
	ButtonPanel inputListener;
	private int totalBlocks = 0;
	private int placedBlocks = 0;
	boolean cameraReset = false;
	boolean finished = false;
	float elapsedSeconds = 0;
	
	float maxSeconds = 0;
	com.badlogic.gdx.math.j tempVector2 = new com.badlogic.gdx.math.j();
	FixtureCollector timer = new FixtureCollector();
	com.badlogic.gdx.math.i tempRect = new com.badlogic.gdx.math.i();
	com.badlogic.gdx.graphics.b textColor = new com.badlogic.gdx.graphics.b(1f,1f,1f,1f);
	StringBuffer timeLabel = new StringBuffer("Time Left:  ");
	StringBuffer scoreLabel = new StringBuffer();
	
	float elapsedTime = 0;
	private boolean resultShown = false;
	com.badlogic.gdx.graphics.m camera;
	public com.badlogic.gdx.utils.c.a viewport;
	public TouchInputHandler inputHandler;
	TextEffectManager effects;
	
	
	
	/**
	 * Builds the heads-up display with buttons and item controls 
	 */
	
	public LevelHud(final GameScreen session, final Assets assets, final com.badlogic.gdx.f.a.j stage, final ObjectFactory screenNavigator, LevelLayout levelLayout) {			

		// level must be set before loadBlockCounts and layoutHud, which both read it.
		this.level = levelLayout;		
		this.session = session;
		world = session.world;
		this.assets = assets;
		this.screenNavigator = screenNavigator;
		inputStage = stage; // input stage
		blockRenderer = new EffectManager3(assets);
		popupQueue = new EffectManager(blockRenderer);
		skin = new com.badlogic.gdx.f.a.b.m();	
		
		// Each icon is registered under the same name as its atlas region. createBlockButton looks
		// these names up again, so a renamed icon has to change in both places.
		skin.a("woodBlock_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("woodBlock_Icon")));		
		skin.a("triangle_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("triangle_Icon")));		
		skin.a("rubberblock_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("rubberblock_Icon")));		
		skin.a("spongeSmall_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("spongeSmall_Icon")));	
		skin.a("spongeMedium_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("spongeMedium_Icon")));	
		skin.a("woodPlankShort_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("woodPlankShort_Icon")));
		skin.a("woodPlankLong_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("woodPlankLong_Icon")));	
		skin.a("woodRimMedium_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("woodRimMedium_Icon")));		
		skin.a("woodFloaterMedium_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("woodFloaterMedium_Icon")));		
		skin.a("slimeGreen_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("slimeGreen_Icon")));
		skin.a("hookBeamDoubleSideMedium_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("hookBeamDoubleSideMedium_Icon")));
		skin.a("hookBeamDoubleSideLong_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("hookBeamDoubleSideLong_Icon")));
		skin.a("steelBeamShort_Hook_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("steelBeamShort_Hook_Icon")));
		skin.a("steelBeamMedium_Hook_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("steelBeamMedium_Hook_Icon")));
		skin.a("steelBeamLong_Hook_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("steelBeamLong_Hook_Icon")));
		skin.a("metalWeight_Hook_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("metalWeight_Hook_Icon")));
		skin.a("hookRightSide_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("hookRightSide_Icon")));		
		skin.a("hookLeftSide_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("hookLeftSide_Icon")));
		skin.a("hookDoubleSide_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("hookDoubleSide_Icon")));
		skin.a("steelBeamBlock_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("steelBeamBlock_Icon")));
		skin.a("steelBeamMedium_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("steelBeamMedium_Icon")));		
		skin.a("steelBeamLong_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("steelBeamLong_Icon")));		
		skin.a("woodRimLong_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("woodRimLong_Icon")));		
		skin.a("cannon_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("cannon_Icon")));
		skin.a("slimeCannon_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("slimeCannon_Icon")));
		skin.a("metalWeight_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("metalWeight_Icon")));
		skin.a("bomb_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("bomb_Icon")));		
		skin.a("tnt_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("tnt_Icon")));
		skin.a("rubberblock_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("rubberblock_Icon")));
		skin.a("rubberBlockMediumFloating_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("rubberBlockMediumFloating_Icon")));		
		skin.a("iceblock_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("iceblock_Icon")));		
		skin.a("shredder_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("shredder_Icon")));
		skin.a("conveyorBeltRollClockwise_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("conveyorBeltRollClockwise_Icon")));		
		skin.a("conveyorBeltRollAntiClockwise_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("conveyorBeltRollAntiClockwise_Icon")));			
		
		skin.a("steelRimMediumTurner_Clockwise_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("steelRimMediumTurner_Clockwise_Icon")));
		skin.a("steelRimMediumTurner_AntiClockwise_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("steelRimMediumTurner_AntiClockwise_Icon")));
		skin.a("steelRimLongTurner_Clockwise_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("steelRimLongTurner_Clockwise_Icon")));
		skin.a("steelRimLongTurner_AntiClockwise_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("steelRimLongTurner_AntiClockwise_Icon")));
		
		skin.a("trophy_lit", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("trophy_lit")));
		skin.a("trophy_unlit", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("trophy_unlit")));
		
		
		
		skin.a("buttonCamera_Icon", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("buttonCamera_Icon")));
		skin.a("buttonRotate", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("buttonRotate")));
		skin.a("buttonPlayTime", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("buttonPlayTime")));
		skin.a("buttonMenu", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("buttonMenu")));
		skin.a("buttonTryAgain", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("buttonTryAgain")));
		skin.a("buttonPatch", assets.buttonPatch);
		skin.a("buttonDarkPatch", assets.buttonDarkBatch);
		skin.a("buttonDarkPatchMini", assets.buttonDarkBatchMini);
		skin.a("windowPatch", assets.buttonPatch);
		skin.a("windowPatch_Town", assets.windowPatchTown);
		
		skin.a("test", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("test")));
		skin.a("fontMainMenu", assets.titleFont, com.badlogic.gdx.graphics.g2d.e.class);
		skin.a("fontSpecialCharacters", assets.mediumFont, com.badlogic.gdx.graphics.g2d.e.class);		
		skin.a("windowPatch", assets.windowPatch);

		skin.a("bigStarDisabled", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("bigStarDisabled")));
		skin.a("bigStarEnabled", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("bigStarEnabled")));
		
		titleFont = skin.a("fontMainMenu", com.badlogic.gdx.graphics.g2d.e.class);		
		
		starEnabledImage = new com.badlogic.gdx.f.a.b.f(skin.a("bigStarEnabled", com.badlogic.gdx.f.a.c.f.class));
		starDisabledImage = new com.badlogic.gdx.f.a.b.f(skin.a("bigStarDisabled", com.badlogic.gdx.f.a.c.f.class));
		trophyLitImage = new com.badlogic.gdx.f.a.b.f(skin.a("trophy_lit", com.badlogic.gdx.f.a.c.f.class));
		trophyUnlitImage = new com.badlogic.gdx.f.a.b.f(skin.a("trophy_unlit", com.badlogic.gdx.f.a.c.f.class));
        
        uiStage = new com.badlogic.gdx.f.a.j();
        spriteBatch = new com.badlogic.gdx.graphics.g2d.ab();
        inputListener = new ButtonPanel(this);
        uiStage.b(inputListener);        
		
		this.camera = new com.badlogic.gdx.graphics.m();		
		// The HUD stage uses a fixed 800 by 480 virtual size. resize only passes the new screen
		// size to this viewport, so the HUD positions in this class stay in those units.
		this.viewport = new com.badlogic.gdx.utils.c.a(800f, 480f, camera);
		uiStage.a(viewport);
		inputHandler = new TouchInputHandler(this);


		// blockCounts must exist before layoutHud below, because buildBlockButtons iterates over
		// it.
		loadBlockCounts(level);
		
        menuActor = createMenuButton();
        stage.d(menuActor); 

        // createPlayTimeButton and createCameraButton both assign hudButton, so after both calls
        // the field holds the camera button. Each one was added to overlayGroup when it was
        // created.
        createRetryButton();
        createPlayTimeButton();
        createCameraButton();
        
        menuGroup.b(retryButton);
        menuGroup.a(false);
        uiStage.b(menuGroup);
        
        
        // layoutHud reads hudButton and menuButton, so it must follow the create calls above.
        layoutHud();
        effects = new TextEffectManager();
        
		StringBuilder timerText = new StringBuilder();
        
        // A level number above 0 shows "Level n" in green. A number of 0 or below is treated as a
        // challenge and shown in gold with only its name.
        if(level.level > 0) {
        	popupQueue.add(new TimedEffect("Level " + level.level + "\n" + level.getLevelName(), assets.bigFont, new com.badlogic.gdx.graphics.b(0.02f, 0.78f, 0.01f ,1f), 1,
        			0f, 180, 4f, null, 0f, 100, 1f, null, null)); 
        } else {
        	popupQueue.add(new TimedEffect("Challenge:\n" + level.getLevelName(), assets.bigFont, new com.badlogic.gdx.graphics.b(1f, 0.843f, 0.0f ,1f), 1,
        			0f, 180, 4f, null, 0f, 100, 1f, null, null)); 
        }
        
        
        // The play guide opens only on world 1 level 1 and world 2 level 2, matching the two
        // worlds showPlayGuide has images for.
        if( (session.levelData.world == 1 && session.levelData.level == 1) || (session.levelData.world == 2 && session.levelData.level == 2) ) {        	
        	showPlayGuide(session.levelData.world);
        }

	}
	
	/**
	 * Initialise HUD buttons and add them to the stage
	 */
	private void layoutHud() {
		
		// layoutHud runs from the constructor and again from resetState, so it must cope with a
		// HUD that already has buttons. buildBlockButtons below replaces the whole block button
		// list.
		overlayGroup.a();
		
		hudButton.a();
		menuButton.a();
		
		// blockButtons is still null on the first call from the constructor, since loadBlockCounts
		// builds no buttons.
		if(blockButtons != null) {
			for(b_2 x: blockButtons) {
				x.a();
			}
		}
		
		buildBlockButtons(level);
		
		overlayGroup.b(hudButton);
		overlayGroup.b(menuButton);
		
		for(com.badlogic.gdx.f.a.b.a b: blockButtons) {
			overlayGroup.b(b);
		}
		
		uiStage.b(overlayGroup); 
	}
	
	private void loadBlockCounts(LevelLayout level) {
		blockCounts = new TreeMap<BlockType, Integer>();
		// This is a separate map. The setValue calls in syncBlockCounts and incrementBlockCount
		// change this copy, not level.blockCounts, and resetBlockCounts copies from
		// level.blockCounts again.
		blockCounts.putAll(level.blockCounts);
	}
	
	private void resetBlockCounts(LevelLayout level) {
		blockCounts.clear();
		blockCounts.putAll(level.blockCounts);
			buildBlockButtons(level);
	}	
	
	/**
	 * Buttons follow the TreeMap's key order and are numbered from 1. A level with no block counts
	 * gives an empty list and no block buttons.
	 */
	private void buildBlockButtons(LevelLayout level) {
		
		blockButtons = new ArrayList<com.badlogic.gdx.f.a.b.a>();
		
		if( level.blockCounts.size() > 0) {
			
			int counter = 0;
			for(Map.Entry<BlockType, Integer> item : blockCounts.entrySet()) {
				counter++;
				int amount = item.getValue();
				float seconds = item.getKey().timerSeconds;
				blockButtons.add(createBlockButton(item.getKey(), amount, seconds, counter, level.blockCounts.size()));
				// totalBlocks is added to on every build and is not reset here. For counts of 3
				// and 2, one build adds 5.
				totalBlocks = totalBlocks + amount; 
			}
			
		}
		
	}
	
	/**
	 * The batch is used in two passes around uiStage.a(): popupQueue before it, and effects and
	 * blockRenderer after it. Moving a call from one pass to the other changes its order relative
	 * to the stage.
	 */
	public void render(float deltaTime) {		
		
		camera.a();
		spriteBatch.a(uiStage.i().g());
		spriteBatch.a();
		popupQueue.draw(spriteBatch, deltaTime);
		spriteBatch.b();
		uiStage.a();		
		
		spriteBatch.a();
		effects.drawAndUpdate(spriteBatch, deltaTime);
		
		blockRenderer.drawEffects(spriteBatch, deltaTime);
		spriteBatch.b();
		
	}
	
	public void update(float deltaTime) {
		
		// Block tints are refreshed before this frame's stage update and result check.
		updateBlockColors();
		
		uiStage.b();
		
		// The result branch runs once per attempt because resultShown stays true until resetState
		// sets it false. It also waits for session.paused. elapsedTime only grows while paused, so
		// with a timeLimit of 10 the time condition holds on the first update after ten paused
		// seconds have been added.
		if((level.completed || elapsedTime >= level.timeLimit) && !resultShown && session.paused) {
			
			resultShown = true;
			if(level.completed ) {				
				popupQueue.add(new TimedEffect("Oh No!", assets.bigFont, new com.badlogic.gdx.graphics.b(0.863f, 0.078f, 0.235f, 1f), 1,
						0f, 100f, 3f, "splashLose.p", 0f, 80f, 1f, null, new SoundTimer(assets.playSound("sound_fail"), 1f)));
				
			} else if(!level.completed ) {

				menuGroup.a(false);
				
				popupQueue.add(new TimedEffect("SUCCESS!", assets.bigFont, new com.badlogic.gdx.graphics.b(0.498f, 1.0f, 0.0f, 1f), 1,
						0f, 100f, 4f, "splashWin.p", 0f, 80f, 1f, null, new SoundTimer(assets.playSound("sound_success"), 1f)));
			}
			
			showLevelResult();
			
			// Running text effects are cleared once the result dialog has been added.
			effects.clear();
			
		}
		
		// elapsedTime is increased after the result check, so that check sees the total from
		// before this frame's delta.
		if(session.paused) {
			elapsedTime = elapsedTime + deltaTime;
		}
		
		blockRenderer.updateEffects(deltaTime);
		popupQueue.update(deltaTime);
		
	}
	
	public void resize (int width, int height) {
		viewport.a(width, height);
	}
	
	 /**
     * Shows the play guide window for the given world.
     * @param world world number, 1 or 2
     */
    private void showPlayGuide(int world) {
    	
    	com.badlogic.gdx.f.a.b.al winStyle = new com.badlogic.gdx.f.a.b.al(skin.a("fontMainMenu"), new com.badlogic.gdx.graphics.b(com.badlogic.gdx.graphics.b.c), skin.e("windowPatch_Town"));
        final com.badlogic.gdx.f.a.b.ah window = new com.badlogic.gdx.f.a.b.ah("Play Guide", winStyle);
        
        com.badlogic.gdx.f.a.b.w buttonStyle = new com.badlogic.gdx.f.a.b.w();
		buttonStyle.s = skin.a("fontMainMenu");   	
		buttonStyle.a = skin.e("buttonPatch");
		buttonStyle.b = skin.e("buttonPatch"); 
		
		com.badlogic.gdx.f.a.b.v close = new com.badlogic.gdx.f.a.b.v("Close", buttonStyle);        
        close.a(new ButtonClickListener(this, window));
        
        // Any other world leaves the texture name null; the constructor only calls this with 1 or
        // 2.
        String playGuideTexture = null;
        if(world == 1) {
        	playGuideTexture = "playGuide";
        } else if(world == 2) {
        	playGuideTexture = "playGuide2";
        }
        com.badlogic.gdx.f.a.b.f image = new com.badlogic.gdx.f.a.b.f(assets.atlas.b(playGuideTexture));
        
        // The window takes the full 800 by 480 viewport size, and the guide image is drawn at 66%
        // of its own size.
        window.c(800,480);
        window.a(-window.m() * 0.5f, -window.n() * 0.5f);
        window.c(image).a(image.m() * 0.66f).b(0.66f * image.n()).f(16f);           
        
        window.T();
        window.c(close).b(64f).f(32f);              
        
        window.b(false);
        
        window.K().h(66f);
        window.K().e(1);
        window.P().e(1);
        
        window.e(true);
        
        uiStage.b(window); 
    }
    
    void showShareDialog(ScreenshotResult result) {    
    	
    	com.badlogic.gdx.f.a.b.al winStyle = new com.badlogic.gdx.f.a.b.al(skin.a("fontMainMenu"), new com.badlogic.gdx.graphics.b(com.badlogic.gdx.graphics.b.c), skin.e("windowPatch_Town"));
        final com.badlogic.gdx.f.a.b.ah window = new com.badlogic.gdx.f.a.b.ah("Share Screenshot", winStyle);
        
        com.badlogic.gdx.f.a.b.w buttonStyle = new com.badlogic.gdx.f.a.b.w();
		buttonStyle.s = skin.a("fontMainMenu");   	
		buttonStyle.a = skin.e("buttonPatch");
		buttonStyle.b = skin.e("buttonPatch"); 
		
		com.badlogic.gdx.f.a.b.v close = new com.badlogic.gdx.f.a.b.v("Close", buttonStyle);        
        close.a(new ConfirmClickListener2(this, window));
        
        // sharing is only offered when a share handler is available
        String shareText = "-";
        if(result.fileName != null) {
        	shareText = "Share!";
        }
        
		com.badlogic.gdx.f.a.b.v share = new com.badlogic.gdx.f.a.b.v(shareText, buttonStyle);        
		share.a(new ItemSelectListener(this, result));
		
		com.badlogic.gdx.graphics.u pixmappedTexture = new com.badlogic.gdx.graphics.u(result.pixmap);
		result.pixmap.c();
        com.badlogic.gdx.f.a.b.f image = new com.badlogic.gdx.f.a.b.f(pixmappedTexture);
        
        com.badlogic.gdx.f.a.b.n imageButtons = new com.badlogic.gdx.f.a.b.n();
        	        
        window.c(660, 400);        
        // ratio keeps the image proportion. With a ratio of 1.6 the two sizes set below are 320
        // and 200.
        float ratio = image.m()/image.n(); 
        window.a(-window.m() * 0.5f, -window.n() * 0.5f);
        window.c(image).a(ratio * 200f).b(200f).f(24f);   
        
        window.T();
        
        imageButtons.c(share).b(64f).f(32f).i(64f); 
        imageButtons.c(close).b(64f).f(32f);
        
        window.c(imageButtons);
        
        window.b(false);
        
        window.K().h(66f);
        window.K().e(1);
        window.P().e(1);
        
        window.e(true);
        
        uiStage.b(window); 
    }
    
    /**
     * Dialog displays stars gained depending on performance levels and records the progress.
     * @return result Dialog
     */
    private com.badlogic.gdx.f.a.b.ah showLevelResult() {
    	
        final com.badlogic.gdx.f.a.b.al winStyle = new com.badlogic.gdx.f.a.b.al(skin.a("fontMainMenu"), new com.badlogic.gdx.graphics.b(com.badlogic.gdx.graphics.b.c), skin.e("windowPatch"));
        com.badlogic.gdx.f.a.b.ah window;
		if(!level.completed) {
        	window = new com.badlogic.gdx.f.a.b.ah("Level Completed!", winStyle);
        } else if(level.completed) {
        	window = new com.badlogic.gdx.f.a.b.ah("Level Failed!", winStyle);
        } else {
        	window = new com.badlogic.gdx.f.a.b.ah("Level Info", winStyle);
        }
        window.K().c(360, 64);
		window.K().h(60f);
		window.K().e(1);
		window.P().e(1);
        window.e(true);
    	window.d(false);
        window.h(10f);        
        window.d(600f);
        window.e(400f);
        window.a(-window.m() * 0.5f, -window.n() * 0.43f);
        window.a(false);
        window.a(com.badlogic.gdx.f.a.l.enabled);
        
        com.badlogic.gdx.f.a.b.n starLayout = new com.badlogic.gdx.f.a.b.n();
        com.badlogic.gdx.f.a.b.n winLayout = new com.badlogic.gdx.f.a.b.n();        
        
        winLayout.b(1f, 1f, 1f, 0.4f);
        winLayout.a(com.badlogic.gdx.f.a.l.disabled);	

        StarCounter starCount = new StarCounter(this, 0);
		// In this branch stars start at 1, and only numbered levels (level above 0) can earn more.
		// placedBlocks at or above maxCount gives 3; otherwise at or above bonusCount gives 2.
		// With maxCount 5 and bonusCount 3, a placedBlocks of 4 gives 2 stars and 2 gives 1.
		// Challenges always get 1.
		if(!level.completed) {
			starCount.count = 1;
			if(level.level > 0) {
				if(placedBlocks >= level.maxCount) {
					starCount.count = 3;
				} else if(placedBlocks >= level.bonusCount) {
					starCount.count = 2;
				}
			}
			
			// save in profile if first time or updated score
			int existingStars = 0;
			// A missing record leaves existingStars at 0, so any star count counts as an
			// improvement below.
			if(session.game.game.playerData.find(session.levelData.world, session.levelData.level) != null) {
				existingStars = session.game.game.playerData.find(session.levelData.world, session.levelData.level).getStars();
			}
			
			// unlock the next level, or the first level of the next world
			if(session.levelData.level < 15 && session.game.game.playerData.find(session.levelData.world, session.levelData.level+1) == null) {
				session.game.game.playerData.setCell(session.levelData.world, session.levelData.level+1, 0, 0);
				session.game.game.savePlayerData();
			} else if(session.levelData.level == 15 && session.levelData.world < LevelLayout.countLevels() && session.game.game.playerData.find(session.levelData.world+1, 1) == null) {
				session.game.game.playerData.setCell(session.levelData.world+1, 1, 0, 0);
				session.game.game.savePlayerData();
			}
			
			// Because of >=, an equal score is written and saved again, while a lower score never
			// replaces a stored one.
			if(starCount.count >= existingStars) {
				session.game.game.playerData.find(session.levelData.world, session.levelData.level).setStars(starCount.count);
				session.game.game.savePlayerData();
			}
		}
        
        window.a(new StarRewardAction(this, window, starLayout, starCount, winLayout));         
        window.S();
        window.c(starLayout).e(10f);
        window.S();
        window.T();
        winLayout.c(createNextButton("Play\nAgain!", window)).a(128f).b(128f).e(10f); 
        winLayout.c(createDarkNextButton("Episode\nList", window)).a(128f).b(128f).e(10f);
        window.S();
        
        window.c(winLayout);
        window.S();        
        window.T();
        
        // The Next Level button is only added in this branch on numbered levels, so challenges
        // offer just Play Again and Episode List.
        if(!level.completed && level.level > 0) {
        	winLayout.c(createLevelButton("Next\nLevel", window)).a(128f).b(128f).e(10f);
        }
        
        uiStage.b(window);
        window.a(new ClickFinishListener(this));
        
        return window;
        
    }
    
    /**
     * The three button factories share the font and size but differ in patch and listener.
     * createNextButton uses ExitClickListener, createLevelButton uses RestartClickListener, and
     * createDarkNextButton uses the dark patch with ResetClickListener.
     */
    private com.badlogic.gdx.f.a.b.v createNextButton(String name, final com.badlogic.gdx.f.a.b.ah window) {
              
    	com.badlogic.gdx.f.a.b.w buttonStyle = new com.badlogic.gdx.f.a.b.w();
		buttonStyle.s = skin.a("fontMainMenu");
		buttonStyle.a = skin.e("buttonPatch");
		buttonStyle.b = skin.e("buttonPatch"); 
		
        final com.badlogic.gdx.f.a.b.v next = new com.badlogic.gdx.f.a.b.v("Next Episode ->", buttonStyle);
        
        next.a(com.badlogic.gdx.f.a.l.enabled);
        next.a(name);
        next.a(0f, 0f, 128f, 128f);        
        next.a(new ExitClickListener(this, window));
        
        return next;
    }
    
    private com.badlogic.gdx.f.a.b.v createLevelButton(String name, final com.badlogic.gdx.f.a.b.ah window) {
            
		com.badlogic.gdx.f.a.b.w buttonStyle = new com.badlogic.gdx.f.a.b.w();
		buttonStyle.s = skin.a("fontMainMenu");
		buttonStyle.a = skin.e("buttonPatch");
		buttonStyle.b = skin.e("buttonPatch"); 
		
      final com.badlogic.gdx.f.a.b.v next = new com.badlogic.gdx.f.a.b.v(name, buttonStyle);
      
      next.a(com.badlogic.gdx.f.a.l.enabled);
      next.a(name);
      next.a(0f, 0f, 128f, 128f);        
      next.a(new RestartClickListener(this, window));
      
      return next;
  }
    
    private com.badlogic.gdx.f.a.b.v createDarkNextButton(String name, final com.badlogic.gdx.f.a.b.ah window) {
            
    	com.badlogic.gdx.f.a.b.w buttonStyle = new com.badlogic.gdx.f.a.b.w();
		buttonStyle.s = skin.a("fontMainMenu");		
		buttonStyle.a = skin.e("buttonDarkPatch");
		buttonStyle.b = skin.e("buttonDarkPatch"); 
		
        final com.badlogic.gdx.f.a.b.v next = new com.badlogic.gdx.f.a.b.v("Next Episode ->", buttonStyle);
        
        next.a(com.badlogic.gdx.f.a.l.enabled);
        next.a(name);
        next.a(0f, 0f, 128f, 128f);        
        next.a(new ResetClickListener(this, window));
        
        return next;
    }

	
	private void createRetryButton() {
		
        
		final com.badlogic.gdx.f.a.b.h menuStyle = new com.badlogic.gdx.f.a.b.h();
		
		menuStyle.a = skin.e("buttonTryAgain");
		menuStyle.b = skin.e("buttonTryAgain");
		
		retryButton = new com.badlogic.gdx.f.a.b.g(menuStyle);
		retryButton.a(com.badlogic.gdx.f.a.l.enabled);
		retryButton.a(-400f, 76f, 64f, 64f);        
		
        retryButton.a(new PlayButtonListener(this));
	}
	
	private com.badlogic.gdx.f.a.b.g createMenuButton() {
		
		com.badlogic.gdx.f.a.b.h menuStyle = new com.badlogic.gdx.f.a.b.h();
		
		menuStyle.a = skin.e("buttonMenu");
		menuStyle.b = skin.e("buttonMenu");
		menuButton = new com.badlogic.gdx.f.a.b.g(menuStyle);
		menuButton.a(com.badlogic.gdx.f.a.l.enabled);
		menuButton.a(336f, 176f, 64f, 64f);
        menuButton.a(new MenuHideListener(this));
        menuButton.a(new BackKeyListener(this));
        menuGroup.b(menuButton);
        return menuButton;
	}
	
	
	public com.badlogic.gdx.f.a.b.ah showResetDialog() {
        
        final com.badlogic.gdx.f.a.b.al winStyle = new com.badlogic.gdx.f.a.b.al(skin.a("fontMainMenu"), new com.badlogic.gdx.graphics.b(com.badlogic.gdx.graphics.b.c), skin.e("windowPatch"));
        
        final com.badlogic.gdx.f.a.b.ah window = new com.badlogic.gdx.f.a.b.ah("Reset Level?", winStyle);
        window.K().c(360, 64);
		window.K().h(70f);
		window.K().e(1);
		window.P().e(1);
        window.e(true);
    	window.d(false);
        window.d(460f);
        window.e(360f);
        window.a(-window.m() * 0.5f, -window.n() * 0.44f);
        window.a(true);
        window.a(com.badlogic.gdx.f.a.l.enabled);
        
        com.badlogic.gdx.f.a.b.n container = new com.badlogic.gdx.f.a.b.n();
        com.badlogic.gdx.f.a.b.n buttons = new com.badlogic.gdx.f.a.b.n();
        com.badlogic.gdx.f.a.b.n menus = new com.badlogic.gdx.f.a.b.n();
        
        buttons.c(createMenuOption("Yes", window, new ReturnCallback(this))).e(16f).f(50f).a(96f).b(96f);
        com.badlogic.gdx.f.a.b.a no = createMenuOption("No", window, new NoOpCallback(this));
        buttons.c(no).e(16f).f(50f).a(96f).b(96f);
        
        menus.c(createDarkNextButton("Levels\nList", window)).e(16f).f(10f).a(128f).b(128f).d();
        
        container.c(buttons).h();
        
        container.T();
        container.c(menus).h().d();         
        
        window.c(container).f(14f);
        
        
        
        window.T();
        
        window.h(10f);
        
        
        uiStage.b(window);
        window.a(new HideActorClickListener(this));
        window.a(new ItemClickListener(this, no));
        
        return window;
        
    }
	
	public static void clearSelections(b_2 group) {
		 
		a_2 group2 = group.b();		
		for(int i=0; i<group2.b; i++) {			
			if(group2.a(i) instanceof com.badlogic.gdx.f.a.c.d) {
				((com.badlogic.gdx.f.a.c.d)group2.a(i)).b(null,0,0);
			}		
		}		 
	}
	
	private com.badlogic.gdx.f.a.b.a createMenuOption(final String title, final com.badlogic.gdx.f.a.b.ah window, final Action executor) {
		final com.badlogic.gdx.f.a.b.j style = new com.badlogic.gdx.f.a.b.j();
        style.s = skin.a("fontMainMenu");
        style.a = skin.e("buttonDarkPatch");
        style.b = skin.e("buttonDarkPatch");
        
        final com.badlogic.gdx.f.a.b.i option = new com.badlogic.gdx.f.a.b.i(title, style);
        option.a(com.badlogic.gdx.f.a.l.enabled);
        option.a(0f, 0f, 48f, 48f);
        option.a(new ConfirmClickListener(this, executor, window));
        
        return option;
	}
	
	
	/**
	 * retry reloads the level's block counts and stays on the level. reset skips the reload and
	 * calls session.levelLoader.restoreEntities() instead.
	 */
	public void retry() {
		resetState(true);
	}
	
	
	final void reset() {
		resetState(false);
	}
	
	/**
	 * Order matters here. session.levelData.reset() runs before the layout is handed to
	 * screenNavigator.addListeners. layoutHud runs after the reload, so it builds buttons from the
	 * restored blockCounts. placedBlocks, resultShown and elapsedTime are cleared last, so the
	 * next attempt's result check starts from zero.
	 */
	private void resetState(boolean reload) {
		
		session.overlayController.destroyAll();
		level.completed = false;		
		selectedBlock = null;
		effects.clear();
		
		session.sceneLayer.members.clear();
		
		// session.paused gates both the timer and the result check in update, so setting it false
		// stops elapsedTime from growing.
		session.paused = false;
		blockRenderer.clearEffects();
		popupQueue.clear();
		screenNavigator.clearEntities(level);
		
		session.levelData.reset();		
		screenNavigator.addListeners(session.levelData, inputStage, session);
		if(!reload) {
			session.levelLoader.restoreEntities();
		} 
		
		if(reload) reloadLevel();
		layoutHud();		
		placedBlocks = 0;
		resultShown = false;
		elapsedTime = 0;	
		overlayGroup.a(true);		
	}
	
	public void reloadLevel() {
		resetBlockCounts(level);
	}
	
	/**
	 * Copies each button's SpawnRecord.amount into the entry with the same BlockType, matched by
	 * identity, and adds it to placedBlocks. placedBlocks is added to, not assigned, so it sums
	 * every call since resetState set it to 0. With buttons holding 2 and 1, each call adds 3.
	 */
	public void syncBlockCounts() {
	
		for (Map.Entry<BlockType, Integer> item : blockCounts.entrySet()) {
			
			for(b_2 b: blockButtons){
							
				if(item.getKey() == ((SpawnRecord)b.j()).target) {
					int amount = ((SpawnRecord)b.j()).amount;
					item.setValue(amount);
					placedBlocks = placedBlocks + amount;
				}
			
			}
			
		}
		
	}
	
	/**
	 * Increments the available count of the block button for the given type.
	 * @param type block type
	 */
	public void incrementBlockCount(BlockType type) {
	
		// updated turns false after the first button whose target equals type, and the outer loop
		// skips its body from then on. So a call raises one button's amount by exactly one. If no
		// button has that type, or blockCounts has no entry for it, no button changes.
		boolean updated = true;
		
		for (Map.Entry<BlockType, Integer> item : blockCounts.entrySet()) {
			
			if(updated && item.getKey() == type)  {
				
				for(b_2 b: blockButtons){
							
					if(((SpawnRecord)b.j()).target == type) {						
						item.setValue(++((SpawnRecord)b.j()).amount);
						updated = false;
						break;
					}
				
				}
				
			}
			
		}
		
	}
	
	private void createCameraButton() {
		
		com.badlogic.gdx.f.a.b.h cameraStyle = new com.badlogic.gdx.f.a.b.h();
		
		cameraStyle.a = skin.e("buttonCamera_Icon");
		cameraStyle.b = skin.e("buttonCamera_Icon");
		hudButton = new com.badlogic.gdx.f.a.b.g(cameraStyle);
		hudButton.a(com.badlogic.gdx.f.a.l.enabled);
		hudButton.a(-300f, 176f, 64f, 64f);
		hudButton.a(new PhotoClickListener(this));
		overlayGroup.b(hudButton);
	}
	
	private void createPlayTimeButton() {
		
		com.badlogic.gdx.f.a.b.h playStyle = new com.badlogic.gdx.f.a.b.h();
		
		playStyle.a = skin.e("buttonPlayTime");
		playStyle.b = skin.e("buttonPlayTime");
		hudButton = new com.badlogic.gdx.f.a.b.g(playStyle);
		hudButton.a(com.badlogic.gdx.f.a.l.enabled);
		hudButton.a(-400f, 176f, 64f, 64f);
		hudButton.a(new FinishClickListener(this));
		overlayGroup.b(hudButton);
	}
	
	private com.badlogic.gdx.f.a.b.a createBlockButton(final BlockType target, final int amount, float timer, int position, int total) {
		
		com.badlogic.gdx.f.a.b.j style = new com.badlogic.gdx.f.a.b.j();
        style.s = skin.a("fontMainMenu");
        style.a = skin.e("buttonDarkPatch");
        style.b = skin.e("buttonDarkPatch");
        
		if(target == BlockType.WOOD_BLOCK) {
        	
        	style.m = skin.e("woodBlock_Icon");        	        	
        	style.n = skin.e("woodBlock_Icon");
        	style.o = skin.e("woodBlock_Icon");
        	
        } else if(target == BlockType.WOOD_PLANK_MEDIUM) {
        	
        	style.m = skin.e("woodPlankShort_Icon");        	        	
        	style.n = skin.e("woodPlankShort_Icon");
        	style.o = skin.e("woodPlankShort_Icon");
        	
        } else if(target == BlockType.WOOD_PLANK_LARGE) {
        	
        	style.m = skin.e("woodPlankLong_Icon");        	        	
        	style.n = skin.e("woodPlankLong_Icon");
        	style.o = skin.e("woodPlankLong_Icon");
        	
        } else if(target == BlockType.WOOD_RIM_MEDIUM) {
        	
        	style.m = skin.e("woodRimMedium_Icon");        	        	
        	style.n = skin.e("woodRimMedium_Icon");
        	style.o = skin.e("woodRimMedium_Icon");
        	
        } else if(target == BlockType.WOOD_RIM_LONG) {
        	
        	style.m = skin.e("woodRimLong_Icon");        	        	
        	style.n = skin.e("woodRimLong_Icon");
        	style.o = skin.e("woodRimLong_Icon");
        	
        } else if(target == BlockType.WOOD_FLOATER_MEDIUM) {
        	
        	style.m = skin.e("woodFloaterMedium_Icon");        	        	
        	style.n = skin.e("woodFloaterMedium_Icon");
        	style.o = skin.e("woodFloaterMedium_Icon");
        	        	
        } else if (target == BlockType.STICKY_SPHERE) {
        	
        	style.m = skin.e("slimeGreen_Icon");        	        	
        	style.n = skin.e("slimeGreen_Icon");
        	style.o = skin.e("slimeGreen_Icon");
        	
        } else if (target == BlockType.HOOK_BEAM_DOUBLESIDE_MEDIUM) {
        	
        	style.m = skin.e("hookBeamDoubleSideMedium_Icon");        	        	
        	style.n = skin.e("hookBeamDoubleSideMedium_Icon");
        	style.o = skin.e("hookBeamDoubleSideMedium_Icon");
        	
        } else if (target == BlockType.HOOK_BEAM_DOUBLESIDE_LONG) {
        	
        	style.m = skin.e("hookBeamDoubleSideLong_Icon");        	        	
        	style.n = skin.e("hookBeamDoubleSideLong_Icon");
        	style.o = skin.e("hookBeamDoubleSideLong_Icon");
        	
        } else if (target == BlockType.STEEL_BEAM_SHORT_HOOK) {
        	
        	style.m = skin.e("steelBeamShort_Hook_Icon");        	        	
        	style.n = skin.e("steelBeamShort_Hook_Icon");
        	style.o = skin.e("steelBeamShort_Hook_Icon");
        	
        } else if (target == BlockType.STEEL_BEAM_MEDIUM_HOOK) {
        	
        	style.m = skin.e("steelBeamMedium_Hook_Icon");        	        	
        	style.n = skin.e("steelBeamMedium_Hook_Icon");
        	style.o = skin.e("steelBeamMedium_Hook_Icon");
        	
        } else if (target == BlockType.STEEL_BEAM_LONG_HOOK) {
        	
        	style.m = skin.e("steelBeamLong_Hook_Icon");        	        	
        	style.n = skin.e("steelBeamLong_Hook_Icon");
        	style.o = skin.e("steelBeamLong_Hook_Icon");
        	
        } else if (target == BlockType.HOOK_LEFT_SIDE) {
        	
        	style.m = skin.e("hookLeftSide_Icon");        	        	
        	style.n = skin.e("hookLeftSide_Icon");
        	style.o = skin.e("hookLeftSide_Icon");
        	
        } else if (target == BlockType.HOOK_RIGHT_SIDE) {
        	
        	style.m = skin.e("hookRightSide_Icon");        	        	
        	style.n = skin.e("hookRightSide_Icon");
        	style.o = skin.e("hookRightSide_Icon");        
        	
        }  else if (target == BlockType.HOOK_DOUBLE_SIDE) {
        	
        	style.m = skin.e("hookDoubleSide_Icon");        	        	
        	style.n = skin.e("hookDoubleSide_Icon");
        	style.o = skin.e("hookDoubleSide_Icon");        
        	
        } else if (target == BlockType.METAL_WEIGHT_HOOK) {
        	
        	style.m = skin.e("metalWeight_Hook_Icon");        	        	
        	style.n = skin.e("metalWeight_Hook_Icon");
        	style.o = skin.e("metalWeight_Hook_Icon");                	
        	
        } else if (target == BlockType.STEEL_RIM_MEDIUM_TURNER_CLOCKWISE) {
        	
        	style.m = skin.e("steelRimMediumTurner_Clockwise_Icon");        	        	
        	style.n = skin.e("steelRimMediumTurner_Clockwise_Icon");
        	style.o = skin.e("steelRimMediumTurner_Clockwise_Icon");                	
        	
        } else if (target == BlockType.STEEL_RIM_MEDIUM_TURNER_ANTICLOCKWISE) {
        	
        	style.m = skin.e("steelRimMediumTurner_AntiClockwise_Icon");        	        	
        	style.n = skin.e("steelRimMediumTurner_AntiClockwise_Icon");
        	style.o = skin.e("steelRimMediumTurner_AntiClockwise_Icon");
        	
        } else if (target == BlockType.STEEL_RIM_LONG_TURNER_CLOCKWISE) {
        	
        	style.m = skin.e("steelRimLongTurner_Clockwise_Icon");        	        	
        	style.n = skin.e("steelRimLongTurner_Clockwise_Icon");
        	style.o = skin.e("steelRimLongTurner_Clockwise_Icon"); 
        	
        } else if (target == BlockType.STEEL_RIM_LONG_TURNER_ANTICLOCKWISE) {
        	
        	style.m = skin.e("steelRimLongTurner_AntiClockwise_Icon");        	        	
        	style.n = skin.e("steelRimLongTurner_AntiClockwise_Icon");
        	style.o = skin.e("steelRimLongTurner_AntiClockwise_Icon");           
        	
        } else if (target == BlockType.CONVEYOR_BELT_WHEEL_CLOCKWISE) {	
        	
        	style.m = skin.e("conveyorBeltRollClockwise_Icon");        	        	
        	style.n = skin.e("conveyorBeltRollClockwise_Icon");
        	style.o = skin.e("conveyorBeltRollClockwise_Icon");        
        	
        } else if (target == BlockType.CONVEYOR_BELT_WHEEL_ANTICLOCKWISE) {	
        	
        	style.m = skin.e("conveyorBeltRollAntiClockwise_Icon");        	        	
        	style.n = skin.e("conveyorBeltRollAntiClockwise_Icon");
        	style.o = skin.e("conveyorBeltRollAntiClockwise_Icon");        
        	
        } else if(target == BlockType.STEEL_BEAM_BLOCK_GRAVITY) {
        	
        	style.m = skin.e("steelBeamBlock_Icon");        	        	
        	style.n = skin.e("steelBeamBlock_Icon");
        	style.o = skin.e("steelBeamBlock_Icon");
        	
        } else if(target == BlockType.STEEL_BEAM_MEDIUM_GRAVITY) {
        	
        	style.m = skin.e("steelBeamMedium_Icon");        	        	
        	style.n = skin.e("steelBeamMedium_Icon");
        	style.o = skin.e("steelBeamMedium_Icon");
        	
        } else if(target == BlockType.STEEL_BEAM_LONG_GRAVITY) {
        	
        	style.m = skin.e("steelBeamLong_Icon");        	        	
        	style.n = skin.e("steelBeamLong_Icon");
        	style.o = skin.e("steelBeamLong_Icon");
        	
        } else if(target == BlockType.ICE_BLOCK_MEDIUM_GRAVITY) {
        	
        	style.m = skin.e("iceblock_Icon");        	        	
        	style.n = skin.e("iceblock_Icon");
        	style.o = skin.e("iceblock_Icon");
        	
        } else if(target == BlockType.WOOD_TRIANGLE_SMALL) {
        	
        	style.m = skin.e("triangle_Icon");        	        	
        	style.n = skin.e("triangle_Icon");
        	style.o = skin.e("triangle_Icon");        	
        	
        } else if (target == BlockType.BIG_BOMB_0_SECONDS || target == BlockType.BIG_BOMB_1_SECONDS || target == BlockType.BIG_BOMB_2_SECONDS
        		|| target == BlockType.BIG_BOMB_4_SECONDS|| target == BlockType.BIG_BOMB_8_SECONDS) {
        	
        	style.m = skin.e("bomb_Icon");        	        	
        	style.n = skin.e("bomb_Icon");
        	style.o = skin.e("bomb_Icon");        	
        	
        } else if (target == BlockType.TNT_0_SECONDS || target == BlockType.TNT_1_SECONDS || target == BlockType.TNT_2_SECONDS
        		|| target == BlockType.TNT_4_SECONDS|| target == BlockType.TNT_8_SECONDS) {
        	
        	style.m = skin.e("tnt_Icon");        	        	
        	style.n = skin.e("tnt_Icon");
        	style.o = skin.e("tnt_Icon");  
        	
        } else if(target == BlockType.SPONGE_BLOCK_SMALL_GRAVITY) {
        	
        	style.m = skin.e("spongeSmall_Icon");        	        	
        	style.n = skin.e("spongeSmall_Icon");
        	style.o = skin.e("spongeSmall_Icon");        	
        	
        } else if(target == BlockType.SPONGE_BLOCK_MEDIUM_GRAVITY) {
        	
        	style.m = skin.e("spongeMedium_Icon");        	        	
        	style.n = skin.e("spongeMedium_Icon");
        	style.o = skin.e("spongeMedium_Icon");  
        	
        } else if(target == BlockType.RUBBER_BLOCK_MEDIUM_GRAVITY) {
        	
        	style.m = skin.e("rubberblock_Icon");        	        	
        	style.n = skin.e("rubberblock_Icon");
        	style.o = skin.e("rubberblock_Icon");
        		
        } else if(target == BlockType.RUBBER_BLOCK_MEDIUM_FLOATING) {
        	
        	style.m = skin.e("rubberBlockMediumFloating_Icon");        	        	
        	style.n = skin.e("rubberBlockMediumFloating_Icon");
        	style.o = skin.e("rubberBlockMediumFloating_Icon");
        		
        }  else if(target == BlockType.METAL_WEIGHT) {
        	
        	style.m = skin.e("metalWeight_Icon");        	        	
        	style.n = skin.e("metalWeight_Icon");
        	style.o = skin.e("metalWeight_Icon");
        		
        } else if(target == BlockType.CANNON_MEDIUM_FLOATING_0S_TIMER ||
        		target == BlockType.CANNON_MEDIUM_FLOATING_1S_TIMER || target == BlockType.CANNON_MEDIUM_FLOATING_2S_TIMER ||
        		target == BlockType.CANNON_MEDIUM_FLOATING_3S_TIMER) {
        	
        	style.m = skin.e("cannon_Icon");        	        	
        	style.n = skin.e("cannon_Icon");
        	style.o = skin.e("cannon_Icon");
        		
        } else if(target == BlockType.CANNON_SLIME_MEDIUM_FLOATING_0S_TIMER ||
        		target == BlockType.CANNON_SLIME_MEDIUM_FLOATING_1S_TIMER || target == BlockType.CANNON_SLIME_MEDIUM_FLOATING_2S_TIMER) {
        	
        	style.m = skin.e("slimeCannon_Icon");        	        	
        	style.n = skin.e("slimeCannon_Icon");
        	style.o = skin.e("slimeCannon_Icon");
        		
        } else {
        	
        	// Block types without their own branch above fall back to the test image.
        	style.m = skin.e("test");        	        	
        	style.n = skin.e("test");
        	style.o = skin.e("test"); // error image!         	
        }
        
        final com.badlogic.gdx.f.a.b.i blockButton = new com.badlogic.gdx.f.a.b.i("", style);
		
        blockButton.a(com.badlogic.gdx.f.a.l.enabled);
        
		// syncBlockCounts and incrementBlockCount cast a value of each block button to
		// SpawnRecord, so every block button has to carry its record.
		SpawnRecord record = new SpawnRecord(this, target, amount, timer);
		// buttons are laid out in a row centred on the screen
		blockButton.a(-(total * 0.5f) * 96f + (position - 1) *  96, -230f, 96f, 96f);
		
		blockButton.a(record);
		
		blockButton.E();
				
		com.badlogic.gdx.f.a.b.f icon = new com.badlogic.gdx.f.a.b.f(style.m);
		
		com.badlogic.gdx.f.a.b.l nameStyle = new com.badlogic.gdx.f.a.b.l(skin.a("fontMainMenu"), new com.badlogic.gdx.graphics.b(1f, 1f, 1f, 1f));
		com.badlogic.gdx.f.a.b.l totalStyle = new com.badlogic.gdx.f.a.b.l(skin.a("fontMainMenu"), new com.badlogic.gdx.graphics.b(1f, 0.5f, 0.2f, 1f));
		com.badlogic.gdx.f.a.b.k nameLabel = new com.badlogic.gdx.f.a.b.k("", nameStyle);				
		int indent = 0;
		
		com.badlogic.gdx.f.a.b.n textLayout = new com.badlogic.gdx.f.a.b.n();
		
		blockButton.c(icon).b(icon.n() * 0.5f).a(icon.m() * 0.5f).f(10f).g();        
        blockButton.T();
        
        // label on line 1
        textLayout.c(nameLabel).g();        
        // timer on line 2         
        if(timer > 0) {
        	com.badlogic.gdx.f.a.b.k description2 = new com.badlogic.gdx.f.a.b.k("", totalStyle);
        	description2.a((int)timer + "s");
        	textLayout.c(description2).f().g();
        	indent = 76;
        }

        blockButton.c(textLayout).b(20f).g().f(64f).h(10f).a((float)indent);        
        
        blockButton.P().e(1);
        blockButton.P().e(30f);
        blockButton.Q().e(4);
        
        // timerText is handed only to this button's TextUpdateAction.
        final StringBuilder timerText = new StringBuilder();
        
        
        blockButton.a(new TextUpdateAction(this, timerText, record, nameLabel));
        
		blockButton.a(new DragReleaseListener(this, record));		
        blockButton.a(new MouseJointDragListener(this, blockButton, record, target));
        
        uiStage.b(blockButton);
		
		return blockButton;
	}
	
	/**
	 * Only handled while session.paused is false and a block is selected. Each handled release
	 * takes one unit from info.amount; a null info leaves the counts unchanged.
	 */
	public void handleBlockRelease(SpawnRecord info) {
		
		if(!session.paused && selectedBlock != null) {
			
			releaseCamera();
			
			if(!world.touchingIds.contains(selectedBlock.contactCount)) {
				
				selectedBlock.body.a(0f, 0f);
				selectedBlock.body.a(0f);				
				if(session.paused) {
					selectedBlock.release();
				}
			}
			
			// cameraReset is cleared before world.world.a(world.mouseJoint), so that call happens
			// once for each time the flag is set.
			if(cameraReset) {
				cameraReset = false;
				world.world.a(world.mouseJoint);
			}
			
			if(info != null)  info.amount = info.amount - 1;
		}
	}
	
	private void updateBlockColors() {
		
		Block touchedBlock = null;
		
		if(selectedBlock == null || session.paused) {
			return;			
		} else {
			
			// Each frame with a selected block and session.paused false, every interactive Block
			// on inputStage is checked again. One whose contactCount is in world.touchingIds is
			// set inactive and tinted red. Any other is set active and white, so the tint follows
			// contact as it changes. graphic is tinted in preference to sprite.
			for(int i=0; i < inputStage.e().b; i++) {
					
					if( ((b_2[])inputStage.e().a_3)[i].j() != null && ((Block)((b_2[])inputStage.e().a_3)[i].j()).interactive) {
						
						touchedBlock = ((Block)((b_2[])inputStage.e().a_3)[i].j());					
						
						// blocks touching others cannot be placed
						if(world.touchingIds.contains(touchedBlock.contactCount)) {			
							
							touchedBlock.active = false;
							
							if(touchedBlock.graphic != null) {
								touchedBlock.graphic.b(1f, 0.0f, 0.0f, 1f); // turn red
							} else if(touchedBlock.sprite != null) {
								touchedBlock.sprite.b(1f, 0.0f, 0.0f, 1f); // turn red
							}
							
						} else {
							
							touchedBlock.active = true;
							if(touchedBlock.graphic != null) {
								touchedBlock.graphic.b(1f, 1f, 1f, 1f); // reset colour
							} else if(touchedBlock.sprite != null) {
								touchedBlock.sprite.b(1f, 1f, 1f, 1f); // reset colour
							}
							
						}
								
					} 			
								
			}			
			
			
		}
		
		
	}
	
	final void releaseCamera() {
		
		// Same rule as in handleBlockRelease: the flag is cleared first, so the joint call runs
		// once per set.
		if(cameraReset) {
			cameraReset = false;
			world.world.a(world.mouseJoint);			
			selectedBlock.body.a(0f, 0f);
			selectedBlock.body.a(0f);	
		}
		
		if(selectedBlock != null) {
			selectedBlock.body.a(0f, 0f);
			selectedBlock.body.a(0f);			
		}
	}	
}
