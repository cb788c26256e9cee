/*
 * Per-frame block action that, while the game runs, updates the smoothed velocity, connectors and
 * timed effects, and otherwise pins the body's angle to block.angle.
 */
package com.ixmeto.timefixtim;



class BlockUpdateAction extends com.badlogic.gdx.scenes.scene2d.Action {

	@Override
	public boolean act(float delta) { 
		if(block.cameraController.game.running) {
			
		// Example: an x velocity of -4 with a previous value of 2 gives abs(-2)/2 = 1.
		block.smoothedX = (Math.abs(block.body.getLinearVelocity().x + block.smoothedX))/2;
		block.smoothedY = (Math.abs(block.body.getLinearVelocity().y + block.smoothedY))/2;
		
		// update connector behaviors
		if(block.behaviors != null) for(int i=block.behaviors.size()-1; i>=0; i--) { 
			// The loop runs backwards so removing index i skips no entry.
			Connector ce = (Connector) block.behaviors.get(i); 
			ce.update(delta); 
			if(ce.isFinished()){
				ce.reset();
				block.behaviors.remove(i); 
				}
			}
		
		// update durations and properties of timed effects
		for(int i=block.timedEffects.size()-1; i>=0; i--) {
			BlockEffect te = (BlockEffect) block.timedEffects.get(i);
			te.setElapsed(te.getElapsed() + delta);
			
			if(te.getElapsed() >= te.getDuration()) {
				block.cameraController.finishEffect(te, block.root);
				block.timedEffects.remove(i);
				
			}
		}
		
		
		}
		else {
			
			block.body.setTransform(block.body.getPosition().x, block.body.getPosition().y, block.angle);
		}
		// Returning false keeps the action attached, so it runs every frame.
		return false;
		
	}

	final Block block;

	BlockUpdateAction(Block block) {
		this.block = block;
		
	}
}
