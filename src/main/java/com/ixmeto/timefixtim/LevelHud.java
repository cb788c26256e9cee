/*
 * Builds and runs the level's on-screen controls on a separate Stage, uiStage, whose
 * ExtendViewport keeps at least 800 by 480 world units with the origin at the screen centre. The
 * constructor registers atlas regions in a Skin, copies the level's per-type block counts and
 * builds one palette button per type, plus the play, camera, menu and retry buttons and an opening
 * title popup. Each frame, update tints blocks on worldStage by contact while the simulation is
 * stopped, adds time only while session.running, and once per attempt shows the result window,
 * which saves stars and unlocks the next level. render draws popups, then the stage, then text and
 * particle effects. retry and reset both go through resetState, which clears the world and
 * rebuilds the button row.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Heads-up display for the level. It shows the buttons and controls for placing blocks, the menu and
 * result dialogs, and popup messages.
 */

public class LevelHud {

    /**
     * One button per block type. buildBlockButtons replaces the list each time layoutHud runs.
     * Each button's user object is a SpawnRecord whose target and amount syncBlockCounts and
     * incrementBlockCount match against blockCounts.
     */
    private ArrayList<Button> blockButtons;
    private ImageButton menuButton;
    private ImageButton retryButton;
    /**
     * createPlayTimeButton and createCameraButton both assign this field, and the camera button is
     * created second. So after the constructor, layoutHud removes and re-adds the camera button
     * through this field.
     */
    private ImageButton hudButton;
	/**
	 * Returned by createMenuButton and given keyboard focus on worldStage, the stage named as the
	 * input stage, so its key listener can receive key events there.
	 */
	Button menuActor;
	/**
	 * The block being dragged or placed. When it is non-null and the simulation is stopped,
	 * updateBlockColors tints blocks every frame and handleBlockRelease acts on a release.
	 */
	Block selectedBlock;
	
	float touchOffsetX = 0f;
	float touchOffsetY = 0f;	
	Vector3 tempVector = new Vector3();
	boolean inputEnabled = true;
	/**
	 * Working copy of the level's allowed count per type. TreeMap orders keys by BlockType's
	 * compareTo, and that order sets each button's position from left to right.
	 */
	TreeMap<BlockType, Integer> blockCounts;
	/**
	 * Starts true. No code in this class reads or changes it.
	 */
	private boolean resetPending = true;
	/**
	 * Holds the retry button and is hidden at construction. createMenuButton also puts the menu
	 * button here, but layoutHud moves it to overlayGroup.
	 */
	final Group menuGroup = new Group();
	/**
	 * Parent of the camera button, the menu button and every block button. layoutHud detaches and
	 * re-adds it so it is drawn after the stage's other actors.
	 */
	final Group overlayGroup = new Group();
	
	LevelLayout level;
	GameScreen session;
	PhysicsWorld world;
	Assets assets;
	ObjectFactory objectFactory;
	Stage worldStage;
	/**
	 * Particle effects drawn in the second batch pass of render. The popup queue below is built
	 * around it, so popups and their splash effects share one particle manager.
	 */
	EffectManager3 particleEffects;
	EffectManager popupQueue;
	
	Skin skin;
	BitmapFont titleFont;
	Image starEnabledImage;
	Image starDisabledImage;
	Image trophyLitImage;
	Image trophyUnlitImage;	
	Stage uiStage; // for rendering	
	SpriteBatch spriteBatch;	
	ButtonPanel buttonPanel;
	/**
	 * Sum of the amounts that buildBlockButtons adds. resetState never clears it, so each rebuild
	 * adds the level's amounts again.
	 */
	private int totalBlocks = 0;
	/**
	 * Compared with level.maxCount and level.bonusCount to choose the star count. syncBlockCounts
	 * adds to it and resetState sets it back to zero.
	 */
	private int placedBlocks = 0;
	/**
	 * True while world.mouseJoint is in use. Each place that destroys the joint clears this flag
	 * first, so the joint is destroyed once for each time the flag is set.
	 */
	boolean mouseJointActive = false;
	boolean rotating = false;
	float rotationDelta = 0;
	
	float dragStartAngle = 0;
	Vector3 tempVector2 = new Vector3();
	FixtureCollector fixtureCollector = new FixtureCollector();
	Vector2 touchPoint = new Vector2();
	Color textColor = new Color(1f,1f,1f,1f);
	StringBuffer timeLabel = new StringBuffer("Time Left:  ");
	StringBuffer countdownText = new StringBuffer();
	
	/**
	 * Seconds counted only while session.running. update compares it with level.timeLimit, and
	 * resetState sets it back to zero.
	 */
	float elapsedTime = 0;
	/**
	 * Makes the result branch in update run once per attempt. Only resetState clears it.
	 */
	private boolean resultShown = false;
	OrthographicCamera camera;
	/**
	 * Public so screen code can reach it. resize updates it without centring the camera, which
	 * keeps the camera at its default position (0,0), so HUD coordinates run from about -400 to
	 * 400 across and -240 to 240 up and down at the minimum size.
	 */
	public ExtendViewport viewport;
	public TouchInputHandler inputHandler;
	TextEffectManager effects;
	
	
	
	/**
	 * Builds the heads-up display with buttons and item controls 
	 */
	
