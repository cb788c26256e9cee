/*
 * Loads each particle effect file in the fx folder once, using the shared atlas for its images,
 * then spawns independent copies by name into an active list. updateEffects advances active
 * effects and drops finished ones, drawEffects renders them, and clearEffects resets and empties
 * the list.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class EffectManager3 {
	
	ArrayList loadedEffects = new ArrayList();
	ArrayList activeEffects;
	Assets assets;
	
	public EffectManager3(Assets a){
		
		assets = a;
		activeEffects = new ArrayList();
		
		FileHandle handle;

		// A nonzero Gdx.app.getVersion() (Android) lists data/fx; zero lists ./bin/data/fx.
		handle = Gdx.app.getVersion() != 0 ? Gdx.files.internal("data/fx") : Gdx.files.internal("./bin/data/fx");

		for(FileHandle fh : handle.list()){
			
			String name = fh.name();
			
			ParticleEffect effect = new ParticleEffect();
			
			// The load path is always data/fx plus the listed name, whichever folder was listed.
			effect.load(Gdx.files.internal("data/fx/" + name), assets.atlas);
			
			loadedEffects.add(new NamedEffect(effect,name));
		}
	}
	
	public void spawnEffect(String name, float x, float y, float scale){
		ParticleEffect toSpawn = null;
		 
		for(int i = 0; i < loadedEffects.size(); i++){
			 // There is no break, so with duplicate names the last match wins.
			 if(((NamedEffect)loadedEffects.get(i)).name.compareTo(name) == 0){
				 // Copying gives each spawn its own particles and position and leaves the loaded
				 // template untouched.
				 toSpawn = new ParticleEffect(((NamedEffect)loadedEffects.get(i)).effect);
			 }
		 }
		 
		 if(toSpawn != null){
			 toSpawn.setPosition(x,y);
			 
			 // Only the first emitter decides; an effect with no emitters makes first() throw.
			 if(!toSpawn.getEmitters().first().isContinuous()){
				 toSpawn.reset();
			 }
			 
			 toSpawn.start();	
			 
			 toSpawn.scaleEffect(scale);
			 
			 activeEffects.add(toSpawn);
		 }
	}
	
	public void updateEffects(float delta){
		
		// Walking backwards keeps remove(i) from skipping the element after a removed one.
		for(int i = activeEffects.size()-1; i >= 0 ; i--){
			ParticleEffect effect = (ParticleEffect)activeEffects.get(i);
			effect.update(delta);
			// Effect is done, remove it.
			if(effect.isComplete()){
				effect.reset();
				activeEffects.remove(i);
			}
		}
	}
	
	public void clearEffects(){
		for(int i = activeEffects.size()-1; i >= 0 ; i--){
			ParticleEffect effect = (ParticleEffect)activeEffects.get(i);
			effect.reset();
			activeEffects.remove(i);
		}
	}
	
	public void drawEffects(SpriteBatch batch, float delta){
		
		for(ParticleEffect effect : (ArrayList<ParticleEffect>) activeEffects){
			effect.draw(batch);
		}
	}
}
