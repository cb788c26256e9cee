package com.ixmeto.timefixtim;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.JointEdge;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

/**
 * Welds blocks that touch the owner onto it with a weld joint, and breaks those welds once the
 * checked values pass the tolerances.
 */
public class ContactWelder  implements Connector {
	Block owner;
	Block firstBlock;
	Block secondBlock;
	/**
	 * Limits for exceedsTolerance: the sum of absolute x and y must stay within 0.034, and the
	 * rotation within 0.02.
	 */
	private float forceTolerance = 0.034f;
	private float torqueTolerance = 0.02f;
	private boolean locked = false;
	ArrayList attachedBlocks = new ArrayList();
	private boolean contactPending = false;
	private boolean finished = false;
	PhysicsWorld world;
	private ArrayList welds;
	
	public ContactWelder(Block owner, PhysicsWorld game) {
		this.world = game;
		this.owner = owner;
		welds = new ArrayList();
		
	}
	
	private boolean isAttached(Block otherBody) {
		// if it's already in the list of welded objects, ignore it
		for(Block block : (ArrayList<Block>) attachedBlocks) {
			if(block.equals(otherBody)) {
				return true;
			}
		}
		return false;
	}
	
	private void createWeld(Block attachedBlock) {
		WeldJointDef weldDef = new WeldJointDef();
		// Holds one definition per weld created; its size controls the checking loop in update.
		welds.add(weldDef);
		attachedBlocks.add(attachedBlock);
		weldDef.type = JointDef.JointType.WeldJoint;
		weldDef.bodyA = owner.body;
		weldDef.bodyB = attachedBlock.body;
		weldDef.collideConnected = true;
		
		weldDef.referenceAngle = weldDef.bodyB.getAngle() - weldDef.bodyA.getAngle();
		weldDef.initialize(weldDef.bodyA, weldDef.bodyB, weldDef.bodyA.getWorldPoint(world.zeroVector));
		world.world.createJoint(weldDef);
	}
	
	@Override
	public void registerContact(Block blockA, Block blockB) {

		if(blockA.collidable && blockB.collidable) {
			firstBlock = blockA;
			secondBlock = blockB;
			// Only the latest pair is kept; a second contact before the next update overwrites the
			// first.
			contactPending = true;
		}
		
	}

	@Override
	public void update(float delta) {
		// see if there's a new contact to attach
		if(contactPending) {
			
			
			boolean secondContactValid = false;
			boolean firstContactValid = false;
			
			 // If the first block is not the owner, it alone decides the outcome. The second block
			 // is considered only when the first is the owner.
			 if(!firstBlock.equals(owner)) {
				// the first block isn't the owner; weld it unless it's already attached
				if(!isAttached(firstBlock)) firstContactValid = true;
				}
			 else if(secondBlock.equals(owner) || isAttached(secondBlock)) {
				// the second block is either the owner itself or has already been welded on by it
				// in both cases it's not acceptable
				
			}
			 else {
				 secondContactValid = true;
			 }
			 
			if(firstContactValid) createWeld(firstBlock);
			else if(secondContactValid) createWeld(secondBlock);
			
			// reset the pending contact
			firstBlock = null;
			secondBlock = null;
			contactPending = false;
		}
		
		// now, see if any existing welds have gotten out of hand
		if(welds.size() > 0) {
			// Breaking destroys every joint on the owner, so every weld entry goes with it; the joints
			// are destroyed from the back, as each one leaves the owner's joint list.
			for(int i=welds.size()-1; i>=0; i--) {
				Array jointEdges = owner.body.getJointList();
				// check the position and angle differences
				if(exceedsTolerance(jointEdges, delta)) {
					// blow it up
					for(int j=jointEdges.size-1; j>=0; j--) {
						JointEdge jointEdge = (JointEdge) jointEdges.get(j);
						world.world.destroyJoint(jointEdge.joint);
					}
					welds.clear();
				}
			}
		}		
	}
	
	private boolean exceedsTolerance(Array edgeList, float delta) {
		
		for(JointEdge je : (Iterable<JointEdge>) edgeList) {
			Vector2 reactionForce = je.joint.getReactionForce(delta);
			float reactionTorque = je.joint.getReactionTorque(delta);
			// The axes are summed, so x 0.02 and y -0.02 give 0.04 > 0.034 and trip the check,
			// though each axis alone is under the limit.
			if(Math.abs(reactionForce.x) + Math.abs(reactionForce.y) > forceTolerance ||
					Math.abs(reactionTorque) > torqueTolerance) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void reset() {
		for(Block block : (ArrayList<Block>) attachedBlocks) {
			for(JointEdge joint : (Iterable<JointEdge>) block.body.getJointList()) {
				world.world.destroyJoint(joint.joint);
			}
		}
		welds.clear();
		firstBlock = null;
		secondBlock = null;
	}

	@Override
	public boolean isFinished() {
		
		return finished;
	}

}