	public LevelHud(final GameScreen session, final Assets assets, final Stage stage, final ObjectFactory objectFactory, LevelLayout levelLayout) {			

		// Fields are set before anything else because the factory methods below read skin, assets,
		// level and session.
		this.level = levelLayout;		
		this.session = session;
		world = session.world;
		this.assets = assets;
		this.objectFactory = objectFactory;
		// Input and world actors live on this stage. The HUD draws on its own uiStage, created
		// below.
		worldStage = stage; // input stage
		particleEffects = new EffectManager3(assets);
		popupQueue = new EffectManager(particleEffects);
		// Each entry is looked up again by name through getDrawable or getFont. If a name is
		// missing, the Skin lookup throws at the point a button or window is built.
		skin = new Skin();	
		
		// Regions are wrapped in Sprites, and Skin.getDrawable later turns them into sprite
		// drawables for button styles and Images.
		skin.add("woodBlock_Icon", new Sprite(assets.atlas.findRegion("woodBlock_Icon")));		
		skin.add("triangle_Icon", new Sprite(assets.atlas.findRegion("triangle_Icon")));		
		skin.add("rubberblock_Icon", new Sprite(assets.atlas.findRegion("rubberblock_Icon")));		
		skin.add("spongeSmall_Icon", new Sprite(assets.atlas.findRegion("spongeSmall_Icon")));	
		skin.add("spongeMedium_Icon", new Sprite(assets.atlas.findRegion("spongeMedium_Icon")));	
		skin.add("woodPlankShort_Icon", new Sprite(assets.atlas.findRegion("woodPlankShort_Icon")));
		skin.add("woodPlankLong_Icon", new Sprite(assets.atlas.findRegion("woodPlankLong_Icon")));	
		skin.add("woodRimMedium_Icon", new Sprite(assets.atlas.findRegion("woodRimMedium_Icon")));		
		skin.add("woodFloaterMedium_Icon", new Sprite(assets.atlas.findRegion("woodFloaterMedium_Icon")));		
		skin.add("slimeGreen_Icon", new Sprite(assets.atlas.findRegion("slimeGreen_Icon")));
		skin.add("hookBeamDoubleSideMedium_Icon", new Sprite(assets.atlas.findRegion("hookBeamDoubleSideMedium_Icon")));
		skin.add("hookBeamDoubleSideLong_Icon", new Sprite(assets.atlas.findRegion("hookBeamDoubleSideLong_Icon")));
		skin.add("steelBeamShort_Hook_Icon", new Sprite(assets.atlas.findRegion("steelBeamShort_Hook_Icon")));
		skin.add("steelBeamMedium_Hook_Icon", new Sprite(assets.atlas.findRegion("steelBeamMedium_Hook_Icon")));
		skin.add("steelBeamLong_Hook_Icon", new Sprite(assets.atlas.findRegion("steelBeamLong_Hook_Icon")));
		skin.add("metalWeight_Hook_Icon", new Sprite(assets.atlas.findRegion("metalWeight_Hook_Icon")));
		skin.add("hookRightSide_Icon", new Sprite(assets.atlas.findRegion("hookRightSide_Icon")));		
		skin.add("hookLeftSide_Icon", new Sprite(assets.atlas.findRegion("hookLeftSide_Icon")));
		skin.add("hookDoubleSide_Icon", new Sprite(assets.atlas.findRegion("hookDoubleSide_Icon")));
		skin.add("steelBeamBlock_Icon", new Sprite(assets.atlas.findRegion("steelBeamBlock_Icon")));
		skin.add("steelBeamMedium_Icon", new Sprite(assets.atlas.findRegion("steelBeamMedium_Icon")));		
		skin.add("steelBeamLong_Icon", new Sprite(assets.atlas.findRegion("steelBeamLong_Icon")));		
		skin.add("woodRimLong_Icon", new Sprite(assets.atlas.findRegion("woodRimLong_Icon")));		
		skin.add("cannon_Icon", new Sprite(assets.atlas.findRegion("cannon_Icon")));
		skin.add("slimeCannon_Icon", new Sprite(assets.atlas.findRegion("slimeCannon_Icon")));
		skin.add("metalWeight_Icon", new Sprite(assets.atlas.findRegion("metalWeight_Icon")));
		skin.add("bomb_Icon", new Sprite(assets.atlas.findRegion("bomb_Icon")));		
		skin.add("tnt_Icon", new Sprite(assets.atlas.findRegion("tnt_Icon")));
		skin.add("rubberblock_Icon", new Sprite(assets.atlas.findRegion("rubberblock_Icon")));
		skin.add("rubberBlockMediumFloating_Icon", new Sprite(assets.atlas.findRegion("rubberBlockMediumFloating_Icon")));		
		skin.add("iceblock_Icon", new Sprite(assets.atlas.findRegion("iceblock_Icon")));		
		skin.add("shredder_Icon", new Sprite(assets.atlas.findRegion("shredder_Icon")));
		skin.add("conveyorBeltRollClockwise_Icon", new Sprite(assets.atlas.findRegion("conveyorBeltRollClockwise_Icon")));		
		skin.add("conveyorBeltRollAntiClockwise_Icon", new Sprite(assets.atlas.findRegion("conveyorBeltRollAntiClockwise_Icon")));			
		
		skin.add("steelRimMediumTurner_Clockwise_Icon", new Sprite(assets.atlas.findRegion("steelRimMediumTurner_Clockwise_Icon")));
		skin.add("steelRimMediumTurner_AntiClockwise_Icon", new Sprite(assets.atlas.findRegion("steelRimMediumTurner_AntiClockwise_Icon")));
		skin.add("steelRimLongTurner_Clockwise_Icon", new Sprite(assets.atlas.findRegion("steelRimLongTurner_Clockwise_Icon")));
		skin.add("steelRimLongTurner_AntiClockwise_Icon", new Sprite(assets.atlas.findRegion("steelRimLongTurner_AntiClockwise_Icon")));
		
		skin.add("trophy_lit", new Sprite(assets.atlas.findRegion("trophy_lit")));
		skin.add("trophy_unlit", new Sprite(assets.atlas.findRegion("trophy_unlit")));
		
		
		
		skin.add("buttonCamera_Icon", new Sprite(assets.atlas.findRegion("buttonCamera_Icon")));
		skin.add("buttonRotate", new Sprite(assets.atlas.findRegion("buttonRotate")));
		skin.add("buttonPlayTime", new Sprite(assets.atlas.findRegion("buttonPlayTime")));
		skin.add("buttonMenu", new Sprite(assets.atlas.findRegion("buttonMenu")));
		skin.add("buttonTryAgain", new Sprite(assets.atlas.findRegion("buttonTryAgain")));
		skin.add("buttonPatch", assets.buttonPatch);
		skin.add("buttonDarkPatch", assets.buttonDarkBatch);
		skin.add("buttonDarkPatchMini", assets.buttonDarkBatchMini);
		skin.add("windowPatch", assets.buttonPatch);
		skin.add("windowPatch_Town", assets.windowPatchTown);
		
		skin.add("test", new Sprite(assets.atlas.findRegion("test")));
		skin.add("fontMainMenu", assets.titleFont, BitmapFont.class);
		skin.add("fontSpecialCharacters", assets.mediumFont, BitmapFont.class);		
		skin.add("windowPatch", assets.windowPatch);

		skin.add("bigStarDisabled", new Sprite(assets.atlas.findRegion("bigStarDisabled")));
		skin.add("bigStarEnabled", new Sprite(assets.atlas.findRegion("bigStarEnabled")));
		
		// Taken back from the skin so it is the same BitmapFont instance that the styles use.
		titleFont = skin.get("fontMainMenu", BitmapFont.class);		
		
		// Prebuilt star and trophy Images. Nothing in this class adds them to a stage.
		starEnabledImage = new Image(skin.get("bigStarEnabled", Drawable.class));
		starDisabledImage = new Image(skin.get("bigStarDisabled", Drawable.class));
		trophyLitImage = new Image(skin.get("trophy_lit", Drawable.class));
		trophyUnlitImage = new Image(skin.get("trophy_unlit", Drawable.class));
        
        // A new Stage builds its own batch and default viewport. The viewport is replaced below,
        // and spriteBatch is a second batch used only for the effect passes in render.
        uiStage = new Stage();
        spriteBatch = new SpriteBatch();
        // The panel receives this HUD and is the first actor on uiStage, so it is drawn beneath
        // everything added later.
        buttonPanel = new ButtonPanel(this);
        uiStage.addActor(buttonPanel);        
		
		this.camera = new OrthographicCamera();		
		// An 800 by 480 minimum world size, extended along one axis to match the screen's aspect
		// ratio.
		this.viewport = new ExtendViewport(800f, 480f, camera);
		uiStage.setViewport(viewport);
		inputHandler = new TouchInputHandler(this);


		// Must run before layoutHud, because buildBlockButtons iterates blockCounts and would fail
		// on a null map.
		loadBlockCounts(level);
		
        // The menu button, the play-time button and the camera button must all exist before
        // layoutHud, which calls remove on menuButton and hudButton first.
        menuActor = createMenuButton();
        stage.setKeyboardFocus(menuActor); 

        createRetryButton();
        createPlayTimeButton();
        createCameraButton();
        
        // Only the retry button ends up here, and the group stays hidden until something makes it
        // visible.
        menuGroup.addActor(retryButton);
        menuGroup.setVisible(false);
        uiStage.addActor(menuGroup);
        
        
        // Builds the block row from blockCounts and stacks the overlay group on top of uiStage.
        layoutHud();
        effects = new TextEffectManager();
        
        // A positive level number gets a green "Level N" title. Zero or less is treated as a
        // challenge and gets a gold title with the level name.
        if(level.level > 0) {
        	popupQueue.add(new TimedEffect("Level " + level.level + "\n" + level.getLevelName(), assets.bigFont, new Color(0.02f, 0.78f, 0.01f ,1f), 1,
        			0f, 180, 4f, null, 0f, 100, 1f, null, null)); 
        } else {
        	popupQueue.add(new TimedEffect("Challenge:\n" + level.getLevelName(), assets.bigFont, new Color(1f, 0.843f, 0.0f ,1f), 1,
        			0f, 180, 4f, null, 0f, 100, 1f, null, null)); 
        }
        
        
        // Only world 1 level 1 and world 2 level 2 open the modal play guide. These are the only
        // two worlds that showPlayGuide maps to an image.
        if( (session.levelData.world == 1 && session.levelData.level == 1) || (session.levelData.world == 2 && session.levelData.level == 2) ) {        	
        	showPlayGuide(session.levelData.world);
        }

	}
	
