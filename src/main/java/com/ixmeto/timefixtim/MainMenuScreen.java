/*
 * Runs the title menu and the episode level-select windows on one scene2d Stage. The constructor
 * fills the Skin with fonts, patches and sprites, sets up the background and particle effects, and
 * adds the Begin and Quit buttons. render draws the background and effects under the Stage each
 * frame. buildEpisodeWindow lays out one episode from the shared episode field: its skin patches,
 * star rating, level grid and trophy button. It hands that window's tables, label, arrows and
 * style to the previous and next button listeners. startLevel swaps in a fresh GameScreen, and
 * advanceLevel chains to the next level or episode.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;

/*==========================================================
 * The Main Menu Screen class, which appears when
 * game is first loaded.
*///=========================================================
public class MainMenuScreen
	    implements Screen {
	    /**
	     * The most recent window built by buildEpisodeWindow. goBack removes it from the stage
	     * before building a replacement, so it must be set before goBack runs.
	     */
	    private Window episodeWindow;
	    /**
	     * The only GameScreen this menu keeps. startLevel disposes it before making the next one,
	     * so at most one created here is alive at a time.
	     */
	    private GameScreen levelScreen;
	    /**
	     * Holds only the latest frame's delta, because render overwrites it rather than adding to
	     * it.
	     */
	    private float elapsedTime = 0.0f;
	    /**
	     * The current episode, counted from 1. It picks the window and button patches, the arrow
	     * images and the sound name, and minus one it indexes game.playerData.levels. Values
	     * outside 1 to 3 fall back to the Town look.
	     */
	    int episode = 1;
	    /**
	     * Seconds since the episode sound last played. render adds each delta, and
	     * advanceSoundTimer resets it to zero when it plays.
	     */
	    private float soundCooldown = 0.0f;

	    MainGame game;

	    SpriteBatch batch;

	    Assets assets;

	    Stage stage;

	    EffectManager3 particleEffects;

	    /**
	     * Reused buffer for building sound keys in advanceSoundTimer; it is cleared before each
	     * use.
	     */
	    StringBuffer soundName;

	    Sprite mainMenuSprite;

	    // Hold all Scene2D UI Resources.
	    Skin skin;
	    /**
	     * These images serve only as sources. applyWindowPatch copies their drawables into each
	     * window's own arrow images, so they never go on the stage themselves.
	     */
	    private Image townRightArrow, townLeftArrow, parkRightArrow,
	    		parkLeftArrow, junkyardRightArrow, junkyardLeftArrow;

	    /**
	     * Holds the Begin and Quit buttons and carries the ActorKeyListener that receives key
	     * events once the group has keyboard focus.
	     */
	    Group menuGroup;
	    private OrthographicCamera camera;
	    /**
	     * The camera stays at the origin, so world space runs from -400 to 400 across and -240 to
	     * 240 up. Every position in this class uses those units.
	     */
	    public FitViewport viewport;

	    public MainMenuScreen(Assets resources, MainGame mainGame)
	    {
	    	game = mainGame;
	        batch = new SpriteBatch();

	        assets = resources;

	        stage = new Stage();

	        particleEffects = new EffectManager3(resources);

	        soundName = new StringBuffer();

	        // Build Menu
	        Label.LabelStyle labelStyle = new Label.LabelStyle(assets.titleFont,
	        		new Color(1f, 1f, 1f, 1f));
	        Label copyRightLabel = new Label("Copyright Sample Games 2016-2017\nV.1.0.0 ", labelStyle);
	        // Shifting left by half the label's width centres it on x = 0, and y = -236 sits just
	        // above the bottom edge at -240.
	        copyRightLabel.setPosition(-0.5f * copyRightLabel.getWidth(), -236f);
	        copyRightLabel.setAlignment(Align.center);
	        stage.addActor(copyRightLabel);

	        // Effects use the same origin-centred coordinates; the two splashes start at x = -500
	        // and 500, beyond the visible edges at 400.
	        particleEffects.spawnEffect("mainMenuBomb.p", 163f, 223f, 1f);
	        particleEffects.spawnEffect("mainMenuStuffSplash.p", -500f, 100f, 1f);
	        particleEffects.spawnEffect("mainMenuStuffSplash.p", 500f, 100f, 1f);

	        mainMenuSprite = assets.atlas.createSprite("mainMenu");
	        // An 800 by 480 sprite placed at (-400, -240) covers the FitViewport world exactly.
	        mainMenuSprite.setSize(800f, 480f);
	        mainMenuSprite.setPosition(-400f, -240f);

	        // Importing skins and adding a font.
	        skin = new Skin();
	        skin.add("fontMainMenu", assets.titleFont, BitmapFont.class);
	        skin.add("windowPatch", assets.windowPatch);
	        // "windowPatch_Park" and "windowPatch" both hold assets.windowPatch, and "buttonPatch"
	        // holds the same patch as "buttonPatch_Town".
	        skin.add("windowPatch_Park", assets.windowPatch);
	        skin.add("windowPatch_Town", assets.windowPatchTown);
	        skin.add("windowPatch_Junkyard", assets.windowPatchJunkyard);
	        skin.add("buttonPatch", assets.buttonPatchTown);
	        skin.add("buttonPatch_Town", assets.buttonPatchTown);
	        skin.add("buttonPatch_Junkyard", assets.buttonPatchJunkyard);

	        // Star and trophy decals are looked up by these exact names in addStarRating and
	        // createLevelButton, so a name missing here makes those skin lookups fail.
	        skin.add("stars0", new Sprite(assets.atlas.findRegion("stars0")));
	        skin.add("stars1", new Sprite(assets.atlas.findRegion("stars1")));
	        skin.add("stars2", new Sprite(assets.atlas.findRegion("stars2")));
	        skin.add("stars3", new Sprite(assets.atlas.findRegion("stars3")));
	        skin.add("trophy_locked", new Sprite(assets.atlas.findRegion("trophy_locked")));
	        skin.add("trophy_lit", new Sprite(assets.atlas.findRegion("trophy_lit")));
	        skin.add("trophy_unlit", new Sprite(assets.atlas.findRegion("trophy_unlit")));
	        townRightArrow = new Image(assets.atlas.findRegion("levelSelectWindow_episodeType_Town_right"));
	        townLeftArrow = new Image(assets.atlas.findRegion("levelSelectWindow_episodeType_Town_left"));
	        parkRightArrow = new Image(assets.atlas.findRegion("levelSelectWindow_episodeType_Park_right"));
	        parkLeftArrow = new Image(assets.atlas.findRegion("levelSelectWindow_episodeType_Park_left"));
	        junkyardRightArrow = new Image(assets.atlas.findRegion("levelSelectWindow_episodeType_Junkyard_right"));
	        junkyardLeftArrow = new Image(assets.atlas.findRegion("levelSelectWindow_episodeType_Junkyard_left"));

	        // menuGroup must exist before buildMainButtons runs, because both buttons are added to
	        // it.
	        menuGroup = new Group();
	        menuGroup.addListener(new ActorKeyListener(this));

	        // Configure the Camera
	        camera = new OrthographicCamera();
	        camera.update();

	        // The stage is given this same viewport, so a resize reaches the stage through either
	        // reference.
	        viewport = new FitViewport(800f, 480f, camera);
	        stage.setViewport(viewport);

	        // Add buttons and props
	        buildMainButtons();

	        // Opens on the episode after the count from player data; for example, a count of 1
	        // makes episode 2.
	        episode = game.playerData.getLevelCount() + 1;

	        // Music starts when the screen is constructed, not in show, so it begins before the
	        // screen is first displayed.
	        assets.mainMenuMusic.play();
	    }

		@Override
		public void show() {
			// Add the stage as a processor.
			Gdx.input.setInputProcessor(stage);
			// Catching the back key keeps Android from acting on it, which leaves the stage's key
			// listeners to handle it.
			Gdx.input.setCatchBackKey(true);
		}

		/**
	     * Add all the Main Buttons to the stage.
	     */
	    private void buildMainButtons() {

	        // Begin Game Button.
	    	addBeginGameButton();

	        // Quit Game
	    	addQuitButton();

	        // Add Tables to Stage
	        stage.addActor(menuGroup);

	        // Key events go to the focused actor, so this focus is what routes them to menuGroup's
	        // ActorKeyListener.
	        stage.setKeyboardFocus(menuGroup);
	    }

	    /**
	     * Starting with an empty Window object, and
	     * add all in-level properties to it.
	     * @return The level select Window created for this episode.
	     */
	    final Window buildEpisodeWindow() {
	    	// getWindowPatchName fills windowName, which is then handed to the selector buttons'
	    	// listeners, so it lives on as shared state after this call.
	    	StringBuilder windowName = new StringBuilder();
	    	// These start empty. applyWindowPatch gives them the episode's arrow drawables, and
	    	// the same objects go to the selector listeners.
	    	Image leftArrow = new Image();
	    	Image rightArrow = new Image();
	    	getWindowPatchName(windowName);

	    	// Create default window
	    	Window.WindowStyle episodeWindowStyle = new Window.WindowStyle(skin.getFont("fontMainMenu"),
	    			new Color(Color.GRAY), skin.getDrawable(windowName.toString()));
	        Window levelSelectWindow = new Window("", episodeWindowStyle);

	    	// Set special decor of each level type window
	        applyWindowPatch(windowName, levelSelectWindow, leftArrow, rightArrow);

	        Table episodeWindowSelectTable = new Table();
			Label.LabelStyle title2LabelStyle = new Label.LabelStyle(skin.getFont("fontMainMenu"),
					new Color(1f, 1f, 1f, 1f));
			Label levelSelectLabel = new Label("", title2LabelStyle);
			levelSelectLabel.setAlignment(Align.center);

	        levelSelectWindow.getTitleTable().setSize(360f, 64f);
	        levelSelectWindow.getTitleTable().pad(32.0f);
	        levelSelectWindow.getTitleTable().align(Align.center);
	        levelSelectWindow.getTitleLabel().setAlignment(Align.center);
	        levelSelectWindow.setModal(true);
	        levelSelectWindow.setMovable(false);
	        levelSelectWindow.setDebug(false);
	        levelSelectWindow.setModal(false);
	        levelSelectWindow.setWidth(800f);
	        levelSelectWindow.setHeight(480f);
	        // Putting the lower-left corner at minus half the size, (-400, -240), centres the
	        // window on the origin so it covers the whole view.
	        levelSelectWindow.setPosition(-levelSelectWindow.getWidth() * 0.5f, -levelSelectWindow.getHeight() * 0.5f);
	        levelSelectWindow.setVisible(true);
	        levelSelectWindow.setTouchable(Touchable.enabled);

			// Button style shared by the close, previous and next buttons.
			TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
			// The window's single row has three cells: rightArrowTab first, windowTable in the
			// middle and leftArrowTab last. windowTable stacks the title, the episode selector and
			// the level grid.
			Table levelSelectWrapper = new Table();
			Table rightArrowTab = new Table();
			Table leftArrowTab = new Table();
			Table windowTable = new Table();
			Table titleTable = new Table();
			Table episodeIconTable = new Table();

			titleTable.add(levelSelectLabel).width(190f).padTop(3f).expandX().align(Align.center);
			// The negative padding pulls each side column 5 units in toward the middle.
			levelSelectWindow.add(rightArrowTab).height(440f).width(96f).padRight(-5f).expandY();
			windowTable.add(titleTable).expandX().fill().padBottom(16f);
			levelSelectWindow.add(windowTable);
			levelSelectWindow.add(leftArrowTab).height(440f).width(96f).padLeft(-5f).expandY();

	        // addTrophyButton clears episodeIconTable first, so it can be called again to refresh
	        // the trophy in place.
	        addTrophyButton(episodeIconTable);

			// Configure this table to contain the trophy and right arrow
	        rightArrowTab.add(episodeIconTable).width(96f).height(96f).padTop(10f).top();
	        rightArrowTab.row().expandY();
	        rightArrowTab.add(rightArrow);

			// Place close button and left arrow
			leftArrowTab.add(createCloseButton(levelSelectWindow, buttonStyle, true)).width(48f).height(48f).padRight(9f).align(Align.topRight);
			leftArrowTab.row();
			leftArrowTab.add(leftArrow).expandY();
			windowTable.row();

			// Create and Configure the episode selector and the Level Select Buttons
			Table levelSelectTable = new Table();
			// levelSelectTable reaches the selector while still empty and is filled just after, so
			// the listeners hold the very table shown on screen.
			Table episodeSelectTable = createEpisodeSelector(windowName, levelSelectWindow, buttonStyle,
					leftArrow, rightArrow, levelSelectTable, episodeIconTable, levelSelectLabel);
			addLevelButtons(levelSelectTable);
			episodeWindowSelectTable.add(levelSelectTable).height(360f).padTop(0f);

			// Size the Tables
			windowTable.add(episodeSelectTable).padBottom(30f).padTop(-20f);
			windowTable.row();
			levelSelectWrapper.add(episodeWindowSelectTable).align(Align.center);
			windowTable.add(levelSelectWrapper).padTop(-30f).padLeft(0f).align(Align.center);

			// Kept so goBack can remove this window before building a new one.
			episodeWindow = levelSelectWindow;
	        // Each call adds another window to the stage; earlier ones stay unless removed, as
	        // goBack does.
	        stage.addActor(levelSelectWindow);

	        return levelSelectWindow;
		}

		/**
		 * Create the special level select window which
		 * can be used to load the Special Challenge level,
		 * if unlocked
		 * @return	The Special Challenge window
		 */
		final Window buildSpecialChallengeWindow() {
			// Only the background name is needed here, because the challenge window has no arrows.
			StringBuilder windowName = new StringBuilder();
			getWindowPatchName(windowName);
			Window.WindowStyle episodeWindowStyle = new Window.WindowStyle(skin.getFont("fontMainMenu"),
					new Color(Color.GRAY), skin.getDrawable(windowName.toString()));
	        Window challengeWindow = new Window("", episodeWindowStyle);
		    Label.LabelStyle goldLabelStyle =
		    		new Label.LabelStyle(skin.getFont("fontMainMenu"), new Color(1.0f, 0.843f, 0.0f, 1f));
		    Label.LabelStyle whiteLabelStyle =
		    		new Label.LabelStyle(skin.getFont("fontMainMenu"), new Color(1f, 1f, 1f, 1f));
			Label starChallengeLabel = new Label("Special Challenge Level", goldLabelStyle);
			Label starChallengeDetails = new Label("A Special Challenge level is unlocked when all other levels in the episode have a rating of", whiteLabelStyle);
			starChallengeDetails.setWrap(true);
			starChallengeDetails.setWidth(400f);
			Image specialChallengeStars = new Image(skin.getDrawable("stars3"));
			starChallengeLabel.setAlignment(Align.center);
			starChallengeDetails.setAlignment(Align.center);

	        challengeWindow.getTitleTable().setSize(360f, 64f);
	        challengeWindow.getTitleTable().pad(32.0f);
	        challengeWindow.getTitleTable().align(Align.center);
	        challengeWindow.getTitleLabel().setAlignment(Align.center);
	        challengeWindow.setModal(true);
	        challengeWindow.setMovable(false);
	        challengeWindow.setDebug(false);
	        challengeWindow.setModal(false);
	        challengeWindow.setWidth(800f);
	        challengeWindow.setHeight(480f);
	        challengeWindow.setPosition(-challengeWindow.getWidth() * 0.5f, -challengeWindow.getHeight() * 0.5f);
	        challengeWindow.setVisible(true);
	        challengeWindow.setTouchable(Touchable.enabled);

			TextButton.TextButtonStyle closeLevelSelectTextButtonStyle = new TextButton.TextButtonStyle();
			// The close button takes the current episode's button patch.
			applyButtonSkin(closeLevelSelectTextButtonStyle);

			// Create the Tables to hold the labels and the close button.
			Table topTable = new Table();
			Table levelSelectorTable = new Table();
			Table closeTable = new Table();
			Table layoutTable = new Table();
			topTable.setDebug(false);
			levelSelectorTable.setDebug(false);
			closeTable.setDebug(false);
			// The three columns, 96 + 600 + 96 = 792, fit inside the 800-wide window: the text
			// goes in the middle and the close button on the right.
			layoutTable.add(topTable).height(440f).width(96f).expandY();
			layoutTable.add(levelSelectorTable).align(Align.top).width(600f);
			layoutTable.add(closeTable).height(440f).width(96f).expandY();

			levelSelectorTable.add(starChallengeLabel).padTop(96f);
			levelSelectorTable.row();
			levelSelectorTable.add(starChallengeDetails).width(400f).padTop(64f).align(Align.center);
			levelSelectorTable.row();
			levelSelectorTable.add(specialChallengeStars).padTop(16f);

			closeTable.add(createCloseButton(challengeWindow, closeLevelSelectTextButtonStyle, false)).width(48f).height(48f).align(Align.topRight);
			closeTable.row().expandY();
			// The empty expanding cell below the close button pushes it to the top of its column.
			closeTable.add();
			challengeWindow.add(layoutTable).width(800f).height(440f);

			stage.addActor(challengeWindow);

			return challengeWindow;
		}

		/**
		 * Replaces the table's contents with a single trophy button. For episode 2 it passes level
		 * -2, which createLevelButton treats as the trophy.
		 */
		void addTrophyButton(Table episodeIconTable) {
			episodeIconTable.clear();
			// Negative level numbers mark the episode's special challenge level.
			episodeIconTable.add(createLevelButton(episode, episode * -1)).width(96f).height(96f).align(Align.top);
		}

		/**
		 * Overwrites the builder with the current episode's background key and also returns it;
		 * both callers read the builder rather than the return value. Episode 0 or 4 gives
		 * "windowPatch_Town".
		 */
		private String getWindowPatchName(StringBuilder windowName) {
			if(episode == 1)
	    	{
	    		windowName.delete(0, windowName.length());
	    		windowName.append("windowPatch_Town");
	    	}
	    	else if(episode == 2)
	    	{
	    		windowName.delete(0, windowName.length());
	    		windowName.append("windowPatch_Park");
	    	}
	    	else if(episode == 3)
	    	{
	    		windowName.delete(0, windowName.length());
	    		windowName.append("windowPatch_Junkyard");
	    	}
	    	else
	    	{
	    		windowName.delete(0, windowName.length());
	    		windowName.append("windowPatch_Town");
	    	}
			return windowName.toString();
		}

		/**
		 * Apply the current episode's window background and arrow images.
		 */
		final void applyWindowPatch(StringBuilder windowName, Window levelSelectWindow,
				Image leftArrow, Image rightArrow) {
			// Repeats the name choice of getWindowPatchName and also sets the background and both
			// arrow drawables on existing objects, so it can restyle a window already on stage
			// after the episode changes.
			if(episode == 1)
	    	{
	    		windowName.delete(0, windowName.length());
	    		windowName.append("windowPatch_Town");
	    		levelSelectWindow.setBackground(skin.getDrawable(windowName.toString()));
	    		rightArrow.setDrawable(this.townRightArrow.getDrawable());
	    		leftArrow.setDrawable(this.townLeftArrow.getDrawable());
	    	}
	    	else if(episode == 2)
	    	{
	    		windowName.delete(0, windowName.length());
	    		windowName.append("windowPatch_Park");
	    		levelSelectWindow.setBackground(skin.getDrawable(windowName.toString()));
	    		rightArrow.setDrawable(this.parkRightArrow.getDrawable());
	    		leftArrow.setDrawable(this.parkLeftArrow.getDrawable());
	    	}
	    	else if(episode == 3)
	    	{
	    		windowName.delete(0, windowName.length());
	    		windowName.append("windowPatch_Junkyard");
	    		levelSelectWindow.setBackground(skin.getDrawable(windowName.toString()));
	    		rightArrow.setDrawable(this.junkyardRightArrow.getDrawable());
	    		leftArrow.setDrawable(this.junkyardLeftArrow.getDrawable());
	    	}
	    	else
	    	{
	    		windowName.delete(0, windowName.length());
	    		windowName.append("windowPatch_Town");
	    		levelSelectWindow.setBackground(skin.getDrawable(windowName.toString()));
	    		rightArrow.setDrawable(this.townRightArrow.getDrawable());
	    		leftArrow.setDrawable(this.townLeftArrow.getDrawable());
	    	}
		}

		private TextButton createCloseButton(
				Window levelSelectWindow,
				TextButton.TextButtonStyle levelSelectButtonStyle,
				boolean clearsHUD) {
	        // This sets the font on the caller's style object, which other buttons may share.
	        levelSelectButtonStyle.font = skin.getFont("fontMainMenu");

	        TextButton closeLevelSelectButton = new TextButton("", levelSelectButtonStyle);
	        closeLevelSelectButton.setTouchable(Touchable.enabled);
			closeLevelSelectButton.setText("X");
			closeLevelSelectButton.setBounds(0f, 0f, 64f, 32f);
			// The listener receives this screen, the flag and the window it closes.
			closeLevelSelectButton.addListener(new CloseWindowListener(this, clearsHUD, levelSelectWindow));
			return closeLevelSelectButton;
		}

		/**
		 * Build the row with the episode title, its star rating and
		 * the previous and next episode buttons.
		 */
		private Table createEpisodeSelector(
				StringBuilder windowName,
				Window levelSelectWindow, TextButton.TextButtonStyle buttonStyle,
				Image leftArrow, Image rightArrow,
				Table levelSelectTable, Table iconTab,
				Label levelSelectLabel) {
			Table episodeSelectTab = new Table();
			Table starTab = new Table();
			// The title has two lines, for example "Episode 2" above the name LevelLayout gives
			// for world 2.
			levelSelectLabel.setText("Episode " + episode + "\n" + LevelLayout.getWorldName(episode));

			// Add a previous episode button to the level select window
			episodeSelectTab.add(createPreviousButton(windowName, levelSelectWindow, buttonStyle, leftArrow, rightArrow, "<--", levelSelectTable, iconTab, levelSelectLabel, starTab)).width(96f).height(48f);

			addStarRating(starTab);
			Table wrapperTab = new Table();
			wrapperTab.add(starTab).padTop(10f);
			episodeSelectTab.add(wrapperTab).width(256f).fillX();

			// Add a next episode button to the level select window
			episodeSelectTab.add(createNextButton(windowName, levelSelectWindow, buttonStyle, leftArrow, rightArrow, "-->", levelSelectTable, iconTab, levelSelectLabel, starTab)).width(96f).height(48f);
			return episodeSelectTab;
		}

		/**
		 * Show the star rating of the current episode in the given table.
		 */
		final void addStarRating(Table starTable) {
			// Thresholds drop the fraction: an average of 2.7 shows "stars2", 3.0 or more shows
			// "stars3", and anything below 1 shows "stars0". starTable is cleared only after the
			// new image is ready, so each call replaces the previous rating.
			Table starImageTable = new Table();
			float bestStars = game.playerData.getAverage(episode);
			if(bestStars >= 3.0f)
			{
				starImageTable.add(new Image(skin.getDrawable("stars3")));
			}
			else if(bestStars >= 2.0f)
			{
				starImageTable.add(new Image(skin.getDrawable("stars2")));
			}
			else if(bestStars >= 1.0f)
			{
				starImageTable.add(new Image(skin.getDrawable("stars1")));
			}
			else
			{
				starImageTable.add(new Image(skin.getDrawable("stars0")));
			}
			starTable.clear();
			starTable.add(starImageTable);
		}

		/**
		 * Fill the table with the episode's level buttons, three rows of five.
		 */
		final void addLevelButtons(Table levelSelectTable) {
			// levelNumber runs from 1 to 15 across the 3 by 5 grid, and numbers that
			// LevelLayout.isInRange rejects are skipped. An episode with 12 levels fills two rows
			// plus two buttons in the third. row() still runs after every five, so an unused row
			// stays empty. Clearing first lets repeated calls replace the grid.
			int nRows, nColumns;
			levelSelectTable.clear();
			int levelNumber = 0;
			for(nRows = 0; nRows < 3; ++nRows)
			{
				for(nColumns = 0; nColumns < 5; ++nColumns)
				{
					levelNumber += 1;
					if(LevelLayout.isInRange(episode, levelNumber))
					{
						levelSelectTable.add(createLevelButton(episode, levelNumber)).width(96f).height(96f).pad(10f);
					}
				}
				levelSelectTable.row();
			}
		}

		/**
		 * Builds one level or trophy button. It picks a patch, reads stars or the bonus count from
		 * player data, chooses a decal, and then attaches a listener that depends on lock state.
		 * The patch and the star average come from the field episode, while player data is indexed
		 * by episodeNum. Both callers pass episode, so the two agree.
		 */
		private ImageTextButton createLevelButton(int episodeNum, int levelNum) {
			ImageTextButton.ImageTextButtonStyle levelButtonStyle = new ImageTextButton.ImageTextButtonStyle();
			levelButtonStyle.font = skin.getFont("fontMainMenu");
			if(episode == 1)
			{
				levelButtonStyle.up = skin.getDrawable("buttonPatch_Town");
				levelButtonStyle.down = skin.getDrawable("buttonPatch_Town");
			}
			else if(episode == 2)
			{
				levelButtonStyle.up = skin.getDrawable("buttonPatch");
				levelButtonStyle.down = skin.getDrawable("buttonPatch");
			}
			else if(episode == 3)
			{
				levelButtonStyle.up = skin.getDrawable("buttonPatch_Junkyard");
				levelButtonStyle.down = skin.getDrawable("buttonPatch_Junkyard");
			}
			else
			{
				levelButtonStyle.up = skin.getDrawable("buttonPatch");
				levelButtonStyle.down = skin.getDrawable("buttonPatch");
			}
			ImageTextButton levelSelectButton = new ImageTextButton("",
					levelButtonStyle);
			// Clearing the children drops the button's default content, leaving the table built
			// below as its only child.
			levelSelectButton.clearChildren();

	        Label.LabelStyle starLabelStyle = new Label.LabelStyle(skin.getFont("fontMainMenu"),
	        		new Color(1f, 1f, 1f, 1f));
	        Label starLevelLabel = new Label("" + levelNum, starLabelStyle);
			Table buttonTable = new Table();
			// Only positive levels get a number label, so the trophy button shows just its decal.
			if(levelNum > 0) buttonTable.add(starLevelLabel);
			buttonTable.row();

			int gottenStars, trophyCount;
			if(levelNum > 0)
			{
				// A missing episode or level entry counts as zero stars; levelNum - 1 turns the
				// 1-based level number into an array index.
				if(game.playerData.levels[episodeNum - 1] != null
						&& game.playerData.levels[episodeNum - 1].levels[levelNum - 1] != null)
					gottenStars = game.playerData.levels[episodeNum - 1].levels[levelNum - 1].getStars();
				else
					gottenStars = 0;
				trophyCount = 0;
			}
			else if(levelNum < 0)
			{
				// For the trophy, the bonus entry's stars serve as trophyCount, and any nonzero
				// value lights it.
				if((game.playerData.levels[episodeNum - 1] != null)
						&& (game.playerData.levels[episodeNum - 1].bonus != null))
					trophyCount = game.playerData.levels[episodeNum - 1].bonus.getStars();
				else
					trophyCount = 0;
				gottenStars = 0;
			}
			else
			{
				gottenStars = 0;
				trophyCount = 0;
			}

			// Star decal for normal levels, trophy decal for the special level
			String levelDecalString;

			// Star decals are 80 by 24; every trophy branch below switches both sizes to 64.
			float starImageWidth = 80;
			float imageLengthY = 24;
			if(levelNum > 0)
			{
				if(gottenStars == 0)
				{
					levelDecalString = "stars0";
				}
				else if(gottenStars == 1)
				{
					levelDecalString = "stars1";
				}
				else if(gottenStars == 2)
				{
					levelDecalString = "stars2";
				}
				else if(gottenStars == 3)
				{
					levelDecalString = "stars3";
				}
				else
				{
					levelDecalString = "NULL String 1";
				}
			}
			else
			{
				// With a count of 0 and an average under 3, for example 2.5, the trophy shows as
				// locked. A count of 0 with an average of 3 or more shows it unlit, and any earned
				// count shows it lit.
				if(trophyCount == 0 && game.playerData.getAverage(episode) < 3)
				{
					starImageWidth = 64;
					levelDecalString = "trophy_locked";
					imageLengthY = 64;
				}
				else if(trophyCount == 0 && game.playerData.getAverage(episode) >= 3)
				{
					starImageWidth = 64;
					levelDecalString = "trophy_unlit";
					imageLengthY = 64;
				}
				else if(trophyCount != 0)
				{
					starImageWidth = 64;
					levelDecalString = "trophy_lit";
					imageLengthY = 64;
				}
				else
				{
					starImageWidth = 64;
					levelDecalString = "NULL String 2";
					imageLengthY = 64;
				}
			}
			// newDrawable makes a separate drawable from the named skin entry for each button.
			buttonTable.add(new Image(skin.newDrawable(levelDecalString))).align(Align.center).width(starImageWidth).height(imageLengthY).padTop(6f);

			levelSelectButton.add(buttonTable).expand();
			// A normal level opens once getCount(episode) reaches its number, so a count of 4
			// opens levels 1 to 4. Level 1 of episode 1 is always open.
			if((levelNum > 0 && game.playerData.getCount(episode) >= levelNum) || (episodeNum == 1 && levelNum == 1))
			{
				levelSelectButton.setTouchable(Touchable.enabled);
				levelSelectButton.setBounds(0f, 0f, 64f, 64f);
				levelSelectButton.addListener(new SelectLevelListener(this, episodeNum, levelNum));
			}
			else if(levelNum < 0 && game.playerData.getAverage(episode) < 3)
			{
				levelSelectButton.setTouchable(Touchable.enabled);
				levelSelectButton.setBounds(0f, 0f, 64f, 64f);
				levelSelectButton.addListener(new RestartListener(this));
			}
			else if(levelNum < 0 && game.playerData.getAverage(episode) >= 3)
			{
				levelSelectButton.setTouchable(Touchable.enabled);
				levelSelectButton.setBounds(0f, 0f, 64f, 64f);
				levelSelectButton.addListener(new SelectSingleListener(this, episodeNum));
			}
			else
			{
				// Locked level: grey it out
				levelSelectButton.setBounds(0f, 0f, 64f, 64f);
				levelSelectButton.setColor(0.5f, 0.5f, 0.5f, 1f);
			}
			return levelSelectButton;
		}

		private TextButton createPreviousButton(StringBuilder windowName,
				Window levelSelectWindow,
				TextButton.TextButtonStyle buttonStyle,
				Image leftArrow, Image rightArrow, String back,
				Table levelSelectTable, Table iconTab,
				Label episodeTitleLabel, Table stars) {
			buttonStyle.font = skin.getFont("fontMainMenu");
			// The generic patch set here is then overwritten by applyButtonSkin, which writes the
			// episode's patch into the same shared style.
			buttonStyle.up = skin.getDrawable("buttonPatch");
			buttonStyle.down = skin.getDrawable("buttonPatch");
			// Add a previous episode button to the level select window
			TextButton previousButton = new TextButton(back, buttonStyle);
			applyButtonSkin(buttonStyle);
			previousButton.setTouchable(Touchable.enabled);
			previousButton.setBounds(0f, 0f, 64f, 32f);
			// The listener receives every part of the window it may need to change: the star
			// table, trophy table, level grid, title label, name builder, window, arrows and
			// style.
			previousButton.addListener(
					new EpisodeStartListener(this, stars, iconTab, levelSelectTable, episodeTitleLabel, windowName, levelSelectWindow, leftArrow, rightArrow, buttonStyle));
			return previousButton;
		}

		final void advanceSoundTimer()
		{
			// The sound plays only once more than one second has passed since the last one; for
			// example, episode 3 plays "sound_episodeSelect3". Calls inside that second do
			// nothing.
			if(soundCooldown > 1f)
			{
				soundName.delete(0, soundName.length());
				soundName.append("sound_episodeSelect");
				soundName.append(episode);
				soundCooldown = 0f;
				assets.playSound((String) soundName.subSequence(0, soundName.length())).play();
			}
		}

		void applyButtonSkin(TextButton.TextButtonStyle buttonStyle) {
			// Writes the current episode's up and down patches into the given style. Every button
			// holding that style object changes look. Episodes outside 1 to 3 get the Town patch.
			if(episode == 1)
			{
				buttonStyle.up = skin.getDrawable("buttonPatch_Town");
				buttonStyle.down = skin.getDrawable("buttonPatch_Town");
			}
			else if(episode == 2)
			{
				buttonStyle.up = skin.getDrawable("buttonPatch");
				buttonStyle.down = skin.getDrawable("buttonPatch");
			}
			else if(episode == 3)
			{
				buttonStyle.up = skin.getDrawable("buttonPatch_Junkyard");
				buttonStyle.down = skin.getDrawable("buttonPatch_Junkyard");
			}
			else
			{
				buttonStyle.up = skin.getDrawable("buttonPatch_Town");
				buttonStyle.down = skin.getDrawable("buttonPatch_Town");
			}
		}

		private TextButton createNextButton(StringBuilder windowName,
				Window levelSelectWindow,
				TextButton.TextButtonStyle buttonStyle,
				Image leftArrow, Image rightArrow, String next,
				Table levelSelectTable, Table iconTab,
				Label levelSelectLabel, Table stars) {
			// Mirrors createPreviousButton but attaches EpisodeResumeListener. It receives the
			// same style object, so its patch update also reaches the previous and close buttons.
			buttonStyle.font = skin.getFont("fontMainMenu");
			buttonStyle.up = skin.getDrawable("buttonPatch");
			buttonStyle.down = skin.getDrawable("buttonPatch");

			TextButton nextButton = new TextButton(next,
					buttonStyle);
			applyButtonSkin(buttonStyle);
			nextButton.setTouchable(Touchable.enabled);
			nextButton.setBounds(0f, 0f, 64f, 32f);
			nextButton.addListener(new EpisodeResumeListener(this, stars, iconTab, levelSelectTable, levelSelectLabel, windowName, levelSelectWindow, leftArrow, rightArrow, buttonStyle));
			return nextButton;
		}

		final void previousEpisode() {
			// Stops at 1, so at the first episode the call changes nothing.
			if(episode > 1) episode -= 1;
		}

		final void nextEpisode() {
			// The upper bound is whatever LevelLayout.countWorlds() returns.
			if(episode < LevelLayout.countWorlds()) episode += 1;
		}

		private void addBeginGameButton() {
			TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
	    	buttonStyle.font = skin.getFont("fontMainMenu");
			buttonStyle.up = skin.getDrawable("buttonPatch");
			buttonStyle.down = skin.getDrawable("buttonPatch");
	        TextButton beginButton = new TextButton("Begin Game",
	        		buttonStyle);
	        beginButton.setTouchable(Touchable.enabled);
	        // x = -125 with width 240 spans -125 to 115, just above the origin. ResetListener and
	        // MenuKeyListener are both attached to this one button.
	        beginButton.setBounds(-125f, -4f, 240f, 72f);
	        beginButton.pad(0f);
	        beginButton.padTop(5f);
	        beginButton.addListener(new ResetListener(this));
	        beginButton.addListener(new MenuKeyListener(this));

	        menuGroup.addActor(beginButton);
		}

		private void addQuitButton() {
			TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
	    	buttonStyle.font = skin.getFont("fontMainMenu");
			buttonStyle.up = skin.getDrawable("buttonPatch");
			buttonStyle.down = skin.getDrawable("buttonPatch");
	        TextButton quitButton = new TextButton("Quit Game",
	        		buttonStyle);
	        quitButton.setTouchable(Touchable.enabled);
	        // Spans -105 to 95 and sits 90 units below the Begin button (y = -94 against -4).
	        quitButton.setBounds(-105f, -94f, 200f, 72f);
	        quitButton.pad(0f);
	        quitButton.padTop(5f);
	        quitButton.addListener(new TouchAdvanceListener(this));
			quitButton.addListener(new BackKeyListener2(this));
	    	menuGroup.addActor(quitButton);
		}

	    public void goBack() {
	        // Reshows the screen held in game.mainMenuScreen, then swaps the old episode window
	        // for a new one, which reads the current player data. episodeWindow must already have
	        // been set by an earlier buildEpisodeWindow.
	        game.setScreen(game.mainMenuScreen);
	        episodeWindow.remove();
	        buildEpisodeWindow();
	    }

		final void startLevel(int episodeNum, int levelNum) {
			// Setting episode first makes the menu reopen on the episode of the level just
			// started. Any earlier GameScreen is disposed before its replacement is created.
			episode = episodeNum;
		    if(levelScreen == null)
		    {
			    levelScreen = new GameScreen(this, new LevelLayout(episodeNum,
			    		levelNum), assets);
		    }
		    else
		    {
		    	levelScreen.dispose();
			    levelScreen = new GameScreen(this, new LevelLayout(episodeNum,
			    		levelNum), assets);
		    }
		    game.setScreen(levelScreen);
		}

		public void advanceLevel(int episodeNum, int levelNum) {
			// If level 15 has just been played and level 16 does not exist, for example (1, 15),
			// it starts (2, 1). A last level below 15, for example (1, 7) with no level 8, starts
			// nothing.
			if(LevelLayout.isInRange(episodeNum, levelNum + 1))
				startLevel(episodeNum, levelNum + 1);
			else if(levelNum == 15)
			{
				startLevel(++episodeNum, 1);
			}
		}

		@Override
		public void render(float delta) {

			particleEffects.updateEffects(delta);

	        // This stores the current frame's delta only.
	        elapsedTime = delta;

	        camera.update();

	        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
	        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

	        // The background and effects get their own begin and end on the stage's batch, before
	        // stage.draw begins it again, so the UI is drawn on top of them.
	        stage.getBatch().begin();

	        mainMenuSprite.draw(stage.getBatch());

	        particleEffects.drawEffects((SpriteBatch) stage.getBatch(), delta);

	        stage.getBatch().end();

	        stage.draw();

	        // The cooldown grows after drawing, and advanceSoundTimer compares it against one
	        // second.
	        soundCooldown += delta;
		}

		@Override
		public void resize(int width, int height) {
			// Both calls update the same viewport object. centerCamera stays false, which keeps
			// the camera at the origin-centred coordinates used throughout.
			viewport.update(width, height);
			stage.getViewport().update(width, height, false);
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

		@Override
		public void dispose() {
		}

		final void quitGame() {
			// Shutdown is handed entirely to the game object.
			game.shutdown();
		}

}
