package com.ixmeto.timefixtim;

import com.badlogic.gdx.b.c;
import com.badlogic.gdx.f_2;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.u;
import com.badlogic.gdx.graphics.w;
import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.aa;
import com.badlogic.gdx.graphics.g2d.ac;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.g2d.k;

import java.util.ArrayList;
import java.util.Random;

// stores and provides references to all the assets used in the game, and sometimes functions related to them
public class Assets {

	ArrayList sounds;
	
	ArrayList townSides = new ArrayList();
	ArrayList townGrounds = new ArrayList();
	
	ArrayList parkSides = new ArrayList();
	ArrayList parkGrounds = new ArrayList();
	
	ArrayList junkyardSides = new ArrayList();
	ArrayList junkyardGrounds = new ArrayList();
	
	Random random = new Random();
	
	/**
	 * A field initializer runs before the constructor body, which then calls a(true) on it.
	 */
	com.badlogic.gdx.b.a mainMenuMusic = com.badlogic.gdx.h.c.b(com.badlogic.gdx.h.e.b("data/audio/music/mainMenu.mp3"));
	com.badlogic.gdx.b.a introMusic;
	com.badlogic.gdx.b.a tuneMusic;
	
	public aa introPanels;
	public aa iconTexture;
	ac atlas;
	k windowPatch, windowPatchTown, windowPatchJunkyard, buttonPatch, buttonPatchTown, buttonPatchJunkyard, buttonDarkBatch, buttonDarkBatchMini;
	public a bombAnim;
	public a bombAnimTnt;
	
	e titleFont;
	e smallFont;
	public e scoreFont;
	public e numberFont;
	e bigFont;
	e largeFont;
	e mediumFont;
	
