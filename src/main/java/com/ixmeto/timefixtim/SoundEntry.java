package com.ixmeto.timefixtim;

/**
 * name is the sound file name minus its last four characters, set in loadSounds.
 */
class SoundEntry{
	final Assets owner;
	com.badlogic.gdx.b.c sound;
	String name;
	
	public SoundEntry(Assets a, String name, com.badlogic.gdx.b.c sound){
		this.owner = a;
		this.sound = sound;
		this.name = name;
	}
}
