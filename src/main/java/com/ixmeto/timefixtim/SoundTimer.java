/*
 * Wraps a sound and its volume; play does nothing when the sound is null, and isReady returns the
 * ready flag, which starts true.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.audio.Sound;

public class SoundTimer {
	private Sound sound;
	private float volume = 0;
	private boolean ready = true;
	
	public SoundTimer(Sound sound, float volume){
		this.sound = sound;
		this.volume = volume;
	}
	
	public void play(){
		
		if(sound != null) sound.play(volume);
	}
	
	public boolean isReady(){
		return ready;
	}
}