	/**
	 * Initialise HUD buttons and add them to the stage
	 */
	private void layoutHud() {
		
		// Each actor is detached before the rebuild, because buildBlockButtons makes new buttons
		// and the old ones would otherwise stay on the stage.
		overlayGroup.remove();
		
		hudButton.remove();
		menuButton.remove();
		
		if(blockButtons != null) {
			for(Actor x: blockButtons) {
				x.remove();
			}
		}
		
		// Needs blockCounts to be filled first. After resetState's reload, that means the restored
		// counts.
		buildBlockButtons(level);
		
		overlayGroup.addActor(hudButton);
		overlayGroup.addActor(menuButton);
		
		for(Button b: blockButtons) {
			overlayGroup.addActor(b);
		}
		
		// Adding the group last places it above any window already on uiStage.
		uiStage.addActor(overlayGroup); 
	}
	
	/**
	 * Copies into a new map so that counts used up during play never change the level's own map.
	 */
	private void loadBlockCounts(LevelLayout level) {
		blockCounts = new TreeMap<BlockType, Integer>();
		blockCounts.putAll(level.blockCounts);
	}
	
	/**
	 * Same copy as loadBlockCounts, but it keeps the existing map object.
	 */
	private void resetBlockCounts(LevelLayout level) {
		blockCounts.clear();
		blockCounts.putAll(level.blockCounts);
	}	
	
	/**
	 * The size check reads level.blockCounts while the loop reads this.blockCounts. Both hold the
	 * same keys after a load or reset, so the total passed to each button matches the number of
	 * buttons.
	 */
	private void buildBlockButtons(LevelLayout level) {
		
		blockButtons = new ArrayList<Button>();
		
		if( level.blockCounts.size() > 0) {
			
			// A position starting at 1, used by createBlockButton to place the button within a
			// centred row.
			int counter = 0;
			for(Map.Entry<BlockType, Integer> item : blockCounts.entrySet()) {
				counter++;
				int amount = item.getValue();
				float seconds = item.getKey().timerSeconds;
				blockButtons.add(createBlockButton(item.getKey(), amount, seconds, counter, level.blockCounts.size()));
				// Each amount is added to totalBlocks. For example, counts of 3 and 2 add 5 on
				// every rebuild.
				totalBlocks = totalBlocks + amount; 
			}
			
		}
		
	}
	
	/**
	 * The batch is used in two passes around uiStage.draw(): popupQueue before it, and effects and
	 * particleEffects after it. Moving a call from one pass to the other changes its order relative
	 * to the stage.
	 */
	public void render(float deltaTime) {		
		
		// Updates the HUD camera before its matrix is used for this frame.
		camera.update();
		// The effect batch takes the stage batch's projection, so popups and particles use the
		// same centred HUD coordinates as the buttons.
		spriteBatch.setProjectionMatrix(uiStage.getBatch().getProjectionMatrix());
		spriteBatch.begin();
		// Popups are drawn before the stage, so open windows and buttons appear on top of them.
		popupQueue.draw(spriteBatch, deltaTime);
		spriteBatch.end();
		uiStage.draw();		
		
		spriteBatch.begin();
		// Text effects and particles are drawn after the stage, on top of all HUD actors.
		effects.drawAndUpdate(spriteBatch, deltaTime);
		
		particleEffects.drawEffects(spriteBatch, deltaTime);
		spriteBatch.end();
		
	}
	
	/**
	 * Must be called once per frame before render. It advances stage actions, the timer, the
	 * result check and the effect managers.
	 */
	public void update(float deltaTime) {
		
		// Runs before the result check, so contact tinting reflects the state of this frame.
		updateBlockColors();
		
		// With no argument, Stage.act uses the frame's delta time capped at 1/30 of a second, not
		// the deltaTime passed in.
		uiStage.act();
		
		// The result branch runs once per attempt because resultShown stays true until resetState
		// sets it false. It also waits for session.running. elapsedTime only grows while running, so
		// with a timeLimit of 10 the time condition holds on the first update after ten running
		// seconds have been added.
		if((level.failed || elapsedTime >= level.timeLimit) && !resultShown && session.running) {
			
			// Set first, so the branch cannot run again this attempt even though the popup and
			// window below are added in the same call.
			resultShown = true;
			// A failure shows a red "Oh No!" popup with the lose splash and fail sound. Any other
			// outcome, including running out of time, counts as success.
			if(level.failed ) {				
				popupQueue.add(new TimedEffect("Oh No!", assets.bigFont, new Color(0.863f, 0.078f, 0.235f, 1f), 1,
						0f, 100f, 3f, "splashLose.p", 0f, 80f, 1f, null, new SoundTimer(assets.playSound("sound_fail"), 1f)));
				
			} else if(!level.failed ) {

				// On success the menu group is hidden before the result window opens.
				menuGroup.setVisible(false);
				
				popupQueue.add(new TimedEffect("SUCCESS!", assets.bigFont, new Color(0.498f, 1.0f, 0.0f, 1f), 1,
						0f, 100f, 4f, "splashWin.p", 0f, 80f, 1f, null, new SoundTimer(assets.playSound("sound_success"), 1f)));
			}
			
			// Builds the result window, scores stars and saves progress. It runs for both success
			// and failure.
			showLevelResult();
			
			// Clears the text effects so none stay on screen over the result window.
			effects.clear();
			
		}
		
		if(session.running) {
			// Added after the check, so a frame that first crosses the limit shows the result on
			// the next update.
			elapsedTime = elapsedTime + deltaTime;
		}
		
		// Particles and popups advance every frame, even when the simulation is stopped, so
		// splashes keep playing over the result window.
		particleEffects.updateEffects(deltaTime);
		popupQueue.update(deltaTime);
		
	}
	
	public void resize (int width, int height) {
		// Called with no centring flag, so the camera stays at the origin and positions given
		// relative to (0,0) stay centred.
		viewport.update(width, height);
	}
	
	 /**
     * Shows the play guide window for the given world.
     * @param world world number, 1 or 2
     */
    private void showPlayGuide(int world) {
    	
    	// Same window style as the share dialog: the title font, a grey title colour and the town
    	// window patch.
    	Window.WindowStyle winStyle = new Window.WindowStyle(skin.getFont("fontMainMenu"), new Color(Color.GRAY), skin.getDrawable("windowPatch_Town"));
        final Window window = new Window("Play Guide", winStyle);
        
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
		buttonStyle.font = skin.getFont("fontMainMenu");   	
		buttonStyle.up = skin.getDrawable("buttonPatch");
		buttonStyle.down = skin.getDrawable("buttonPatch"); 
		
		TextButton close = new TextButton("Close", buttonStyle);        
        // The Close button's listener receives the window so it can close this dialog.
        close.addListener(new ButtonClickListener(this, window));
        
        // Only worlds 1 and 2 set a region name. The constructor calls this method only for those
        // two worlds.
        String playGuideTexture = null;
        if(world == 1) {
        	playGuideTexture = "playGuide";
        } else if(world == 2) {
        	playGuideTexture = "playGuide2";
        }
        Image image = new Image(assets.atlas.createSprite(playGuideTexture));
        
        // An 800 by 480 window placed at (-400,-240) fills the minimum viewport, because the
        // camera sits at the origin.
        window.setSize(800,480);
        window.setPosition(-window.getWidth() * 0.5f, -window.getHeight() * 0.5f);
        // The guide image is shown at 66 percent of its region size, with the Close button in the
        // next row.
        window.add(image).width(image.getWidth() * 0.66f).height(0.66f * image.getHeight()).padTop(16f);           
        
        window.row();
        window.add(close).height(64f).padTop(32f);              
        
        window.setDebug(false);
        
        window.getTitleTable().pad(66f);
        window.getTitleTable().align(Align.center);
        window.getTitleLabel().setAlignment(Align.center);
        
        // Modal, so touches outside the window do not reach the HUD buttons below it.
        window.setModal(true);
        
        uiStage.addActor(window); 
    }
    