	/**
	 * Order matters: atlas must exist before the patches, level fills and animations read regions
	 * from it. Fonts come next, sounds last.
	 */
	public Assets(){
		mainMenuMusic.a(true);
		introMusic = com.badlogic.gdx.h.c.b(com.badlogic.gdx.h.e.b("data/audio/music/intro.mp3"));
		introMusic.a(false);
		
		tuneMusic = com.badlogic.gdx.h.c.b(com.badlogic.gdx.h.e.b("data/audio/music/ixmeToTune.mp3"));
		tuneMusic.a(false);
		
		introPanels = new aa(new u(com.badlogic.gdx.h.e.b("data/intro/introStoryPanels.png")));
		
		iconTexture = new aa(new u(com.badlogic.gdx.h.e.b("data/intro/ixmetoIcon.png")));
		
		atlas = new ac(com.badlogic.gdx.h.e.b("data/assetPack/assetPack.atlas"));
		windowPatch = new k(atlas.a("windowPatch"),32,16,16,16);
		windowPatchTown = new k(atlas.a("windowPatch_Town"),32,16,16,16);
		windowPatchJunkyard = new k(atlas.a("windowPatch_Junkyard"),32,16,16,16);
		buttonPatch = new k(atlas.a("buttonPatch"),32,32,32,32);
		buttonPatchTown = new k(atlas.a("buttonPatch_Town"),32,32,32,32);
		buttonPatchJunkyard = new k(atlas.a("buttonPatch_Junkyard"),32,32,32,32);
		buttonDarkBatch = new k(atlas.a("buttonDarkBatch"),32,32,32,32);
		buttonDarkBatchMini = new k(atlas.a("buttonDarkBatchMini"),32,32,32,32);
		
		townSides.add(new aa(atlas.a("town_levelFill_side1")));
		townSides.add(new aa(atlas.a("town_levelFill_side2")));
		townSides.add(new aa(atlas.a("town_levelFill_side3")));
		townGrounds.add(new aa(atlas.a("grassGroundTiled")));
		
		parkSides.add(new aa(atlas.a("park_levelFill_side1")));
		parkSides.add(new aa(atlas.a("park_levelFill_side2")));
		parkSides.add(new aa(atlas.a("park_levelFill_side3")));
		parkGrounds.add(new aa(atlas.a("grassGroundTiled_Park")));
		
		junkyardSides.add(new aa(atlas.a("junkyard_levelFill_side1")));
		junkyardSides.add(new aa(atlas.a("junkyard_levelFill_side2")));
		junkyardSides.add(new aa(atlas.a("junkyard_levelFill_side3")));
		junkyardGrounds.add(new aa(atlas.a("grassGroundTiled_Junkyard")));
		
		bombAnim = new a(0.1f, atlas.c("bombAnim"));
		bombAnim.a(com.badlogic.gdx.graphics.g2d.c.LOOP);
		bombAnimTnt = new a(0.1f, atlas.c("bombAnimTNT"));
		bombAnimTnt.a(com.badlogic.gdx.graphics.g2d.c.LOOP);
		
		// One generator and one parameter object serve all seven fonts. Fields not reset carry
		// over from the previous font. For example, largeFont and mediumFont never set f, so they
		// keep bigFont's f of (0, 0, 0.2, 1). scoreFont and numberFont keep smallFont's Linear t
		// and s.
		com.badlogic.gdx.graphics.g2d.freetype.b fontGenerator = new com.badlogic.gdx.graphics.g2d.freetype.b(com.badlogic.gdx.h.e.b("data/font/TitanOne-Regular.ttf"));
		  
		com.badlogic.gdx.graphics.g2d.freetype.d parameter = new com.badlogic.gdx.graphics.g2d.freetype.d();
		
		// titleFont is built before f is ever assigned, so it uses f's initial value.
		parameter.i = 0;
		parameter.e = 0.0f;
		parameter.a = 44;
		parameter.b_3 = new b(1f, 1f, 1f, 1f);
		parameter.t = w.Linear;
		parameter.s = w.Linear;
		titleFont = fontGenerator.a(parameter);
		titleFont.h().a(0.5f);
		
		parameter.e = 1.0f;
		parameter.f = new b(0.1f, 0.1f, 0.2f, 1.0f);
		parameter.i = 0;
		parameter.a = 24;
		parameter.t = w.Linear;
		parameter.s = w.Linear;
		parameter.b_3 = new b(1f, 1f, 1f, 1f);
		smallFont = fontGenerator.a(parameter);
		smallFont.h().a(0.5f);
		
		parameter.i = 0;
		parameter.e = 2.0f;
		parameter.f = new b(0.1f, 0.1f, 0.2f, 1.0f);
		parameter.a = 44;
		parameter.b_3 = new b(0.98f, 0.94f, 0.94f, 1f);
		scoreFont = fontGenerator.a(parameter);
		scoreFont.h().a(0.5f);
		
		parameter.i = 0;
		parameter.e = 2.0f;
		parameter.f = new b(0.1f, 0.1f, 0.2f, 1.0f);
		parameter.a = 44;
		parameter.b_3 = new b(0.98f, 0.94f, 0.94f, 1f);
		numberFont = fontGenerator.a(parameter);
		numberFont.h().a(0.5f);
		numberFont.a("1234567890");
		
		parameter.i = 0;
		parameter.e = 5f;
		parameter.f = new b(0.0f, 0.0f, 0.2f, 1.0f);
		parameter.a = 100;
		parameter.t = w.Linear;
		parameter.s = w.Linear;
		parameter.b_3 = new b(1f, 1f, 1f, 1f);
		bigFont = fontGenerator.a(parameter);
		bigFont.h().a(0.5f);
		
		parameter.i = 0;
		parameter.e = 1.0f;
		parameter.a = 64;
		parameter.t = w.Linear;
		parameter.s = w.Linear;
		parameter.b_3 = new b(0.98f, 0.94f, 0.94f, 1f);
		largeFont = fontGenerator.a(parameter);
		largeFont.h().a(0.5f);
		
		parameter.i = 0;
		parameter.e = 1.0f;
		parameter.a = 32;
		parameter.t = w.Linear;
		parameter.s = w.Linear;
		parameter.b_3 = new b(0.98f, 0.94f, 0.94f, 1f);
		mediumFont = fontGenerator.a(parameter);
		mediumFont.h().a(0.5f);
		fontGenerator.c();
		
		loadSounds();
	}
	
