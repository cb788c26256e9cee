package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.utils.a_2;

import java.util.ArrayList;
import java.util.Iterator;

// utility for clearing physics bodies from our level
public class BodyCleaner {
	GameScreen screen;
	com.badlogic.gdx.f.a.j stage;
	PhysicsWorld context;
	
	public BodyCleaner(GameScreen gs, com.badlogic.gdx.f.a.j s, PhysicsWorld ph){
		screen = gs;
		stage = s;
		context = ph;
	}
	
	public void destroyMarked(){
		// go through the stage's actors and destroy the blocks that are no longer awake
		a_2 actors = stage.e();
		
		for(int i = 0; i < actors.b; i++){
			if(((b_2)actors.a(i)).getClass() == Block.class){
				Block b = ((Block) (((b_2)actors.a(i)).j()));
				
				// Blocks whose j() is null are skipped entirely, even when not awake.
				if (b.j() == null) {
					continue;
				}
				
				if(!b.isAwake()){
					// Destroyed blocks report their type to the hud. The others only get their
					// effect call, and only if they have one.
					if(b.destroyed){
						screen.hud.incrementBlockCount(b.type);
					} else {
						if(b.effect != null){
							b.effect.a(b.scaleX, b.scaleY, 0f);
						}
					}
					
					// contactCount is the key into touchingIds, the same key destroyAll removes.
					context.touchingIds.remove(Integer.valueOf(b.contactCount));
					context.world.a(b.body);
					
					// Contacts are set not awake before the fixtures are handled, so a contact
					// later in actors may be cleared in this same pass.
					if(b.contacts != null){
						Iterator<Block> itr = b.contacts.iterator();
						while(itr.hasNext()){
							itr.next().setAwake(false);
						}
					}
					
					for(com.badlogic.gdx.physics.box2d.j fixture : (Iterable<com.badlogic.gdx.physics.box2d.j>) b.body.f()){
						context.world.a(fixture.b);
					}
					
					b.a();
				}
			}
		}
	}
	
	public void destroyAll(){
		// removes all blocks and their bodies from the current scene
		a_2 actors = stage.e();
		
		for(int i = 0; i < actors.b; i++){
			if(((b_2)actors.a(i)).getClass() == Block.class){
				Block b = ((Block) (((b_2)actors.a(i)).j()));
				
				if(b.body != null){
					context.touchingIds.remove(Integer.valueOf(b.contactCount));
					
					if(b.behaviors != null){
						// Connectors are reset before the body is passed to world.a.
						for(Connector c : (ArrayList<Connector>) b.behaviors){
							c.reset();
						}
					}
					
					context.world.a(b.body);
					stage.a(com.badlogic.gdx.f.a.a.a.a((b_2)(actors.a(i))));
				}
			} else if(((b_2)actors.a(i)).getClass() == com.badlogic.gdx.f.a.e.class){
				Iterator<b_2> itr = ((com.badlogic.gdx.f.a.e)actors.a(i)).F().iterator();
				
				while(itr.hasNext()){
					b_2 a = itr.next();
					// Every child of an e group is cast to Block, so such groups must hold only
					// Blocks.
					if(((Block)a).body != null){
						Block bl = (Block)a;
						context.touchingIds.remove(Integer.valueOf(bl.contactCount));
						context.world.a(bl.body);
						stage.a(com.badlogic.gdx.f.a.a.a.a((b_2)(actors.a(i))));
					}
				}
			}
		}
	}
}
