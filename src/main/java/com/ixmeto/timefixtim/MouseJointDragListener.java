/*
 * Drag listener on a spawn item that drops a new block into the physics world and pulls it with
 * the shared Box2D mouse joint. The first drag event with mouseJointActive clear and source.amount
 * above zero creates the block through objectFactory, selects it and builds a joint on it. Every
 * later event only moves the joint target to the converted drag point.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

class MouseJointDragListener extends DragListener {
	final LevelHud owner;
	private final ImageTextButton actor;
	private final SpawnRecord source;
	private final BlockType blockType;
	MouseJointDragListener(LevelHud owner, ImageTextButton actor,
			SpawnRecord source, BlockType body) {
		this.owner = owner;
		this.actor = actor;
		this.source = source;
		this.blockType = body;
	}

	@Override
	public void drag(InputEvent e, float dx, float dy, int pointer) {
		// Nothing moves or spawns while the simulation runs.
		if(owner.session.running) {
			return;
		}
		float cameraZoom = owner.session.camera.zoom;
		// Equals ((dx + actor.getX()) * zoom + touchOffsetX + stage x) / pixelsPerMeter; e.g. zoom 2,
		// sum 100, offsets 0, 50 px per meter gives 4.
		float worldX = (dx + actor.getX() + owner.touchOffsetX / cameraZoom
				+ owner.worldStage.getCamera().position.x / cameraZoom)
				/ PhysicsWorld.pixelsPerMeter * cameraZoom;
		// Uses the same conversion with the y parts.
		float worldY = (dy + actor.getY() + owner.touchOffsetY / cameraZoom
				+ owner.worldStage.getCamera().position.y / cameraZoom)
				/ PhysicsWorld.pixelsPerMeter * cameraZoom;
		// While mouseJointActive is set, or source.amount is zero or less, no block is spawned; only
		// the joint target moves.
		if(owner.mouseJointActive || source.amount <= 0) {
			owner.world.scratchVector.set(worldX, worldY);
			owner.world.mouseJoint.setTarget(owner.world.scratchVector);
			return;
		}
		// Spawns at the drag point on worldStage. The other five numeric arguments are zero.
		owner.selectedBlock = owner.objectFactory.createEntity(true,
				true,
				blockType,
				worldX, worldY,
				0f, 0f, 0f, 0f, 0f,
				owner.worldStage);
		// Set before the joint is built, so every later drag event takes the target-only branch
		// above.
		owner.mouseJointActive = true;
		// The joint pulls bodyB toward its target. Any other def settings are whatever world
		// already holds.
		owner.world.mouseJointDef.bodyB = owner.selectedBlock.body;
		owner.world.scratchVector.set(worldX, worldY);
		owner.world.mouseJointDef.target.set(owner.world.scratchVector);
		// createJoint returns the general Joint type, so it is cast here because the def describes
		// a mouse joint.
		owner.world.mouseJoint = (MouseJoint) owner.world.world
				.createJoint(owner.world.mouseJointDef);
		owner.world.mouseJoint.setTarget(owner.world.scratchVector);
	}
}
