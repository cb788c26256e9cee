package com.ixmeto.timefixtim;

/*==========================================================
 * The Main Menu Screen class, which appears when
 * game is first loaded.
*///=========================================================
public class MainMenuScreen
	    implements com.badlogic.gdx.t {
	    private com.badlogic.gdx.f.a.b.ah episodeWindow;
	    private GameScreen levelScreen;
	    private float elapsedTime = 0.0f;
	    int episode = 1;
	    private float soundCooldown = 0.0f;

	    MainGame game;

	    com.badlogic.gdx.graphics.g2d.ab batch;

	    Assets assets;

	    com.badlogic.gdx.f.a.j stage;

	    EffectManager3 background;

	    StringBuffer soundName;

	    com.badlogic.gdx.graphics.g2d.aa mainMenuSprite;

	    // Hold all Scene2D UI Resources.
	    com.badlogic.gdx.f.a.b.m skin;
	    private com.badlogic.gdx.f.a.b.f townRightArrow, townLeftArrow, parkRightArrow,
	    		parkLeftArrow, junkyardRightArrow, junkyardLeftArrow;

	    com.badlogic.gdx.f.a.e menuTable;
	    private com.badlogic.gdx.graphics.m camera;
	    public com.badlogic.gdx.utils.c.b viewport;

	    public MainMenuScreen(Assets resources, MainGame mainGame)
	    {
	    	game = mainGame;
	        batch = new com.badlogic.gdx.graphics.g2d.ab();

	        assets = resources;

	        stage = new com.badlogic.gdx.f.a.j();

	        background = new EffectManager3(resources);

	        soundName = new StringBuffer();

	        // Build Menu
	        com.badlogic.gdx.f.a.b.l labelStyle = new com.badlogic.gdx.f.a.b.l(assets.titleFont,
	        		new com.badlogic.gdx.graphics.b(1f, 1f, 1f, 1f));
	        com.badlogic.gdx.f.a.b.k copyRightLabel = new com.badlogic.gdx.f.a.b.k("Copyright Sample Games 2016-2017\nV.1.0.0 ", labelStyle);
	        // The x offset is half of the label's own extent, negated.
	        copyRightLabel.a(-0.5f * copyRightLabel.m(), -236f);
	        copyRightLabel.e(1);
	        stage.b(copyRightLabel);

	        background.spawnEffect("mainMenuBomb.p", 163f, 223f, 1f);
	        background.spawnEffect("mainMenuStuffSplash.p", -500f, 100f, 1f);
	        background.spawnEffect("mainMenuStuffSplash.p", 500f, 100f, 1f);

	        mainMenuSprite = assets.atlas.b("mainMenu");
	        // 800 by 480 matches the viewport size set up below, and -400, -240 are its negated
	        // halves.
	        mainMenuSprite.a(800f, 480f);
	        mainMenuSprite.b(-400f, -240f);

	        // Importing skins and adding a font.
	        skin = new com.badlogic.gdx.f.a.b.m();
	        // Every later skin lookup by "fontMainMenu", "buttonPatch…", "windowPatch…", "stars0"
	        // to "stars3" and "trophy_…" depends on these registrations, so the names here and at
	        // the lookups must match exactly.
	        skin.a("fontMainMenu", assets.titleFont, com.badlogic.gdx.graphics.g2d.e.class);
	        skin.a("windowPatch", assets.windowPatch);
	        // The Park window name is registered with the plain windowPatch asset, so an episode 2
	        // window uses the same patch as "windowPatch".
	        skin.a("windowPatch_Park", assets.windowPatch);
	        skin.a("windowPatch_Town", assets.windowPatchTown);
	        skin.a("windowPatch_Junkyard", assets.windowPatchJunkyard);
	        // "buttonPatch" is registered with the Town button asset, so buttons styled with
	        // "buttonPatch" and with "buttonPatch_Town" draw the same image.
	        skin.a("buttonPatch", assets.buttonPatchTown);
	        skin.a("buttonPatch_Town", assets.buttonPatchTown);
	        skin.a("buttonPatch_Junkyard", assets.buttonPatchJunkyard);

	        skin.a("stars0", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("stars0")));
	        skin.a("stars1", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("stars1")));
	        skin.a("stars2", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("stars2")));
	        skin.a("stars3", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("stars3")));
	        skin.a("trophy_locked", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("trophy_locked")));
	        skin.a("trophy_lit", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("trophy_lit")));
	        skin.a("trophy_unlit", new com.badlogic.gdx.graphics.g2d.aa(assets.atlas.a("trophy_unlit")));
	        townRightArrow = new com.badlogic.gdx.f.a.b.f(assets.atlas.a("levelSelectWindow_episodeType_Town_right"));
	        townLeftArrow = new com.badlogic.gdx.f.a.b.f(assets.atlas.a("levelSelectWindow_episodeType_Town_left"));
	        parkRightArrow = new com.badlogic.gdx.f.a.b.f(assets.atlas.a("levelSelectWindow_episodeType_Park_right"));
	        parkLeftArrow = new com.badlogic.gdx.f.a.b.f(assets.atlas.a("levelSelectWindow_episodeType_Park_left"));
	        junkyardRightArrow = new com.badlogic.gdx.f.a.b.f(assets.atlas.a("levelSelectWindow_episodeType_Junkyard_right"));
	        junkyardLeftArrow = new com.badlogic.gdx.f.a.b.f(assets.atlas.a("levelSelectWindow_episodeType_Junkyard_left"));

	        // menuTable must exist before buildMainButtons runs, because both buttons are added to
	        // it.
	        menuTable = new com.badlogic.gdx.f.a.e();
	        menuTable.a(new ActorKeyListener(this));

	        // Configure the Camera
	        camera = new com.badlogic.gdx.graphics.m();
	        camera.a();

	        viewport = new com.badlogic.gdx.utils.c.b(800f, 480f, camera);
	        stage.a(viewport);

	        // Add buttons and props
	        buildMainButtons();

	        // The menu opens one episode past the last one recorded. For example, a last episode
	        // of 1 opens episode 2. Values outside 1 to 3 fall back to the Town look in the window
	        // and button helpers.
	        episode = game.playerData.getLevelCount() + 1;

	        assets.mainMenuMusic.a();
	    }

		@Override
		public void a() {
			// Add the stage as a processor.
			com.badlogic.gdx.h.d.a(stage);
			com.badlogic.gdx.h.d.a(true);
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
	        stage.b(menuTable);

	        stage.d(menuTable);
	    }

	    /**
	     * Starting with an empty Window object, and
	     * add all in-level properties to it.
	     * @return The level select Window created for this episode.
	     */
	    final com.badlogic.gdx.f.a.b.ah buildEpisodeWindow() {
	    	// The same builder is later passed to both episode buttons, so it must already hold
	    	// the current patch name before the window style is created from it.
	    	StringBuilder windowName = new StringBuilder();
	    	com.badlogic.gdx.f.a.b.f leftArrow = new com.badlogic.gdx.f.a.b.f();
	    	com.badlogic.gdx.f.a.b.f rightArrow = new com.badlogic.gdx.f.a.b.f();
	    	getWindowPatchName(windowName);

	    	// Create default window
	    	com.badlogic.gdx.f.a.b.al episodeWindowStyle = new com.badlogic.gdx.f.a.b.al(skin.a("fontMainMenu"),
	    			new com.badlogic.gdx.graphics.b(com.badlogic.gdx.graphics.b.c), skin.e(windowName.toString()));
	        com.badlogic.gdx.f.a.b.ah levelSelectWindow = new com.badlogic.gdx.f.a.b.ah("", episodeWindowStyle);

	    	// Set special decor of each level type window
	        applyWindowPatch(windowName, levelSelectWindow, leftArrow, rightArrow);

	        com.badlogic.gdx.f.a.b.n episodeWindowSelectTable = new com.badlogic.gdx.f.a.b.n();
			com.badlogic.gdx.f.a.b.l title2LabelStyle = new com.badlogic.gdx.f.a.b.l(skin.a("fontMainMenu"),
					new com.badlogic.gdx.graphics.b(1f, 1f, 1f, 1f));
			com.badlogic.gdx.f.a.b.k levelSelectLabel = new com.badlogic.gdx.f.a.b.k("", title2LabelStyle);
			levelSelectLabel.e(1);

	        levelSelectWindow.K().c(360f, 64f);
	        levelSelectWindow.K().h(32.0f);
	        levelSelectWindow.K().e(1);
	        levelSelectWindow.P().e(1);
	        levelSelectWindow.e(true);
	        levelSelectWindow.d(false);
	        levelSelectWindow.b(false);
	        levelSelectWindow.e(false);
	        levelSelectWindow.d(800f);
	        levelSelectWindow.e(480f);
	        levelSelectWindow.a(-levelSelectWindow.m() * 0.5f, -levelSelectWindow.n() * 0.5f);
	        levelSelectWindow.a(true);
	        levelSelectWindow.a(com.badlogic.gdx.f.a.l.enabled);

			// Button style shared by the close, previous and next buttons.
			com.badlogic.gdx.f.a.b.w buttonStyle = new com.badlogic.gdx.f.a.b.w();
			com.badlogic.gdx.f.a.b.n levelSelectWrapper = new com.badlogic.gdx.f.a.b.n();
			com.badlogic.gdx.f.a.b.n rightArrowTab = new com.badlogic.gdx.f.a.b.n();
			com.badlogic.gdx.f.a.b.n leftArrowTab = new com.badlogic.gdx.f.a.b.n();
			com.badlogic.gdx.f.a.b.n windowTable = new com.badlogic.gdx.f.a.b.n();
			com.badlogic.gdx.f.a.b.n titleTable = new com.badlogic.gdx.f.a.b.n();
			com.badlogic.gdx.f.a.b.n episodeIconTable = new com.badlogic.gdx.f.a.b.n();

			titleTable.c(levelSelectLabel).a(190f).f(3f).h().a(1);
			levelSelectWindow.c(rightArrowTab).b(440f).a(96f).i(-5f).i();
			windowTable.c(titleTable).h().c().h(16f);
			levelSelectWindow.c(windowTable);
			levelSelectWindow.c(leftArrowTab).b(440f).a(96f).g(-5f).i();

	        // This has to run before the table is placed into rightArrowTab below.
	        addTrophyButton(episodeIconTable);

			// Configure this table to contain the trophy and right arrow
	        rightArrowTab.c(episodeIconTable).a(96f).b(96f).f(10f).e();
	        rightArrowTab.T().i();
	        rightArrowTab.c(rightArrow);

			// Place close button and left arrow
			leftArrowTab.c(createCloseButton(levelSelectWindow, buttonStyle, true)).a(48f).b(48f).i(9f).a(18);
			leftArrowTab.T();
			leftArrowTab.c(leftArrow).i();
			windowTable.T();

			// Create and Configure the episode selector and the Level Select Buttons
			com.badlogic.gdx.f.a.b.n levelSelectTable = new com.badlogic.gdx.f.a.b.n();
			// Both episode buttons share buttonStyle. createNextButton runs after
			// createPreviousButton and rewrites the same fields, so both buttons end up with what
			// the last call set.
			com.badlogic.gdx.f.a.b.n episodeSelectTable = createEpisodeSelector(windowName, levelSelectWindow, buttonStyle,
					leftArrow, rightArrow, levelSelectTable, episodeIconTable, levelSelectLabel);
			addLevelButtons(levelSelectTable);
			episodeWindowSelectTable.c(levelSelectTable).b(360f).f(0f);

			// Size the Tables
			windowTable.c(episodeSelectTable).h(30f).f(-20f);
			windowTable.T();
			levelSelectWrapper.c(episodeWindowSelectTable).a(1);
			windowTable.c(levelSelectWrapper).f(-30f).g(0f).a(1);

			// goBack uses episodeWindow directly, so buildEpisodeWindow must have run at least
			// once before goBack is called.
			episodeWindow = levelSelectWindow;
	        stage.b(levelSelectWindow);

	        return levelSelectWindow;
		}

		/**
		 * Create the special level select window which
		 * can be used to load the Special Challenge level,
		 * if unlocked
		 * @return	The Special Challenge window
		 */
		final com.badlogic.gdx.f.a.b.ah buildSpecialChallengeWindow() {
			StringBuilder windowName = new StringBuilder();
			getWindowPatchName(windowName);
			com.badlogic.gdx.f.a.b.al episodeWindowStyle = new com.badlogic.gdx.f.a.b.al(skin.a("fontMainMenu"),
					new com.badlogic.gdx.graphics.b(com.badlogic.gdx.graphics.b.c), skin.e(windowName.toString()));
	        com.badlogic.gdx.f.a.b.ah challengeWindow = new com.badlogic.gdx.f.a.b.ah("", episodeWindowStyle);
		    com.badlogic.gdx.f.a.b.l goldLabelStyle =
		    		new com.badlogic.gdx.f.a.b.l(skin.a("fontMainMenu"), new com.badlogic.gdx.graphics.b(1.0f, 0.843f, 0.0f, 1f));
		    com.badlogic.gdx.f.a.b.l whiteLabelStyle =
		    		new com.badlogic.gdx.f.a.b.l(skin.a("fontMainMenu"), new com.badlogic.gdx.graphics.b(1f, 1f, 1f, 1f));
			com.badlogic.gdx.f.a.b.k starChallengeLabel = new com.badlogic.gdx.f.a.b.k("Special Challenge Level", goldLabelStyle);
			com.badlogic.gdx.f.a.b.k starChallengeDetails = new com.badlogic.gdx.f.a.b.k("A Special Challenge level is unlocked when all other levels in the episode have a rating of", whiteLabelStyle);
			starChallengeDetails.c(true);
			starChallengeDetails.d(400f);
			com.badlogic.gdx.f.a.b.f specialChallengeStars = new com.badlogic.gdx.f.a.b.f(skin.e("stars3"));
			starChallengeLabel.e(1);
			starChallengeDetails.e(1);

	        challengeWindow.K().c(360f, 64f);
	        challengeWindow.K().h(32.0f);
	        challengeWindow.K().e(1);
	        challengeWindow.P().e(1);
	        challengeWindow.e(true);
	        challengeWindow.d(false);
	        challengeWindow.b(false);
	        challengeWindow.e(false);
	        challengeWindow.d(800f);
	        challengeWindow.e(480f);
	        challengeWindow.a(-challengeWindow.m() * 0.5f, -challengeWindow.n() * 0.5f);
	        challengeWindow.a(true);
	        challengeWindow.a(com.badlogic.gdx.f.a.l.enabled);

			com.badlogic.gdx.f.a.b.w closeLevelSelectTextButtonStyle = new com.badlogic.gdx.f.a.b.w();
			applyButtonSkin(closeLevelSelectTextButtonStyle);

			// Create the Tables to hold the labels and the close button.
			com.badlogic.gdx.f.a.b.n topTable = new com.badlogic.gdx.f.a.b.n();
			com.badlogic.gdx.f.a.b.n levelSelectorTable = new com.badlogic.gdx.f.a.b.n();
			com.badlogic.gdx.f.a.b.n closeTable = new com.badlogic.gdx.f.a.b.n();
			com.badlogic.gdx.f.a.b.n layoutTable = new com.badlogic.gdx.f.a.b.n();
			topTable.b(false);
			levelSelectorTable.b(false);
			closeTable.b(false);
			layoutTable.c(topTable).b(440f).a(96f).i();
			layoutTable.c(levelSelectorTable).a(2).a(600f);
			layoutTable.c(closeTable).b(440f).a(96f).i();

			levelSelectorTable.c(starChallengeLabel).f(96f);
			levelSelectorTable.T();
			levelSelectorTable.c(starChallengeDetails).a(400f).f(64f).a(1);
			levelSelectorTable.T();
			levelSelectorTable.c(specialChallengeStars).f(16f);

			closeTable.c(createCloseButton(challengeWindow, closeLevelSelectTextButtonStyle, false)).a(48f).b(48f).a(18);
			closeTable.T().i();
			closeTable.S();
			challengeWindow.c(layoutTable).a(800f).b(440f);

			stage.b(challengeWindow);

			return challengeWindow;
		}

		/**
		 * Fills the icon table with the episode's special challenge button. The level number is
		 * the negated episode, so episode 2 gives level -2.
		 */
		void addTrophyButton(com.badlogic.gdx.f.a.b.n episodeIconTable) {
			episodeIconTable.e();
			// Negative level numbers mark the episode's special challenge level.
			episodeIconTable.c(createLevelButton(episode, episode * -1)).a(96f).b(96f).a(2);
		}

		/**
		 * Maps episode 1, 2 and 3 to the Town, Park and Junkyard patch names, and anything else to
		 * Town. The builder is emptied first so that a reused builder holds only one name.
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
		final void applyWindowPatch(StringBuilder windowName, com.badlogic.gdx.f.a.b.ah levelSelectWindow,
				com.badlogic.gdx.f.a.b.f leftArrow, com.badlogic.gdx.f.a.b.f rightArrow) {
			// This also rewrites windowName, so every holder of the shared builder sees the patch
			// of the current episode. The arrows follow the same mapping, using the preloaded
			// arrows of that episode, with Town as the fallback.
			if(episode == 1)
	    	{
	    		windowName.delete(0, windowName.length());
	    		windowName.append("windowPatch_Town");
	    		levelSelectWindow.a(skin.e(windowName.toString()));
	    		rightArrow.a(this.townRightArrow.D());
	    		leftArrow.a(this.townLeftArrow.D());
	    	}
	    	else if(episode == 2)
	    	{
	    		windowName.delete(0, windowName.length());
	    		windowName.append("windowPatch_Park");
	    		levelSelectWindow.a(skin.e(windowName.toString()));
	    		rightArrow.a(this.parkRightArrow.D());
	    		leftArrow.a(this.parkLeftArrow.D());
	    	}
	    	else if(episode == 3)
	    	{
	    		windowName.delete(0, windowName.length());
	    		windowName.append("windowPatch_Junkyard");
	    		levelSelectWindow.a(skin.e(windowName.toString()));
	    		rightArrow.a(this.junkyardRightArrow.D());
	    		leftArrow.a(this.junkyardLeftArrow.D());
	    	}
	    	else
	    	{
	    		windowName.delete(0, windowName.length());
	    		windowName.append("windowPatch_Town");
	    		levelSelectWindow.a(skin.e(windowName.toString()));
	    		rightArrow.a(this.townRightArrow.D());
	    		leftArrow.a(this.townLeftArrow.D());
	    	}
		}

		private com.badlogic.gdx.f.a.b.v createCloseButton(
				com.badlogic.gdx.f.a.b.ah levelSelectWindow,
				com.badlogic.gdx.f.a.b.w levelSelectButtonStyle,
				boolean clearsHUD) {
	        // This writes into the caller's style object rather than a copy.
	        levelSelectButtonStyle.s = skin.a("fontMainMenu");

	        com.badlogic.gdx.f.a.b.v closeLevelSelectButton = new com.badlogic.gdx.f.a.b.v("", levelSelectButtonStyle);
	        closeLevelSelectButton.a(com.badlogic.gdx.f.a.l.enabled);
			closeLevelSelectButton.a("X");
			closeLevelSelectButton.a(0f, 0f, 64f, 32f);
			// The episode window passes true for clearsHUD, and the challenge window passes false.
			closeLevelSelectButton.a(new CloseWindowListener(this, clearsHUD, levelSelectWindow));
			return closeLevelSelectButton;
		}

		/**
		 * Build the row with the episode title, its star rating and
		 * the previous and next episode buttons.
		 */
		private com.badlogic.gdx.f.a.b.n createEpisodeSelector(
				StringBuilder windowName,
				com.badlogic.gdx.f.a.b.ah levelSelectWindow, com.badlogic.gdx.f.a.b.w buttonStyle,
				com.badlogic.gdx.f.a.b.f leftArrow, com.badlogic.gdx.f.a.b.f rightArrow,
				com.badlogic.gdx.f.a.b.n levelSelectTable, com.badlogic.gdx.f.a.b.n iconTab,
				com.badlogic.gdx.f.a.b.k levelSelectLabel) {
			com.badlogic.gdx.f.a.b.n episodeSelectTab = new com.badlogic.gdx.f.a.b.n();
			com.badlogic.gdx.f.a.b.n starTab = new com.badlogic.gdx.f.a.b.n();
			levelSelectLabel.a("Episode " + episode + "\n" + LevelLayout.getWorldName(episode));

			// Add a previous episode button to the level select window
			episodeSelectTab.c(createPreviousButton(windowName, levelSelectWindow, buttonStyle, leftArrow, rightArrow, "<--", levelSelectTable, iconTab, levelSelectLabel, starTab)).a(96f).b(48f);

			addStarRating(starTab);
			com.badlogic.gdx.f.a.b.n wrapperTab = new com.badlogic.gdx.f.a.b.n();
			wrapperTab.c(starTab).f(10f);
			episodeSelectTab.c(wrapperTab).a(256f).d();

			// Add a next episode button to the level select window
			episodeSelectTab.c(createNextButton(windowName, levelSelectWindow, buttonStyle, leftArrow, rightArrow, "-->", levelSelectTable, iconTab, levelSelectLabel, starTab)).a(96f).b(48f);
			return episodeSelectTab;
		}

		/**
		 * Show the star rating of the current episode in the given table.
		 */
		final void addStarRating(com.badlogic.gdx.f.a.b.n starTable) {
			com.badlogic.gdx.f.a.b.n starImageTable = new com.badlogic.gdx.f.a.b.n();
			// The thresholds are inclusive lower bounds. For example, 2.5 best stars shows stars2,
			// and anything below 1, including negative values, shows stars0.
			float bestStars = game.playerData.getAverage(episode);
			if(bestStars >= 3.0f)
			{
				starImageTable.c(new com.badlogic.gdx.f.a.b.f(skin.e("stars3")));
			}
			else if(bestStars >= 2.0f)
			{
				starImageTable.c(new com.badlogic.gdx.f.a.b.f(skin.e("stars2")));
			}
			else if(bestStars >= 1.0f)
			{
				starImageTable.c(new com.badlogic.gdx.f.a.b.f(skin.e("stars1")));
			}
			else
			{
				starImageTable.c(new com.badlogic.gdx.f.a.b.f(skin.e("stars0")));
			}
			starTable.e();
			starTable.c(starImageTable);
		}

		/**
		 * Fill the table with the episode's level buttons, three rows of five.
		 */
		final void addLevelButtons(com.badlogic.gdx.f.a.b.n levelSelectTable) {
			// Level numbers run 1 to 15 row by row and keep counting even when a number is out of
			// range. Out-of-range levels get no button, but each row break is still placed, so an
			// episode of 12 levels ends with levels 11 and 12 on the third row.
			int nRows, nColumns;
			levelSelectTable.e();
			int levelNumber = 0;
			for(nRows = 0; nRows < 3; ++nRows)
			{
				for(nColumns = 0; nColumns < 5; ++nColumns)
				{
					levelNumber += 1;
					if(LevelLayout.isInRange(episode, levelNumber))
					{
						levelSelectTable.c(createLevelButton(episode, levelNumber)).a(96f).b(96f).e(10f);
					}
				}
				levelSelectTable.T();
			}
		}

		/**
		 * A positive levelNum is a normal level, a negative one is the episode's special
		 * challenge, and zero gets neither stars nor a trophy. Stars are read with episodeNum - 1
		 * and levelNum - 1 as indexes, so episodeNum must be at least 1 and within the worlds
		 * array.
		 */
		private com.badlogic.gdx.f.a.b.i createLevelButton(int episodeNum, int levelNum) {
			com.badlogic.gdx.f.a.b.j levelButtonStyle = new com.badlogic.gdx.f.a.b.j();
			levelButtonStyle.s = skin.a("fontMainMenu");
			// The style follows the episode field, not episodeNum. All callers here pass that same
			// field as episodeNum.
			if(episode == 1)
			{
				levelButtonStyle.a = skin.e("buttonPatch_Town");
				levelButtonStyle.b = skin.e("buttonPatch_Town");
			}
			else if(episode == 2)
			{
				levelButtonStyle.a = skin.e("buttonPatch");
				levelButtonStyle.b = skin.e("buttonPatch");
			}
			else if(episode == 3)
			{
				levelButtonStyle.a = skin.e("buttonPatch_Junkyard");
				levelButtonStyle.b = skin.e("buttonPatch_Junkyard");
			}
			else
			{
				levelButtonStyle.a = skin.e("buttonPatch");
				levelButtonStyle.b = skin.e("buttonPatch");
			}
			com.badlogic.gdx.f.a.b.i levelSelectButton = new com.badlogic.gdx.f.a.b.i("",
					levelButtonStyle);
			levelSelectButton.E();

	        com.badlogic.gdx.f.a.b.l starLabelStyle = new com.badlogic.gdx.f.a.b.l(skin.a("fontMainMenu"),
	        		new com.badlogic.gdx.graphics.b(1f, 1f, 1f, 1f));
	        com.badlogic.gdx.f.a.b.k starLevelLabel = new com.badlogic.gdx.f.a.b.k("" + levelNum, starLabelStyle);
			com.badlogic.gdx.f.a.b.n buttonTable = new com.badlogic.gdx.f.a.b.n();
			if(levelNum > 0) buttonTable.c(starLevelLabel);
			buttonTable.T();

			int gottenStars, trophyCount;
			if(levelNum > 0)
			{
				// A missing world or level entry counts as zero stars rather than failing.
				if(game.playerData.levels[episodeNum - 1] != null
						&& game.playerData.levels[episodeNum - 1].levels[levelNum - 1] != null)
					gottenStars = game.playerData.levels[episodeNum - 1].levels[levelNum - 1].getStars();
				else
					gottenStars = 0;
				trophyCount = 0;
			}
			else if(levelNum < 0)
			{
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

			// Star decals are 80 by 24. Trophy decals below switch to 64 by 64.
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
				// The trophy is lit once the bonus has any stars. With no bonus stars it shows
				// unlit when the episode's best is at least 3, and locked otherwise.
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
			buttonTable.c(new com.badlogic.gdx.f.a.b.f(skin.f(levelDecalString))).a(1).a(starImageWidth).b(imageLengthY).f(6f);

			levelSelectButton.c(buttonTable).g();
			// A normal level opens once the completed count reaches its number, so a count of 4
			// enables levels 1 to 4. Level 1 of episode 1 is always enabled. The completed count
			// is read for the episode field.
			if((levelNum > 0 && game.playerData.getCount(episode) >= levelNum) || (episodeNum == 1 && levelNum == 1))
			{
				levelSelectButton.a(com.badlogic.gdx.f.a.l.enabled);
				levelSelectButton.a(0f, 0f, 64f, 64f);
				levelSelectButton.a(new SelectLevelListener(this, episodeNum, levelNum));
			}
			else if(levelNum < 0 && game.playerData.getAverage(episode) < 3)
			{
				levelSelectButton.a(com.badlogic.gdx.f.a.l.enabled);
				levelSelectButton.a(0f, 0f, 64f, 64f);
				levelSelectButton.a(new RestartListener(this));
			}
			else if(levelNum < 0 && game.playerData.getAverage(episode) >= 3)
			{
				levelSelectButton.a(com.badlogic.gdx.f.a.l.enabled);
				levelSelectButton.a(0f, 0f, 64f, 64f);
				levelSelectButton.a(new SelectSingleListener(this, episodeNum));
			}
			else
			{
				// Locked level: grey it out
				levelSelectButton.a(0f, 0f, 64f, 64f);
				levelSelectButton.b(0.5f, 0.5f, 0.5f, 1f);
			}
			return levelSelectButton;
		}

		private com.badlogic.gdx.f.a.b.v createPreviousButton(StringBuilder windowName,
				com.badlogic.gdx.f.a.b.ah levelSelectWindow,
				com.badlogic.gdx.f.a.b.w buttonStyle,
				com.badlogic.gdx.f.a.b.f leftArrow, com.badlogic.gdx.f.a.b.f rightArrow, String back,
				com.badlogic.gdx.f.a.b.n levelSelectTable, com.badlogic.gdx.f.a.b.n iconTab,
				com.badlogic.gdx.f.a.b.k episodeTitleLabel, com.badlogic.gdx.f.a.b.n stars) {
			buttonStyle.s = skin.a("fontMainMenu");
			buttonStyle.a = skin.e("buttonPatch");
			buttonStyle.b = skin.e("buttonPatch");
			// Add a previous episode button to the level select window
			com.badlogic.gdx.f.a.b.v previousButton = new com.badlogic.gdx.f.a.b.v(back, buttonStyle);
			applyButtonSkin(buttonStyle);
			previousButton.a(com.badlogic.gdx.f.a.l.enabled);
			previousButton.a(0f, 0f, 64f, 32f);
			previousButton.a(
					new EpisodeStartListener(this, stars, iconTab, levelSelectTable, episodeTitleLabel, windowName, levelSelectWindow, leftArrow, rightArrow, buttonStyle));
			return previousButton;
		}

		/**
		 * This plays at most one episode sound per second. The render method adds each frame's
		 * delta to soundCooldown, and the cooldown only resets when a sound plays, for example
		 * "sound_episodeSelect2" for episode 2.
		 */
		final void advanceSoundTimer()
		{
			if(soundCooldown > 1f)
			{
				soundName.delete(0, soundName.length());
				soundName.append("sound_episodeSelect");
				soundName.append(episode);
				soundCooldown = 0f;
				// StringBuffer.subSequence returns the result of substring, which is a String, so
				// this cast holds.
				assets.playSound((String) soundName.subSequence(0, soundName.length())).a();
			}
		}

		void applyButtonSkin(com.badlogic.gdx.f.a.b.w buttonStyle) {
			if(episode == 1)
			{
				buttonStyle.a = skin.e("buttonPatch_Town");
				buttonStyle.b = skin.e("buttonPatch_Town");
			}
			else if(episode == 2)
			{
				buttonStyle.a = skin.e("buttonPatch");
				buttonStyle.b = skin.e("buttonPatch");
			}
			else if(episode == 3)
			{
				buttonStyle.a = skin.e("buttonPatch_Junkyard");
				buttonStyle.b = skin.e("buttonPatch_Junkyard");
			}
			else
			{
				buttonStyle.a = skin.e("buttonPatch_Town");
				buttonStyle.b = skin.e("buttonPatch_Town");
			}
		}

		private com.badlogic.gdx.f.a.b.v createNextButton(StringBuilder windowName,
				com.badlogic.gdx.f.a.b.ah levelSelectWindow,
				com.badlogic.gdx.f.a.b.w buttonStyle,
				com.badlogic.gdx.f.a.b.f leftArrow, com.badlogic.gdx.f.a.b.f rightArrow, String next,
				com.badlogic.gdx.f.a.b.n levelSelectTable, com.badlogic.gdx.f.a.b.n iconTab,
				com.badlogic.gdx.f.a.b.k levelSelectLabel, com.badlogic.gdx.f.a.b.n stars) {
			buttonStyle.s = skin.a("fontMainMenu");
			buttonStyle.a = skin.e("buttonPatch");
			buttonStyle.b = skin.e("buttonPatch");

			com.badlogic.gdx.f.a.b.v nextButton = new com.badlogic.gdx.f.a.b.v(next,
					buttonStyle);
			applyButtonSkin(buttonStyle);
			nextButton.a(com.badlogic.gdx.f.a.l.enabled);
			nextButton.a(0f, 0f, 64f, 32f);
			nextButton.a(new EpisodeResumeListener(this, stars, iconTab, levelSelectTable, levelSelectLabel, windowName, levelSelectWindow, leftArrow, rightArrow, buttonStyle));
			return nextButton;
		}

		final void previousEpisode() {
			// The lower bound is episode 1. Calls at that bound leave the value unchanged.
			if(episode > 1) episode -= 1;
		}

		final void nextEpisode() {
			// The upper bound is whatever LevelLayout.countLevels() returns.
			if(episode < LevelLayout.countLevels()) episode += 1;
		}

		private void addBeginGameButton() {
			com.badlogic.gdx.f.a.b.w buttonStyle = new com.badlogic.gdx.f.a.b.w();
	    	buttonStyle.s = skin.a("fontMainMenu");
			buttonStyle.a = skin.e("buttonPatch");
			buttonStyle.b = skin.e("buttonPatch");
	        com.badlogic.gdx.f.a.b.v beginButton = new com.badlogic.gdx.f.a.b.v("Begin Game",
	        		buttonStyle);
	        beginButton.a(com.badlogic.gdx.f.a.l.enabled);
	        beginButton.a(-125f, -4f, 240f, 72f);
	        beginButton.h(0f);
	        beginButton.i(5f);
	        beginButton.a(new ResetListener(this));
	        beginButton.a(new MenuKeyListener(this));

	        menuTable.b(beginButton);
		}

		private void addQuitButton() {
			com.badlogic.gdx.f.a.b.w buttonStyle = new com.badlogic.gdx.f.a.b.w();
	    	buttonStyle.s = skin.a("fontMainMenu");
			buttonStyle.a = skin.e("buttonPatch");
			buttonStyle.b = skin.e("buttonPatch");
	        com.badlogic.gdx.f.a.b.v quitButton = new com.badlogic.gdx.f.a.b.v("Quit Game",
	        		buttonStyle);
	        quitButton.a(com.badlogic.gdx.f.a.l.enabled);
	        quitButton.a(-105f, -94f, 200f, 72f);
	        quitButton.h(0f);
	        quitButton.i(5f);
	        quitButton.a(new TouchAdvanceListener(this));
			quitButton.a(new BackKeyListener2(this));
	    	menuTable.b(quitButton);
		}

	    /**
	     * Rebuilding reads playerData again, so stars and unlocks reflect progress made since the
	     * last build. It also replaces episodeWindow with the new window.
	     */
	    public void goBack() {
	        game.a(game.playScreen);
	        episodeWindow.a();
	        buildEpisodeWindow();
	    }

		/**
		 * Setting the episode field here means the menu reopens on the episode just played.
		 */
		final void startLevel(int episodeNum, int levelNum) {
			episode = episodeNum;
		    if(levelScreen == null)
		    {
			    levelScreen = new GameScreen(this, new LevelLayout(episodeNum,
			    		levelNum), assets);
		    }
		    else
		    {
		    	// The previous GameScreen is disposed before it is replaced, so at most one level
		    	// screen is held at a time.
		    	levelScreen.e();
			    levelScreen = new GameScreen(this, new LevelLayout(episodeNum,
			    		levelNum), assets);
		    }
		    game.a(levelScreen);
		}

		public void advanceLevel(int episodeNum, int levelNum) {
			// After the last level of an episode (level 15), play moves to level 1 of the next
			// episode. For example, (1, 15) starts (2, 1). A levelNum out of range other than 15
			// starts nothing.
			if(LevelLayout.isInRange(episodeNum, levelNum + 1))
				startLevel(episodeNum, levelNum + 1);
			else if(levelNum == 15)
			{
				startLevel(++episodeNum, 1);
			}
		}

		@Override
		public void a(float delta) {

			// Effects are advanced before they are drawn, so each frame draws the state for this
			// frame's delta.
			background.updateEffects(delta);

	        elapsedTime = delta;

	        camera.a();

	        com.badlogic.gdx.h.g.glClearColor(0f, 0f, 0f, 1f);
	        com.badlogic.gdx.h.g.glClear(16384);

	        stage.i().a();

	        mainMenuSprite.a(stage.i());

	        background.drawEffects((com.badlogic.gdx.graphics.g2d.ab) stage.i(), delta);

	        stage.i().b();

	        stage.a();

	        // This is the only place soundCooldown grows. advanceSoundTimer is the only place it
	        // resets.
	        soundCooldown += delta;
		}

		@Override
		public void a(int width, int height) {
			viewport.a(width, height);
			stage.j().a(width, height, false);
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

		@Override
		public void e() {
		}

		final void saveGame() {
			game.shutdown();
		}

}
