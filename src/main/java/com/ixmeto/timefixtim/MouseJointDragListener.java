package com.ixmeto.timefixtim;

import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

class MouseJointDragListener extends DragListener {
	final LevelHud owner;
	private final ImageTextButton actor;
	private final SpawnRecord source;
	private final BlockType body;
	MouseJointDragListener(LevelHud owner, ImageTextButton actor,
			SpawnRecord source, BlockType body) {
		this.owner = owner;
		this.actor = actor;
		this.source = source;
		this.body = body;
	}

	@Override
	public void drag(InputEvent e, float dx, float dy, int pointer) {
		// No drag handling once the level has ended.
		if(owner.session.paused) {
			return;
		}
		float cameraZoom = owner.session.camera.zoom;
		// Equals ((dx + actor.k()) * zoom + startTime + stage x) / pixelsPerMeter; e.g. zoom 2,
		// sum 100, offsets 0, 50 px per meter gives 4.
		float worldX = (dx + actor.getX() + owner.startTime / cameraZoom
				+ owner.inputStage.getCamera().position.x / cameraZoom)
				/ PhysicsWorld.pixelsPerMeter * cameraZoom;
		float worldY = (dy + actor.getY() + owner.lastTime / cameraZoom
				+ owner.inputStage.getCamera().position.y / cameraZoom)
				/ PhysicsWorld.pixelsPerMeter * cameraZoom;
		// While cameraReset is set, or source.amount is zero or less, no block is spawned; only
		// the joint target moves.
		if(owner.cameraReset || source.amount <= 0) {
			owner.world.scratchVector.set(worldX, worldY);
			owner.world.mouseJoint.setTarget(owner.world.scratchVector);
			return;
		}
		owner.selectedBlock = owner.screenNavigator.createEntity(true,
				true,
				body,
				worldX, worldY,
				0f, 0f, 0f, 0f, 0f,
				owner.inputStage);
		// Set before the joint exists so later drag events take the move-only branch above.
		owner.cameraReset = true;
		// The same vector seeds the def target and the live joint target.
		owner.world.mouseJointDef.bodyB = owner.selectedBlock.body;
		owner.world.scratchVector.set(worldX, worldY);
		owner.world.mouseJointDef.target.set(owner.world.scratchVector);
		owner.world.mouseJoint = (MouseJoint) owner.world.world
				.createJoint(owner.world.mouseJointDef);
		owner.world.mouseJoint.setTarget(owner.world.scratchVector);
	}
}
