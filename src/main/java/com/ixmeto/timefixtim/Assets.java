/*
 * Loads every game asset once at construction (music, textures, atlas nine-patches, themed side
 * and ground sprites, bomb animations, generated fonts and sound effects) and hands out shared
 * references to them. Sprite picks reseed one shared Random, so a given seed always yields the
 * same sprite, and sound lookups match entries by a substring of their file names. A field
 * initializer already calls Gdx.audio, so the object can only be built once the libGDX backend is
 * running. EffectManager3 loads its effects against this atlas, so this object must exist before
 * that manager is made.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import java.util.ArrayList;
import java.util.Random;

// stores and provides references to all the assets used in the game, and sometimes functions related to them
public class Assets {

	/**
	 * Holds SoundEntry objects, filled by loadSounds as the constructor's last step; playSound and
	 * getSounds scan it front to back.
	 */
	ArrayList sounds;
	
	ArrayList townSides = new ArrayList();
	ArrayList townGrounds = new ArrayList();
	
	ArrayList parkSides = new ArrayList();
	ArrayList parkGrounds = new ArrayList();
	
	ArrayList junkyardSides = new ArrayList();
	ArrayList junkyardGrounds = new ArrayList();
	
	/**
	 * All six pick methods share this Random, and each call reseeds it, so a pick depends only on
	 * its seed and not on earlier calls.
	 */
	Random random = new Random();
	
	/**
	 * A field initializer runs before the constructor body, which then calls setLooping(true) on it.
	 */
	Music mainMenuMusic = Gdx.audio.newMusic(Gdx.files.internal("data/audio/music/mainMenu.mp3"));
	Music introMusic;
	Music tuneMusic;
	
	public Sprite introPanels;
	public Sprite iconTexture;
	TextureAtlas atlas;
	NinePatch windowPatch, windowPatchTown, windowPatchJunkyard, buttonPatch, buttonPatchTown, buttonPatchJunkyard, buttonDarkBatch, buttonDarkBatchMini;
	public Animation bombAnim;
	public Animation bombAnimTnt;
	
	BitmapFont titleFont;
	BitmapFont smallFont;
	public BitmapFont scoreFont;
	public BitmapFont numberFont;
	BitmapFont bigFont;
	BitmapFont largeFont;
	BitmapFont mediumFont;
	
	public Assets(){
		mainMenuMusic.setLooping(true);
		introMusic = Gdx.audio.newMusic(Gdx.files.internal("data/audio/music/intro.mp3"));
		introMusic.setLooping(false);
		
		tuneMusic = Gdx.audio.newMusic(Gdx.files.internal("data/audio/music/ixmeToTune.mp3"));
		tuneMusic.setLooping(false);
		
		introPanels = new Sprite(new Texture(Gdx.files.internal("data/intro/introStoryPanels.png")));
		
		iconTexture = new Sprite(new Texture(Gdx.files.internal("data/intro/ixmetoIcon.png")));
		
		atlas = new TextureAtlas(Gdx.files.internal("data/assetPack/assetPack.atlas"));
		// The NinePatch edge widths are left, right, top and bottom, and only the middle
		// stretches: window patches keep a 32-pixel left edge and 16 elsewhere, while buttons keep
		// 32 on every side.
		windowPatch = new NinePatch(atlas.findRegion("windowPatch"),32,16,16,16);
		windowPatchTown = new NinePatch(atlas.findRegion("windowPatch_Town"),32,16,16,16);
		windowPatchJunkyard = new NinePatch(atlas.findRegion("windowPatch_Junkyard"),32,16,16,16);
		buttonPatch = new NinePatch(atlas.findRegion("buttonPatch"),32,32,32,32);
		buttonPatchTown = new NinePatch(atlas.findRegion("buttonPatch_Town"),32,32,32,32);
		buttonPatchJunkyard = new NinePatch(atlas.findRegion("buttonPatch_Junkyard"),32,32,32,32);
		buttonDarkBatch = new NinePatch(atlas.findRegion("buttonDarkBatch"),32,32,32,32);
		buttonDarkBatchMini = new NinePatch(atlas.findRegion("buttonDarkBatchMini"),32,32,32,32);
		
		// Each theme gets three side variants and one ground, so ground picks always return index
		// 0.
		townSides.add(new Sprite(atlas.findRegion("town_levelFill_side1")));
		townSides.add(new Sprite(atlas.findRegion("town_levelFill_side2")));
		townSides.add(new Sprite(atlas.findRegion("town_levelFill_side3")));
		townGrounds.add(new Sprite(atlas.findRegion("grassGroundTiled")));
		
		parkSides.add(new Sprite(atlas.findRegion("park_levelFill_side1")));
		parkSides.add(new Sprite(atlas.findRegion("park_levelFill_side2")));
		parkSides.add(new Sprite(atlas.findRegion("park_levelFill_side3")));
		parkGrounds.add(new Sprite(atlas.findRegion("grassGroundTiled_Park")));
		
		junkyardSides.add(new Sprite(atlas.findRegion("junkyard_levelFill_side1")));
		junkyardSides.add(new Sprite(atlas.findRegion("junkyard_levelFill_side2")));
		junkyardSides.add(new Sprite(atlas.findRegion("junkyard_levelFill_side3")));
		junkyardGrounds.add(new Sprite(atlas.findRegion("grassGroundTiled_Junkyard")));
		
		// At 0.1 seconds per frame, the looping animation shows ten frames per second.
		bombAnim = new Animation(0.1f, atlas.findRegions("bombAnim"));
		bombAnim.setPlayMode(Animation.PlayMode.LOOP);
		bombAnimTnt = new Animation(0.1f, atlas.findRegions("bombAnimTNT"));
		bombAnimTnt.setPlayMode(Animation.PlayMode.LOOP);
		
		FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("data/font/TitanOne-Regular.ttf"));
		  
		// One parameter object is reused for all seven fonts, so any field not set again carries
		// over; largeFont and mediumFont never set borderColor, so they inherit bigFont's dark
		// blue (0, 0, 0.2).
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		
		parameter.shadowOffsetX = 0;
		parameter.borderWidth = 0.0f;
		parameter.size = 44;
		parameter.color = new Color(1f, 1f, 1f, 1f);
		parameter.magFilter = Texture.TextureFilter.Linear;
		parameter.minFilter = Texture.TextureFilter.Linear;
		titleFont = fontGenerator.generateFont(parameter);
		// Each font is rasterized at its parameter size and then scaled by 0.5, so 44-pixel glyphs
		// draw at 22 units.
		titleFont.getData().setScale(0.5f);
		
		parameter.borderWidth = 1.0f;
		parameter.borderColor = new Color(0.1f, 0.1f, 0.2f, 1.0f);
		parameter.shadowOffsetX = 0;
		parameter.size = 24;
		parameter.magFilter = Texture.TextureFilter.Linear;
		parameter.minFilter = Texture.TextureFilter.Linear;
		parameter.color = new Color(1f, 1f, 1f, 1f);
		smallFont = fontGenerator.generateFont(parameter);
		smallFont.getData().setScale(0.5f);
		
		parameter.shadowOffsetX = 0;
		parameter.borderWidth = 2.0f;
		parameter.borderColor = new Color(0.1f, 0.1f, 0.2f, 1.0f);
		parameter.size = 44;
		parameter.color = new Color(0.98f, 0.94f, 0.94f, 1f);
		scoreFont = fontGenerator.generateFont(parameter);
		scoreFont.getData().setScale(0.5f);
		
		parameter.shadowOffsetX = 0;
		parameter.borderWidth = 2.0f;
		parameter.borderColor = new Color(0.1f, 0.1f, 0.2f, 1.0f);
		parameter.size = 44;
		parameter.color = new Color(0.98f, 0.94f, 0.94f, 1f);
		numberFont = fontGenerator.generateFont(parameter);
		numberFont.getData().setScale(0.5f);
		// Digits get equal advance widths, so a changing number keeps the same width on screen.
		numberFont.setFixedWidthGlyphs("1234567890");
		
		parameter.shadowOffsetX = 0;
		parameter.borderWidth = 5f;
		parameter.borderColor = new Color(0.0f, 0.0f, 0.2f, 1.0f);
		parameter.size = 100;
		parameter.magFilter = Texture.TextureFilter.Linear;
		parameter.minFilter = Texture.TextureFilter.Linear;
		parameter.color = new Color(1f, 1f, 1f, 1f);
		bigFont = fontGenerator.generateFont(parameter);
		bigFont.getData().setScale(0.5f);
		
		parameter.shadowOffsetX = 0;
		parameter.borderWidth = 1.0f;
		parameter.size = 64;
		parameter.magFilter = Texture.TextureFilter.Linear;
		parameter.minFilter = Texture.TextureFilter.Linear;
		parameter.color = new Color(0.98f, 0.94f, 0.94f, 1f);
		largeFont = fontGenerator.generateFont(parameter);
		largeFont.getData().setScale(0.5f);
		
		parameter.shadowOffsetX = 0;
		parameter.borderWidth = 1.0f;
		parameter.size = 32;
		parameter.magFilter = Texture.TextureFilter.Linear;
		parameter.minFilter = Texture.TextureFilter.Linear;
		parameter.color = new Color(0.98f, 0.94f, 0.94f, 1f);
		mediumFont = fontGenerator.generateFont(parameter);
		mediumFont.getData().setScale(0.5f);
		// This comes after the last generateFont call, because the generator cannot make fonts
		// once disposed.
		fontGenerator.dispose();
		
		loadSounds();
	}
	
	/**
	 * Returns the shared Sprite from the list, not a copy, so changes a caller makes show wherever
	 * it is drawn. With three sides, nextInt(3) yields 0, 1 or 2.
	 */
	public Sprite pickTownSide(int seed){
		random.setSeed(seed);
		int index = random.nextInt(townSides.size());
		return (Sprite)townSides.get(index);
	}
	
	public Sprite pickParkSide(int seed){
		random.setSeed(seed);
		int index = random.nextInt(parkSides.size());
		return (Sprite)parkSides.get(index);
	}
	
	public Sprite pickJunkyardSide(int seed){
		random.setSeed(seed);
		int index = random.nextInt(junkyardSides.size());
		return (Sprite)junkyardSides.get(index);
	}
	
	public Sprite pickTownGround(int seed){
		random.setSeed(seed);
		int index = random.nextInt(townGrounds.size());
		return (Sprite)townGrounds.get(index);
	}
	
	public Sprite pickParkGround(int seed){
		random.setSeed(seed);
		int index = random.nextInt(parkGrounds.size());
		return (Sprite)parkGrounds.get(index);
	}
	
	public Sprite pickJunkyardGround(int seed){
		random.setSeed(seed);
		int index = random.nextInt(junkyardGrounds.size());
		return (Sprite)junkyardGrounds.get(index);
	}
	
	private void loadSounds(){
		sounds = new ArrayList();
		
	    // A nonzero getVersion() (Android) reads the internal data/audio/sound folder; zero reads
	    // bin/data/audio/sound as a local path.
	    FileHandle handle = Gdx.app.getVersion() != 0 ? Gdx.files.getFileHandle("data/audio/sound",Files.FileType.Internal) : Gdx.files.getFileHandle("bin/data/audio/sound",Files.FileType.Local);

		for(FileHandle fh : handle.list()){
			// The name drops its last four characters, so "boom.wav" becomes "boom"; a file name
			// shorter than four characters makes substring throw.
			sounds.add(
					new SoundEntry(this,fh.name().substring(0,fh.name().length()-4),Gdx.audio.newSound(fh))
					);
		}
	}
	
	/**
	 * Chooses uniformly among all entries whose name contains the given text, and returns null
	 * when none match.
	 */
	public Sound playSound(String name){
		int nameCount = 0;
		for(SoundEntry se : (ArrayList<SoundEntry>) sounds){
			if(se.name.contains(name)) nameCount++;
		}
		
		if(nameCount > 0){
			// Math.random() lies in [0,1), so the product stays below nameCount, and truncation
			// toward zero keeps the result in 0..nameCount-1. For three matches and a draw of 0.5,
			// 1.5 - 0.001 = 1.499, which gives pick 1, the second match.
			int pick = (int)(nameCount*Math.random()-0.001f);
			
			int count = 0;
			for(SoundEntry se : (ArrayList<SoundEntry>) sounds){
				if(se.name.contains(name)) {
					// count advances only on matching entries, so it numbers the matches in list
					// order.
					if(count == pick){
						return se.sound;
					} else {
						count++;
					}
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Collects every matching Sound into a new list, which is empty when nothing matches; matching
	 * is a case-sensitive substring test, as in playSound.
	 */
	public ArrayList getSounds(String name){
		ArrayList toReturn = new ArrayList();
		
		for(SoundEntry se : (ArrayList<SoundEntry>) sounds){
			if(se.name.contains(name)) toReturn.add(se.sound);
		}
		
		return toReturn;
	}
	
	public Sprite loadLevel(String path){
		// A nonzero getVersion() (Android) replaces the first six characters with "data/", so path
		// needs at least six characters. Zero appends path to ./bin/data/levels with no separator added.
		if(Gdx.app.getVersion() != 0) path = "data/" + path.substring(6);
		else path = "./bin/data/levels" + path;
		Sprite level = new Sprite(new Texture(
				Gdx.files.internal(path)));
		
		return level;
	}
	
	/**
	 * Disposing the atlas frees the textures behind every nine-patch, themed sprite and bomb
	 * animation built from its regions, so none of them may be drawn afterwards.
	 */
	public void dispose(){
		titleFont.dispose();
		atlas.dispose();
	}
}
