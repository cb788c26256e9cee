package com.ixmeto.timefixtim;

import com.badlogic.gdx.physics.box2d.JointEdge;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;

// utility for clearing physics bodies from our level
public class BodyCleaner {
	GameScreen screen;
	Stage stage;
	PhysicsWorld context;
	
	public BodyCleaner(GameScreen gs, Stage s, PhysicsWorld ph){
		screen = gs;
		stage = s;
		context = ph;
	}
	
	public void destroyMarked(){
		// go through the stage's actors and destroy the blocks that are no longer awake
		Array actors = stage.getActors();
		
		for(int i = 0; i < actors.size; i++){
			if(((Actor)actors.get(i)).getClass() == Block.class){
				Block b = ((Block) (((Actor)actors.get(i)).getUserObject()));
				
				// Blocks whose getUserObject() is null are skipped entirely, even when not awake.
				if (b.getUserObject() == null) {
					continue;
				}
				
				if(!b.isAwake()){
					// Destroyed blocks report their type to the hud. The others only get their
					// effect call, and only if they have one.
					if(b.destroyed){
						screen.hud.incrementBlockCount(b.type);
					} else {
						if(b.breakSound != null){
							b.breakSound.play(b.breakVolume, b.breakPitch, 0f);
						}
					}
					
					// id is the key into touchingIds, the same key destroyAll removes.
					context.touchingIds.remove(Integer.valueOf(b.id));
					context.world.destroyBody(b.body);
					
					// Contacts are set not awake before the fixtures are handled, so a contact
					// later in actors may be cleared in this same pass.
					if(b.contacts != null){
						Iterator<Block> itr = b.contacts.iterator();
						while(itr.hasNext()){
							itr.next().setAwake(false);
						}
					}
					
					for(JointEdge jointEdge : (Iterable<JointEdge>) b.body.getJointList()){
						context.world.destroyJoint(jointEdge.joint);
					}
					
					b.remove();
				}
			}
		}
	}
	
	public void destroyAll(){
		// removes all blocks and their bodies from the current scene
		Array actors = stage.getActors();
		
		for(int i = 0; i < actors.size; i++){
			if(((Actor)actors.get(i)).getClass() == Block.class){
				Block b = ((Block) (((Actor)actors.get(i)).getUserObject()));
				
				if(b.body != null){
					context.touchingIds.remove(Integer.valueOf(b.id));
					
					if(b.behaviors != null){
						// Connectors are reset before the body is passed to world.destroyBody.
						for(Connector c : (ArrayList<Connector>) b.behaviors){
							c.reset();
						}
					}
					
					context.world.destroyBody(b.body);
					stage.addAction(Actions.removeActor((Actor)(actors.get(i))));
				}
			} else if(((Actor)actors.get(i)).getClass() == Group.class){
				Iterator<Actor> itr = ((Group)actors.get(i)).getChildren().iterator();
				
				while(itr.hasNext()){
					Actor a = itr.next();
					// Every child of an e group is cast to Block, so such groups must hold only
					// Blocks.
					if(((Block)a).body != null){
						Block bl = (Block)a;
						context.touchingIds.remove(Integer.valueOf(bl.id));
						context.world.destroyBody(bl.body);
						stage.addAction(Actions.removeActor((Actor)(actors.get(i))));
					}
				}
			}
		}
	}
}