    /**
     * Shows a captured screenshot with Share and Close buttons. It uses result.pixmap once and
     * frees it here, so a ScreenshotResult cannot be shown twice.
     */
    void showShareDialog(ScreenshotResult result) {    
    	
    	Window.WindowStyle winStyle = new Window.WindowStyle(skin.getFont("fontMainMenu"), new Color(Color.GRAY), skin.getDrawable("windowPatch_Town"));
        final Window window = new Window("Share Screenshot", winStyle);
        
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
		buttonStyle.font = skin.getFont("fontMainMenu");   	
		buttonStyle.up = skin.getDrawable("buttonPatch");
		buttonStyle.down = skin.getDrawable("buttonPatch"); 
		
		TextButton close = new TextButton("Close", buttonStyle);        
        // The listener receives the window so that Close can remove this dialog.
        close.addListener(new ConfirmClickListener2(this, window));
        
        // sharing is only offered when a share handler is available
        String shareText = "-";
        // A null fileName leaves the button's text as "-", though its listener is still attached
        // below.
        if(result.fileName != null) {
        	shareText = "Share!";
        }
        
		TextButton share = new TextButton(shareText, buttonStyle);        
		share.addListener(new ItemSelectListener(this, result));
		
		// Creating a Texture from a Pixmap uploads the pixels to the GPU, so the pixmap can be
		// disposed straight away and the texture stays valid.
		Texture pixmappedTexture = new Texture(result.pixmap);
		result.pixmap.dispose();
        Image image = new Image(pixmappedTexture);
        
        Table imageButtons = new Table();
        	        
        window.setSize(660, 400);        
        // Keeps the screenshot's aspect ratio at a fixed height of 200. For example, a 1600 by 960
        // capture gives a ratio of about 1.667, so the image is about 333 by 200.
        float ratio = image.getWidth()/image.getHeight(); 
        // A 660 by 400 window placed at (-330,-200) is centred on the HUD origin.
        window.setPosition(-window.getWidth() * 0.5f, -window.getHeight() * 0.5f);
        window.add(image).width(ratio * 200f).height(200f).padTop(24f);   
        
        window.row();
        
        // Share and Close sit side by side in a nested table below the image, with a 64-unit gap
        // between them.
        imageButtons.add(share).height(64f).padTop(32f).padRight(64f); 
        imageButtons.add(close).height(64f).padTop(32f);
        
        window.add(imageButtons);
        
        window.setDebug(false);
        
        window.getTitleTable().pad(66f);
        window.getTitleTable().align(Align.center);
        window.getTitleLabel().setAlignment(Align.center);
        
        window.setModal(true);
        
        uiStage.addActor(window); 
    }
    
    /**
     * Dialog displays stars gained depending on performance levels and records the progress.
     * @return result Dialog
     */
    private Window showLevelResult() {
    	
        // Uses windowPatch rather than the town patch used by the guide and share dialogs.
        final Window.WindowStyle winStyle = new Window.WindowStyle(skin.getFont("fontMainMenu"), new Color(Color.GRAY), skin.getDrawable("windowPatch"));
        Window window;
		// level.failed is a boolean, so one of the first two titles is always chosen.
		if(!level.failed) {
        	window = new Window("Level Completed!", winStyle);
        } else if(level.failed) {
        	window = new Window("Level Failed!", winStyle);
        } else {
        	window = new Window("Level Info", winStyle);
        }
        // The window cannot be moved and is centred sideways. At a height of 400, y = -172, so it
        // spans -172 to 228 and sits a little above centre.
        window.getTitleTable().setSize(360, 64);
		window.getTitleTable().pad(60f);
		window.getTitleTable().align(Align.center);
		window.getTitleLabel().setAlignment(Align.center);
        window.setModal(true);
    	window.setMovable(false);
        window.pad(10f);        
        window.setWidth(600f);
        window.setHeight(400f);
        window.setPosition(-window.getWidth() * 0.5f, -window.getHeight() * 0.43f);
        // The window starts hidden. It is handed to StarRewardAction below, along with the star
        // table and the button table.
        window.setVisible(false);
        window.setTouchable(Touchable.enabled);
        
        Table starLayout = new Table();
        Table winLayout = new Table();        
        
        // The button row starts faded to 40 percent alpha and does not take touches, so its
        // buttons cannot be pressed while it stays in this state.
        winLayout.setColor(1f, 1f, 1f, 0.4f);
        winLayout.setTouchable(Touchable.disabled);	

        // Stars: a failure scores 0. A success scores 1, and a positive level can score more.
        // Example: with maxCount 5 and bonusCount 3, placedBlocks 4 gives 2 stars and placedBlocks
        // 5 gives 3.
        StarCounter starCount = new StarCounter(this, 0);
		if(!level.failed) {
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
			// A missing cell means no stored stars, so the comparison below treats it as 0.
			if(session.menuScreen.game.playerData.find(session.levelData.world, session.levelData.level) != null) {
				existingStars = session.menuScreen.game.playerData.find(session.levelData.world, session.levelData.level).getStars();
			}
			
			// unlock the next level, or the first level of the next world
			if(session.levelData.level < 15 && session.menuScreen.game.playerData.find(session.levelData.world, session.levelData.level+1) == null) {
				// Each world has 15 levels here. The next level is added with zeroed values only
				// when it has no cell yet, so replaying a level never overwrites later progress.
				session.menuScreen.game.playerData.setCell(session.levelData.world, session.levelData.level+1, 0, 0);
				session.menuScreen.game.savePlayerData();
			} else if(session.levelData.level == 15 && session.levelData.world < LevelLayout.countWorlds() && session.menuScreen.game.playerData.find(session.levelData.world+1, 1) == null) {
				// After level 15, the first level of the next world is added if that world exists,
				// following the same rule of adding it only once.
				session.menuScreen.game.playerData.setCell(session.levelData.world+1, 1, 0, 0);
				session.menuScreen.game.savePlayerData();
			}
			
			// With >=, an equal score is saved again. The find call must return a cell for the
			// current level, or setStars is called on null.
			if(starCount.count >= existingStars) {
				session.menuScreen.game.playerData.find(session.levelData.world, session.levelData.level).setStars(starCount.count);
				session.menuScreen.game.savePlayerData();
			}
		}
        
        // Receives the star table, the star count and the faded button table, which are filled or
        // changed while the action runs.
        window.addAction(new StarRewardAction(this, window, starLayout, starCount, winLayout));         
        // Empty cells on both sides of each content cell centre the star table and the button
        // table in a three-column grid.
        window.add();
        window.add(starLayout).pad(10f);
        window.add();
        window.row();
        // Play Again and the episode list come first. The next-level button is added after these,
        // so it appears on the right.
        winLayout.add(createPlayAgainButton("Play\nAgain!", window)).width(128f).height(128f).pad(10f); 
        winLayout.add(createLevelListButton("Episode\nList", window)).width(128f).height(128f).pad(10f);
        window.add();
        
        window.add(winLayout);
        window.add();        
        window.row();
        
        // Only a success on a positive level number offers Next Level. Challenges and failures get
        // just the first two buttons.
        if(!level.failed && level.level > 0) {
        	winLayout.add(createNextLevelButton("Next\nLevel", window)).width(128f).height(128f).pad(10f);
        }
        
        uiStage.addActor(window);
        // This listener is added after the window is on the stage and handles clicks on the whole
        // result window.
        window.addListener(new ClickFinishListener(this));
        
        return window;
        
    }
    
    /**
     * The three button factories share the font and size but differ in patch and listener.
     * createPlayAgainButton uses ExitClickListener, createNextLevelButton uses RestartClickListener,
     * and createLevelListButton uses the dark patch with ResetClickListener.
     */
    private TextButton createPlayAgainButton(String name, final Window window) {
              
    	TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
		buttonStyle.font = skin.getFont("fontMainMenu");
		buttonStyle.up = skin.getDrawable("buttonPatch");
		buttonStyle.down = skin.getDrawable("buttonPatch"); 
		
        // The constructor text is replaced by setText(name) below. The 128 by 128 bounds are also
        // overridden once the button is placed in a table cell with its own size.
        final TextButton next = new TextButton("Next Episode ->", buttonStyle);
        
        next.setTouchable(Touchable.enabled);
        next.setText(name);
        next.setBounds(0f, 0f, 128f, 128f);        
        // The listener receives the result window so it can act on it when pressed.
        next.addListener(new ExitClickListener(this, window));
        
        return next;
    }
    
