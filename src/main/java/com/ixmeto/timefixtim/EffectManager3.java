package com.ixmeto.timefixtim;

import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.m;

import java.util.ArrayList;

public class EffectManager3 {
	
	ArrayList loadedEffects = new ArrayList();
	ArrayList activeEffects;
	Assets assets;
	
	public EffectManager3(Assets a){
		
		assets = a;
		activeEffects = new ArrayList();
		
		com.badlogic.gdx.c.a handle;

		// A nonzero com.badlogic.gdx.h.a.d() lists data/fx; zero lists ./bin/data/fx.
		handle = com.badlogic.gdx.h.a.d() != 0 ? com.badlogic.gdx.h.e.b("data/fx") : com.badlogic.gdx.h.e.b("./bin/data/fx");

		for(com.badlogic.gdx.c.a fh : handle.c()){
			
			String name = fh.j();
			
			l effect = new l();
			
			effect.a(com.badlogic.gdx.h.e.b("data/fx/" + name), assets.atlas);
			
			// The file name becomes the key that spawnEffect matches exactly with compareTo.
			loadedEffects.add(new NamedEffect(effect,name));
		}
	}
	
	public void spawnEffect(String name, float x, float y, float scale){
		l toSpawn = null;
		 
		// Every entry is checked, so with duplicate names the last match wins. An unknown name
		// spawns nothing.
		for(int i = 0; i < loadedEffects.size(); i++){
			 if(((NamedEffect)loadedEffects.get(i)).name.compareTo(name) == 0){
				 // Only this new l goes into activeEffects; the loaded entry is never added.
				 toSpawn = new l(((NamedEffect)loadedEffects.get(i)).effect);
			 }
		 }
		 
		 if(toSpawn != null){
			 toSpawn.a(x,y);
			 
			 if(!((m)toSpawn.e().c()).m()){
				 toSpawn.b();
			 }
			 
			 toSpawn.a();	
			 
			 toSpawn.b(scale);
			 
			 activeEffects.add(toSpawn);
		 }
	}
	
	public void updateEffects(float delta){
		
		// Walks backwards so remove(i) never shifts an entry that has not been visited yet.
		for(int i = activeEffects.size()-1; i >= 0 ; i--){
			l effect = (l)activeEffects.get(i);
			effect.a(delta);
			// Effect is done, remove it.
			if(effect.d()){
				effect.b();
				activeEffects.remove(i);
			}
		}
	}
	
	public void clearEffects(){
		// Backwards for the same reason as updateEffects.
		for(int i = activeEffects.size()-1; i >= 0 ; i--){
			l effect = (l)activeEffects.get(i);
			effect.b();
			activeEffects.remove(i);
		}
	}
	
	public void drawEffects(ab batch, float delta){
		
		for(l effect : (ArrayList<l>) activeEffects){
			effect.a(batch);
		}
	}
}