	/**
	 * The shared Random is reseeded on each call, so the same seed always returns the same entry.
	 * The seed does not depend on earlier calls.
	 */
	public aa pickTownSide(int seed){
		random.setSeed(seed);
		int index = random.nextInt(townSides.size());
		return (aa)townSides.get(index);
	}
	
	public aa pickParkSide(int seed){
		random.setSeed(seed);
		int index = random.nextInt(parkSides.size());
		return (aa)parkSides.get(index);
	}
	
	public aa pickJunkyardSide(int seed){
		random.setSeed(seed);
		int index = random.nextInt(junkyardSides.size());
		return (aa)junkyardSides.get(index);
	}
	
	/**
	 * Each ground list holds one entry, so nextInt(1) is always 0 and every seed gives the same
	 * texture.
	 */
	public aa pickTownGround(int seed){
		random.setSeed(seed);
		int index = random.nextInt(townGrounds.size());
		return (aa)townGrounds.get(index);
	}
	
	public aa pickParkGround(int seed){
		random.setSeed(seed);
		int index = random.nextInt(parkGrounds.size());
		return (aa)parkGrounds.get(index);
	}
	
	public aa pickJunkyardGround(int seed){
		random.setSeed(seed);
		int index = random.nextInt(junkyardGrounds.size());
		return (aa)junkyardGrounds.get(index);
	}
	
	private void loadSounds(){
		sounds = new ArrayList();
		
	    // A nonzero d() reads the internal data/audio/sound folder; zero reads
	    // bin/data/audio/sound as a local path.
	    com.badlogic.gdx.c.a handle = com.badlogic.gdx.h.a.d() != 0 ? com.badlogic.gdx.h.e.a("data/audio/sound",f_2.Internal) : com.badlogic.gdx.h.e.a("bin/data/audio/sound",f_2.Local);

		for(com.badlogic.gdx.c.a fh : handle.c()){
			// The last four characters are dropped, so "hit.wav" is stored as "hit". A file name
			// shorter than four characters throws.
			sounds.add(
					new SoundEntry(this,fh.j().substring(0,fh.j().length()-4),com.badlogic.gdx.h.c.a(fh))
					);
		}
	}
	
	public c playSound(String name){
		int nameCount = 0;
		for(SoundEntry se : (ArrayList<SoundEntry>) sounds){
			// Matching is by substring, so "hit" also counts an entry named "bighit".
			if(se.name.contains(name)) nameCount++;
		}
		
		if(nameCount > 0){
			// The result is always in 0..nameCount-1. With 3 matches, 3*0.9999-0.001 ≈ 2.996
			// truncates to 2, and 3*0-0.001 = -0.001 truncates toward zero to 0.
			int pick = (int)(nameCount*Math.random()-0.001f);
			
			int count = 0;
			for(SoundEntry se : (ArrayList<SoundEntry>) sounds){
				if(se.name.contains(name)) {
					if(count == pick){
						return se.sound;
					} else {
						count++;
					}
				}
			}
		}
		
		// Reached only when no name contains the query; callers must handle null.
		return null;
	}
	
	/**
	 * Uses the same substring match as playSound. Returns an empty list, never null, when nothing
	 * matches.
	 */
	public ArrayList getSounds(String name){
		ArrayList toReturn = new ArrayList();
		
		for(SoundEntry se : (ArrayList<SoundEntry>) sounds){
			if(se.name.contains(name)) toReturn.add(se.sound);
		}
		
		return toReturn;
	}
	
	public aa loadLevel(String path){
		// A nonzero d() replaces the first six characters with "data/", so path needs at least six
		// characters. Zero appends path to ./bin/data/levels with no separator added.
		if(com.badlogic.gdx.h.a.d() != 0) path = "data/" + path.substring(6);
		else path = "./bin/data/levels" + path;
		aa level = new aa(new u(
				com.badlogic.gdx.h.e.b(path)));
		
		return level;
	}
	
	public void dispose(){
		titleFont.c();
		atlas.c();
	}
}