    private TextButton createNextLevelButton(String name, final Window window) {
            
		TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
		buttonStyle.font = skin.getFont("fontMainMenu");
		buttonStyle.up = skin.getDrawable("buttonPatch");
		buttonStyle.down = skin.getDrawable("buttonPatch"); 
		
      final TextButton next = new TextButton(name, buttonStyle);
      
      next.setTouchable(Touchable.enabled);
      next.setText(name);
      next.setBounds(0f, 0f, 128f, 128f);        
      // Unlike the other two factories, this one passes the name to the constructor, and it
      // attaches RestartClickListener.
      next.addListener(new RestartClickListener(this, window));
      
      return next;
  }
    
    private TextButton createLevelListButton(String name, final Window window) {
            
    	TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
		buttonStyle.font = skin.getFont("fontMainMenu");		
		// The dark patch sets this button apart from the two light-patch buttons, and it is reused
		// in showResetDialog.
		buttonStyle.up = skin.getDrawable("buttonDarkPatch");
		buttonStyle.down = skin.getDrawable("buttonDarkPatch"); 
		
        final TextButton next = new TextButton("Next Episode ->", buttonStyle);
        
        next.setTouchable(Touchable.enabled);
        next.setText(name);
        next.setBounds(0f, 0f, 128f, 128f);        
        next.addListener(new ResetClickListener(this, window));
        
        return next;
    }

	
	private void createRetryButton() {
		
        
		// The same drawable serves as the up and down image, so the button looks the same when
		// pressed.
		final ImageButton.ImageButtonStyle menuStyle = new ImageButton.ImageButtonStyle();
		
		menuStyle.up = skin.getDrawable("buttonTryAgain");
		menuStyle.down = skin.getDrawable("buttonTryAgain");
		
		retryButton = new ImageButton(menuStyle);
		retryButton.setTouchable(Touchable.enabled);
		// x = -400 puts the button at the left edge of the minimum viewport, 100 units below the
		// play-time button.
		retryButton.setBounds(-400f, 76f, 64f, 64f);        
		
        retryButton.addListener(new PlayButtonListener(this));
	}
	
	private ImageButton createMenuButton() {
		
		ImageButton.ImageButtonStyle menuStyle = new ImageButton.ImageButtonStyle();
		
		menuStyle.up = skin.getDrawable("buttonMenu");
		menuStyle.down = skin.getDrawable("buttonMenu");
		menuButton = new ImageButton(menuStyle);
		menuButton.setTouchable(Touchable.enabled);
		// (336,176) with a size of 64 puts the button's far corner at (400,240), the top-right
		// corner of the minimum viewport.
		menuButton.setBounds(336f, 176f, 64f, 64f);
        // One listener handles clicks and the other handles the back key, which is why this actor
        // receives keyboard focus on worldStage.
        menuButton.addListener(new MenuHideListener(this));
        menuButton.addListener(new BackKeyListener(this));
        menuGroup.addActor(menuButton);
        return menuButton;
	}
	
	
	public Window showResetDialog() {
        
        // Builds a modal confirmation window with Yes and No and a button to the level list. It
        // returns the window after adding it to uiStage.
        final Window.WindowStyle winStyle = new Window.WindowStyle(skin.getFont("fontMainMenu"), new Color(Color.GRAY), skin.getDrawable("windowPatch"));
        
        final Window window = new Window("Reset Level?", winStyle);
        window.getTitleTable().setSize(360, 64);
		window.getTitleTable().pad(70f);
		window.getTitleTable().align(Align.center);
		window.getTitleLabel().setAlignment(Align.center);
        window.setModal(true);
    	window.setMovable(false);
        window.setWidth(460f);
        window.setHeight(360f);
        // A 460 by 360 window, centred sideways and with its bottom at y = -158.4, a little above
        // centre.
        window.setPosition(-window.getWidth() * 0.5f, -window.getHeight() * 0.44f);
        window.setVisible(true);
        window.setTouchable(Touchable.enabled);
        
        Table container = new Table();
        Table buttons = new Table();
        Table menus = new Table();
        
        // Yes runs the ReturnCallback through the option's confirm listener. Each option also
        // receives the window.
        buttons.add(createMenuOption("Yes", window, new ReturnCallback(this))).pad(16f).padTop(50f).width(96f).height(96f);
        // No is kept in a variable so the window-level ItemClickListener below can be given it.
        Button no = createMenuOption("No", window, new NoOpCallback(this));
        buttons.add(no).pad(16f).padTop(50f).width(96f).height(96f);
        
        // The same factory and ResetClickListener used by the result window, given the text
        // "Levels\nList".
        menus.add(createLevelListButton("Levels\nList", window)).pad(16f).padTop(10f).width(128f).height(128f).fillX();
        
        container.add(buttons).expandX();
        
        container.row();
        container.add(menus).expandX().fillX();         
        
        window.add(container).padTop(14f);
        
        
        
        window.row();
        
        window.pad(10f);
        
        
        uiStage.addActor(window);
        window.addListener(new HideActorClickListener(this));
        // The window gets two listeners: one receives only this HUD, and the other also receives
        // the No button.
        window.addListener(new ItemClickListener(this, no));
        
        return window;
        
    }
	
	/**
	 * Calls clicked directly on each ClickListener attached to the actor, in the order they were
	 * added, and skips listeners of any other type. The InputEvent passed is null and the
	 * coordinates are 0, so a listener that reads the event cannot be triggered this way.
	 */
	public static void simulateClick(Actor group) {
		 
		Array listeners = group.getListeners();		
		for(int i=0; i<listeners.size; i++) {			
			if(listeners.get(i) instanceof ClickListener) {
				((ClickListener)listeners.get(i)).clicked(null,0,0);
			}		
		}		 
	}
	
	/**
	 * Action here is this package's callback type passed as executor. The confirm listener
	 * receives it along with the window, and the 48 by 48 bounds give way to the cell size set by
	 * the caller.
	 */
	private Button createMenuOption(final String title, final Window window, final Action executor) {
		final ImageTextButton.ImageTextButtonStyle style = new ImageTextButton.ImageTextButtonStyle();
        style.font = skin.getFont("fontMainMenu");
        style.up = skin.getDrawable("buttonDarkPatch");
        style.down = skin.getDrawable("buttonDarkPatch");
        
        final ImageTextButton option = new ImageTextButton(title, style);
        option.setTouchable(Touchable.enabled);
        option.setBounds(0f, 0f, 48f, 48f);
        option.addListener(new ConfirmClickListener(this, executor, window));
        
        return option;
	}
	
	
	/**
	 * retry reloads the level's block counts and stays on the level. reset skips the reload and
	 * calls session.objectFactory.restoreEntities() instead.
	 */
	public void retry() {
		// Passes true, which reloads the block counts from the level.
		resetState(true);
	}
	
	
	final void reset() {
		// Passes false, which restores entities instead of reloading the counts.
		resetState(false);
	}
	
	/**
	 * Order matters here. session.levelData.reset() runs before the layout is handed to
	 * objectFactory.addListeners. layoutHud runs after the reload, so it builds buttons from the
	 * restored blockCounts. placedBlocks, resultShown and elapsedTime are cleared last, so the
	 * next attempt's result check starts from zero.
	 */
	private void resetState(boolean reload) {
		
		// Bodies are destroyed before the entity and listener rebuild below, so no body from the
		// last attempt survives into the next one.
		session.bodyCleaner.destroyAll();
		level.failed = false;		
		selectedBlock = null;
		// A cleared selection means updateBlockColors and handleBlockRelease do nothing until a
		// new block is picked up.
		effects.clear();
		
		// Empties the members of the session's scene layer before the entities are cleared and
		// rebuilt.
		session.sceneLayer.members.clear();
		
		// session.running gates both the timer and the result check in update, so setting it false
		// stops elapsedTime from growing.
		session.running = false;
		// Both effect managers are cleared, so no popup or splash from the last attempt stays on
		// screen.
		particleEffects.clearEffects();
		popupQueue.clear();
		objectFactory.clearEntities(level);
		
		session.levelData.reset();		
		objectFactory.addListeners(session.levelData, worldStage, session);
		if(!reload) {
			// A reset keeps the current counts and asks the session's object factory to put the
			// saved entities back.
			session.objectFactory.restoreEntities();
		} 
		
		// Must come before layoutHud so the rebuilt buttons show the level's full counts.
		if(reload) reloadLevel();
		layoutHud();		
		placedBlocks = 0;
		resultShown = false;
		elapsedTime = 0;	
		// Shows the overlay again, whatever its visibility was set to during the result flow.
		overlayGroup.setVisible(true);		
	}
	
