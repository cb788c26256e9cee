/*
 * Pairs a loaded Sound with its file name minus extension, the key Assets matches against.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.audio.Sound;

class SoundEntry{
	final Assets owner;
	Sound sound;
	String name;
	
	public SoundEntry(Assets a, String name, Sound sound){
		this.owner = a;
		this.sound = sound;
		this.name = name;
	}
}
