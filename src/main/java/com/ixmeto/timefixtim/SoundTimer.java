package com.ixmeto.timefixtim;

public class SoundTimer {
	private com.badlogic.gdx.b.c sound;
	private float volume = 0;
	/**
	 * Nothing in this class sets ready to false, so isReady() always returns true.
	 */
	private boolean ready = true;
	
	public SoundTimer(com.badlogic.gdx.b.c sound, float volume){
		this.sound = sound;
		this.volume = volume;
	}
	
	public void play(){
		
		// A null sound is skipped silently.
		if(sound != null) sound.a(volume);
	}
	
	public boolean isReady(){
		return ready;
	}
}