	public void reloadLevel() {
		resetBlockCounts(level);
	}
	
	/**
	 * For each type, copies the matching button's remaining amount back into blockCounts and adds
	 * that amount to placedBlocks. placedBlocks is not cleared here, so each call adds again.
	 * Example: buttons holding 2 and 1 add 3 per call.
	 */
	public void syncBlockCounts() {
	
		for (Map.Entry<BlockType, Integer> item : blockCounts.entrySet()) {
			
			for(Actor b: blockButtons){
							
				// The cast requires every block button to carry a SpawnRecord, which
				// createBlockButton always attaches.
				if(item.getKey() == ((SpawnRecord)b.getUserObject()).target) {
					int amount = ((SpawnRecord)b.getUserObject()).amount;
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
				
				for(Actor b: blockButtons){
							
					if(((SpawnRecord)b.getUserObject()).target == type) {						
						// The pre-increment writes the new value to the record and to the map
						// entry together, so both stay equal.
						item.setValue(++((SpawnRecord)b.getUserObject()).amount);
						updated = false;
						break;
					}
				
				}
				
			}
			
		}
		
	}
	
	private void createCameraButton() {
		
		ImageButton.ImageButtonStyle cameraStyle = new ImageButton.ImageButtonStyle();
		
		cameraStyle.up = skin.getDrawable("buttonCamera_Icon");
		cameraStyle.down = skin.getDrawable("buttonCamera_Icon");
		hudButton = new ImageButton(cameraStyle);
		hudButton.setTouchable(Touchable.enabled);
		// Placed 100 units to the right of the play-time button on the same top row.
		hudButton.setBounds(-300f, 176f, 64f, 64f);
		hudButton.addListener(new PhotoClickListener(this));
		// Added to overlayGroup here and added again by layoutHud. Adding an actor to a group
		// takes it out of its previous parent, so it ends up with one parent.
		overlayGroup.addActor(hudButton);
	}
	
	private void createPlayTimeButton() {
		
		ImageButton.ImageButtonStyle playStyle = new ImageButton.ImageButtonStyle();
		
		playStyle.up = skin.getDrawable("buttonPlayTime");
		playStyle.down = skin.getDrawable("buttonPlayTime");
		hudButton = new ImageButton(playStyle);
		hudButton.setTouchable(Touchable.enabled);
		// The top-left slot: x = -400 is the left edge and y = 176 puts the top at 240.
		hudButton.setBounds(-400f, 176f, 64f, 64f);
		hudButton.addListener(new FinishClickListener(this));
		overlayGroup.addActor(hudButton);
	}
	
	/**
	 * Builds one palette button: an icon, a name label and an optional timer label, with a
	 * SpawnRecord as the button's user object. Listeners attached to it handle dragging a new
	 * block out of the palette.
	 */
	private Button createBlockButton(final BlockType target, final int amount, float timer, int position, int total) {
		
		ImageTextButton.ImageTextButtonStyle style = new ImageTextButton.ImageTextButtonStyle();
        style.font = skin.getFont("fontMainMenu");
        style.up = skin.getDrawable("buttonDarkPatch");
        style.down = skin.getDrawable("buttonDarkPatch");
        
		// The icon is picked by type. The bomb, TNT and cannon timer variants each share one icon,
		// and any type not listed falls back to the "test" drawable.
		if(target == BlockType.WOOD_BLOCK) {
        	
        	style.imageUp = skin.getDrawable("woodBlock_Icon");        	        	
        	style.imageDown = skin.getDrawable("woodBlock_Icon");
        	style.imageOver = skin.getDrawable("woodBlock_Icon");
        	
        } else if(target == BlockType.WOOD_PLANK_MEDIUM) {
        	
        	style.imageUp = skin.getDrawable("woodPlankShort_Icon");        	        	
        	style.imageDown = skin.getDrawable("woodPlankShort_Icon");
        	style.imageOver = skin.getDrawable("woodPlankShort_Icon");
        	
        } else if(target == BlockType.WOOD_PLANK_LARGE) {
        	
        	style.imageUp = skin.getDrawable("woodPlankLong_Icon");        	        	
        	style.imageDown = skin.getDrawable("woodPlankLong_Icon");
        	style.imageOver = skin.getDrawable("woodPlankLong_Icon");
        	
        } else if(target == BlockType.WOOD_RIM_MEDIUM) {
        	
        	style.imageUp = skin.getDrawable("woodRimMedium_Icon");        	        	
        	style.imageDown = skin.getDrawable("woodRimMedium_Icon");
        	style.imageOver = skin.getDrawable("woodRimMedium_Icon");
        	
        } else if(target == BlockType.WOOD_RIM_LONG) {
        	
        	style.imageUp = skin.getDrawable("woodRimLong_Icon");        	        	
        	style.imageDown = skin.getDrawable("woodRimLong_Icon");
        	style.imageOver = skin.getDrawable("woodRimLong_Icon");
        	
        } else if(target == BlockType.WOOD_FLOATER_MEDIUM) {
        	
        	style.imageUp = skin.getDrawable("woodFloaterMedium_Icon");        	        	
        	style.imageDown = skin.getDrawable("woodFloaterMedium_Icon");
        	style.imageOver = skin.getDrawable("woodFloaterMedium_Icon");
        	        	
        } else if (target == BlockType.STICKY_SPHERE) {
        	
        	style.imageUp = skin.getDrawable("slimeGreen_Icon");        	        	
        	style.imageDown = skin.getDrawable("slimeGreen_Icon");
        	style.imageOver = skin.getDrawable("slimeGreen_Icon");
        	
        } else if (target == BlockType.HOOK_BEAM_DOUBLESIDE_MEDIUM) {
        	
        	style.imageUp = skin.getDrawable("hookBeamDoubleSideMedium_Icon");        	        	
        	style.imageDown = skin.getDrawable("hookBeamDoubleSideMedium_Icon");
        	style.imageOver = skin.getDrawable("hookBeamDoubleSideMedium_Icon");
        	
        } else if (target == BlockType.HOOK_BEAM_DOUBLESIDE_LONG) {
        	
        	style.imageUp = skin.getDrawable("hookBeamDoubleSideLong_Icon");        	        	
        	style.imageDown = skin.getDrawable("hookBeamDoubleSideLong_Icon");
        	style.imageOver = skin.getDrawable("hookBeamDoubleSideLong_Icon");
        	
        } else if (target == BlockType.STEEL_BEAM_SHORT_HOOK) {
        	
        	style.imageUp = skin.getDrawable("steelBeamShort_Hook_Icon");        	        	
        	style.imageDown = skin.getDrawable("steelBeamShort_Hook_Icon");
        	style.imageOver = skin.getDrawable("steelBeamShort_Hook_Icon");
        	
        } else if (target == BlockType.STEEL_BEAM_MEDIUM_HOOK) {
        	
        	style.imageUp = skin.getDrawable("steelBeamMedium_Hook_Icon");        	        	
        	style.imageDown = skin.getDrawable("steelBeamMedium_Hook_Icon");
        	style.imageOver = skin.getDrawable("steelBeamMedium_Hook_Icon");
        	
        } else if (target == BlockType.STEEL_BEAM_LONG_HOOK) {
        	
        	style.imageUp = skin.getDrawable("steelBeamLong_Hook_Icon");        	        	
        	style.imageDown = skin.getDrawable("steelBeamLong_Hook_Icon");
        	style.imageOver = skin.getDrawable("steelBeamLong_Hook_Icon");
        	
        } else if (target == BlockType.HOOK_LEFT_SIDE) {
        	
        	style.imageUp = skin.getDrawable("hookLeftSide_Icon");        	        	
        	style.imageDown = skin.getDrawable("hookLeftSide_Icon");
        	style.imageOver = skin.getDrawable("hookLeftSide_Icon");
        	
        } else if (target == BlockType.HOOK_RIGHT_SIDE) {
        	
        	style.imageUp = skin.getDrawable("hookRightSide_Icon");        	        	
        	style.imageDown = skin.getDrawable("hookRightSide_Icon");
        	style.imageOver = skin.getDrawable("hookRightSide_Icon");        
        	
        }  else if (target == BlockType.HOOK_DOUBLE_SIDE) {
        	
        	style.imageUp = skin.getDrawable("hookDoubleSide_Icon");        	        	
        	style.imageDown = skin.getDrawable("hookDoubleSide_Icon");
        	style.imageOver = skin.getDrawable("hookDoubleSide_Icon");        
        	
        } else if (target == BlockType.METAL_WEIGHT_HOOK) {
        	
        	style.imageUp = skin.getDrawable("metalWeight_Hook_Icon");        	        	
        	style.imageDown = skin.getDrawable("metalWeight_Hook_Icon");
        	style.imageOver = skin.getDrawable("metalWeight_Hook_Icon");                	
        	
        } else if (target == BlockType.STEEL_RIM_MEDIUM_TURNER_CLOCKWISE) {
        	
        	style.imageUp = skin.getDrawable("steelRimMediumTurner_Clockwise_Icon");        	        	
        	style.imageDown = skin.getDrawable("steelRimMediumTurner_Clockwise_Icon");
        	style.imageOver = skin.getDrawable("steelRimMediumTurner_Clockwise_Icon");                	
        	
        } else if (target == BlockType.STEEL_RIM_MEDIUM_TURNER_ANTICLOCKWISE) {
        	
        	style.imageUp = skin.getDrawable("steelRimMediumTurner_AntiClockwise_Icon");        	        	
        	style.imageDown = skin.getDrawable("steelRimMediumTurner_AntiClockwise_Icon");
        	style.imageOver = skin.getDrawable("steelRimMediumTurner_AntiClockwise_Icon");
        	
        } else if (target == BlockType.STEEL_RIM_LONG_TURNER_CLOCKWISE) {
        	
        	style.imageUp = skin.getDrawable("steelRimLongTurner_Clockwise_Icon");        	        	
        	style.imageDown = skin.getDrawable("steelRimLongTurner_Clockwise_Icon");
        	style.imageOver = skin.getDrawable("steelRimLongTurner_Clockwise_Icon"); 
        	
        } else if (target == BlockType.STEEL_RIM_LONG_TURNER_ANTICLOCKWISE) {
        	
        	style.imageUp = skin.getDrawable("steelRimLongTurner_AntiClockwise_Icon");        	        	
        	style.imageDown = skin.getDrawable("steelRimLongTurner_AntiClockwise_Icon");
        	style.imageOver = skin.getDrawable("steelRimLongTurner_AntiClockwise_Icon");           
        	
        } else if (target == BlockType.CONVEYOR_BELT_WHEEL_CLOCKWISE) {	
        	
        	style.imageUp = skin.getDrawable("conveyorBeltRollClockwise_Icon");        	        	
        	style.imageDown = skin.getDrawable("conveyorBeltRollClockwise_Icon");
        	style.imageOver = skin.getDrawable("conveyorBeltRollClockwise_Icon");        
        	
        } else if (target == BlockType.CONVEYOR_BELT_WHEEL_ANTICLOCKWISE) {	
        	
        	style.imageUp = skin.getDrawable("conveyorBeltRollAntiClockwise_Icon");        	        	
        	style.imageDown = skin.getDrawable("conveyorBeltRollAntiClockwise_Icon");
        	style.imageOver = skin.getDrawable("conveyorBeltRollAntiClockwise_Icon");        
        	
        } else if(target == BlockType.STEEL_BEAM_BLOCK_GRAVITY) {
        	
        	style.imageUp = skin.getDrawable("steelBeamBlock_Icon");        	        	
        	style.imageDown = skin.getDrawable("steelBeamBlock_Icon");
        	style.imageOver = skin.getDrawable("steelBeamBlock_Icon");
        	
        } else if(target == BlockType.STEEL_BEAM_MEDIUM_GRAVITY) {
        	
        	style.imageUp = skin.getDrawable("steelBeamMedium_Icon");        	        	
        	style.imageDown = skin.getDrawable("steelBeamMedium_Icon");
        	style.imageOver = skin.getDrawable("steelBeamMedium_Icon");
        	
        } else if(target == BlockType.STEEL_BEAM_LONG_GRAVITY) {
        	
        	style.imageUp = skin.getDrawable("steelBeamLong_Icon");        	        	
        	style.imageDown = skin.getDrawable("steelBeamLong_Icon");
        	style.imageOver = skin.getDrawable("steelBeamLong_Icon");
        	
        } else if(target == BlockType.ICE_BLOCK_MEDIUM_GRAVITY) {
        	
        	style.imageUp = skin.getDrawable("iceblock_Icon");        	        	
        	style.imageDown = skin.getDrawable("iceblock_Icon");
        	style.imageOver = skin.getDrawable("iceblock_Icon");
        	
        } else if(target == BlockType.WOOD_TRIANGLE_SMALL) {
        	
        	style.imageUp = skin.getDrawable("triangle_Icon");        	        	
        	style.imageDown = skin.getDrawable("triangle_Icon");
        	style.imageOver = skin.getDrawable("triangle_Icon");        	
        	
        } else if (target == BlockType.BIG_BOMB_0_SECONDS || target == BlockType.BIG_BOMB_1_SECONDS || target == BlockType.BIG_BOMB_2_SECONDS
        		|| target == BlockType.BIG_BOMB_4_SECONDS|| target == BlockType.BIG_BOMB_8_SECONDS) {
        	
        	style.imageUp = skin.getDrawable("bomb_Icon");        	        	
        	style.imageDown = skin.getDrawable("bomb_Icon");
        	style.imageOver = skin.getDrawable("bomb_Icon");        	
        	
        } else if (target == BlockType.TNT_0_SECONDS || target == BlockType.TNT_1_SECONDS || target == BlockType.TNT_2_SECONDS
        		|| target == BlockType.TNT_4_SECONDS|| target == BlockType.TNT_8_SECONDS) {
        	
        	style.imageUp = skin.getDrawable("tnt_Icon");        	        	
        	style.imageDown = skin.getDrawable("tnt_Icon");
        	style.imageOver = skin.getDrawable("tnt_Icon");  
        	
        } else if(target == BlockType.SPONGE_BLOCK_SMALL_GRAVITY) {
        	
        	style.imageUp = skin.getDrawable("spongeSmall_Icon");        	        	
        	style.imageDown = skin.getDrawable("spongeSmall_Icon");
        	style.imageOver = skin.getDrawable("spongeSmall_Icon");        	
        	
        } else if(target == BlockType.SPONGE_BLOCK_MEDIUM_GRAVITY) {
        	
        	style.imageUp = skin.getDrawable("spongeMedium_Icon");        	        	
        	style.imageDown = skin.getDrawable("spongeMedium_Icon");
        	style.imageOver = skin.getDrawable("spongeMedium_Icon");  
        	
        } else if(target == BlockType.RUBBER_BLOCK_MEDIUM_GRAVITY) {
        	
        	style.imageUp = skin.getDrawable("rubberblock_Icon");        	        	
        	style.imageDown = skin.getDrawable("rubberblock_Icon");
        	style.imageOver = skin.getDrawable("rubberblock_Icon");
        		
        } else if(target == BlockType.RUBBER_BLOCK_MEDIUM_FLOATING) {
        	
        	style.imageUp = skin.getDrawable("rubberBlockMediumFloating_Icon");        	        	
        	style.imageDown = skin.getDrawable("rubberBlockMediumFloating_Icon");
        	style.imageOver = skin.getDrawable("rubberBlockMediumFloating_Icon");
        		
        }  else if(target == BlockType.METAL_WEIGHT) {
        	
        	style.imageUp = skin.getDrawable("metalWeight_Icon");        	        	
        	style.imageDown = skin.getDrawable("metalWeight_Icon");
        	style.imageOver = skin.getDrawable("metalWeight_Icon");
        		
        } else if(target == BlockType.CANNON_MEDIUM_FLOATING_0S_TIMER ||
        		target == BlockType.CANNON_MEDIUM_FLOATING_1S_TIMER || target == BlockType.CANNON_MEDIUM_FLOATING_2S_TIMER ||
        		target == BlockType.CANNON_MEDIUM_FLOATING_3S_TIMER) {
        	
        	style.imageUp = skin.getDrawable("cannon_Icon");        	        	
        	style.imageDown = skin.getDrawable("cannon_Icon");
        	style.imageOver = skin.getDrawable("cannon_Icon");
        		
        } else if(target == BlockType.CANNON_SLIME_MEDIUM_FLOATING_0S_TIMER ||
        		target == BlockType.CANNON_SLIME_MEDIUM_FLOATING_1S_TIMER || target == BlockType.CANNON_SLIME_MEDIUM_FLOATING_2S_TIMER) {
        	
        	style.imageUp = skin.getDrawable("slimeCannon_Icon");        	        	
        	style.imageDown = skin.getDrawable("slimeCannon_Icon");
        	style.imageOver = skin.getDrawable("slimeCannon_Icon");
        		
        } else {
        	
        	style.imageUp = skin.getDrawable("test");        	        	
        	style.imageDown = skin.getDrawable("test");
        	style.imageOver = skin.getDrawable("test"); // error image!         	
        }
        
        final ImageTextButton blockButton = new ImageTextButton("", style);
		
        blockButton.setTouchable(Touchable.enabled);
        
		// The bounds below place the button in a centred row. Example: with total = 4, position 1
		// starts at x = -192 and position 4 starts at x = 96, so the row spans -192 to 192. At y =
		// -230, the 96-unit buttons sit near the bottom edge.
		SpawnRecord record = new SpawnRecord(this, target, amount, timer);
		// buttons are laid out in a row centred on the screen
		blockButton.setBounds(-(total * 0.5f) * 96f + (position - 1) *  96, -230f, 96f, 96f);
		
		blockButton.setUserObject(record);
		
		// Removes the button's default image and label cells so the layout below is built from
		// scratch: the icon in one row, then a text table.
		blockButton.clearChildren();
				
		Image icon = new Image(style.imageUp);
		
		Label.LabelStyle nameStyle = new Label.LabelStyle(skin.getFont("fontMainMenu"), new Color(1f, 1f, 1f, 1f));
		Label.LabelStyle totalStyle = new Label.LabelStyle(skin.getFont("fontMainMenu"), new Color(1f, 0.5f, 0.2f, 1f));
		Label nameLabel = new Label("", nameStyle);				
		int indent = 0;
		
		Table textLayout = new Table();
		
		// The icon is drawn at half its drawable size and takes the spare space above the text
		// row.
		blockButton.add(icon).height(icon.getHeight() * 0.5f).width(icon.getWidth() * 0.5f).padTop(10f).expand();        
        blockButton.row();
        
        // label on line 1
        textLayout.add(nameLabel).expand();        
        // timer on line 2         
        if(timer > 0) {
        	// Only timed types get an orange timer label. The cast truncates, so 2.5 seconds shows
        	// as "2s", and indent widens the text cell to 76 to fit both labels. Otherwise the
        	// cell width stays 0.
        	Label timerLabel = new Label("", totalStyle);
        	timerLabel.setText((int)timer + "s");
        	textLayout.add(timerLabel).bottom().expand();
        	indent = 76;
        }

        blockButton.add(textLayout).height(20f).expand().padTop(64f).padBottom(10f).width(indent);        
        
        blockButton.getImage().setAlign(1);
        blockButton.getImage().setHeight(30f);
        blockButton.getLabel().setAlignment(Align.bottom);
        
        final StringBuilder timerText = new StringBuilder();
        
        
        // This action receives the record, the name label and a StringBuilder it can reuse, so it
        // can update the label from the record's current amount.
        blockButton.addAction(new TextUpdateAction(this, timerText, record, nameLabel));
        
		blockButton.addListener(new DragReleaseListener(this, record));		
        blockButton.addListener(new MouseJointDragListener(this, blockButton, record, target));
        
        // Added to uiStage here, then moved into overlayGroup by layoutHud.
        uiStage.addActor(blockButton);
		
		return blockButton;
	}
	
	/**
	 * Only handled while session.running is false and a block is selected. Each handled release
	 * takes one unit from info.amount; a null info leaves the counts unchanged.
	 */
	public void handleBlockRelease(SpawnRecord info) {
		
		// Releases are ignored while the simulation runs or when no block is selected.
		if(!session.running && selectedBlock != null) {
			
			releaseDraggedBlock();
			
			// A block touching another block keeps its current motion. Otherwise its velocity is
			// set to zero so it stays where it was dropped.
			if(!world.touchingIds.contains(selectedBlock.id)) {
				
				selectedBlock.body.setLinearVelocity(0f, 0f);
				selectedBlock.body.setAngularVelocity(0f);				
				if(session.running) {
					selectedBlock.release();
				}
			}
			
			// mouseJointActive is cleared before world.world.destroyJoint(world.mouseJoint), so that
			// call happens once for each time the flag is set.
			if(mouseJointActive) {
				mouseJointActive = false;
				world.world.destroyJoint(world.mouseJoint);
			}
			
			// One unit is taken from the button's amount, even when the dropped block is touching
			// another.
			if(info != null)  info.amount = info.amount - 1;
		}
	}
	
	private void updateBlockColors() {
		
		Block touchedBlock = null;
		
		// Nothing is tinted while the simulation runs or when no block is being placed.
		if(selectedBlock == null || session.running) {
			return;			
		} else {
			
			// Each frame with a selected block and session.running false, every interactive Block
			// on worldStage is checked again. One whose id is in world.touchingIds is
			// set inactive and tinted red. Any other is set active and white, so the tint follows
			// contact as it changes. graphic is tinted in preference to sprite.
			for(int i=0; i < worldStage.getActors().size; i++) {
					
					// Any worldStage actor with a non-null user object is cast to Block, so only
					// Block user objects may be attached to actors on that stage.
					if( worldStage.getActors().items[i].getUserObject() != null && ((Block)worldStage.getActors().items[i].getUserObject()).interactive) {
						
						touchedBlock = ((Block)worldStage.getActors().items[i].getUserObject());					
						
						// blocks touching others cannot be placed
						if(world.touchingIds.contains(touchedBlock.id)) {			
							
							touchedBlock.active = false;
							
							if(touchedBlock.graphic != null) {
								touchedBlock.graphic.setColor(1f, 0.0f, 0.0f, 1f); // turn red
							} else if(touchedBlock.sprite != null) {
								touchedBlock.sprite.setColor(1f, 0.0f, 0.0f, 1f); // turn red
							}
							
						} else {
							
							touchedBlock.active = true;
							if(touchedBlock.graphic != null) {
								touchedBlock.graphic.setColor(1f, 1f, 1f, 1f); // reset colour
							} else if(touchedBlock.sprite != null) {
								touchedBlock.sprite.setColor(1f, 1f, 1f, 1f); // reset colour
							}
							
						}
								
					} 			
								
			}			
			
			
		}
		
		
	}
	
	final void releaseDraggedBlock() {
		
		// When a drag joint is active, selectedBlock must be non-null, because its body is stopped
		// right after the joint is destroyed.
		if(mouseJointActive) {
			mouseJointActive = false;
			world.world.destroyJoint(world.mouseJoint);			
			selectedBlock.body.setLinearVelocity(0f, 0f);
			selectedBlock.body.setAngularVelocity(0f);	
		}
		
		// Stops the selected block even when no joint was active, so a block released without a
		// joint does not keep drifting.
		if(selectedBlock != null) {
			selectedBlock.body.setLinearVelocity(0f, 0f);
			selectedBlock.body.setAngularVelocity(0f);			
		}
	}	
}
