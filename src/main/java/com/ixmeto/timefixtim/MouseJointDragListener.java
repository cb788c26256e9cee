package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.b.i;
import com.badlogic.gdx.f.a.c.e;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;

class MouseJointDragListener extends e {
	final LevelHud owner;
	private final i actor;
	private final SpawnRecord source;
	private final BlockType body;
	MouseJointDragListener(LevelHud owner, i actor,
			SpawnRecord source, BlockType body) {
		this.owner = owner;
		this.actor = actor;
		this.source = source;
		this.body = body;
	}

	@Override
	public void a(f e, float dx, float dy, int pointer) {
		// No drag handling once the level has ended.
		if(owner.session.paused) {
			return;
		}
		float cameraZoom = owner.session.camera.m;
		// Equals ((dx + actor.k()) * zoom + startTime + stage x) / pixelsPerMeter; e.g. zoom 2,
		// sum 100, offsets 0, 50 px per meter gives 4.
		float worldX = (dx + actor.k() + owner.startTime / cameraZoom
				+ owner.inputStage.m().a.a / cameraZoom)
				/ PhysicsWorld.pixelsPerMeter * cameraZoom;
		float worldY = (dy + actor.l() + owner.lastTime / cameraZoom
				+ owner.inputStage.m().a.b / cameraZoom)
				/ PhysicsWorld.pixelsPerMeter * cameraZoom;
		// While cameraReset is set, or source.amount is zero or less, no block is spawned; only
		// the joint target moves.
		if(owner.cameraReset || source.amount <= 0) {
			owner.world.scratchVector.a(worldX, worldY);
			owner.world.mouseJoint.a(owner.world.scratchVector);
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
		owner.world.mouseJointDef.c = owner.selectedBlock.body;
		owner.world.scratchVector.a(worldX, worldY);
		owner.world.mouseJointDef.e.a(owner.world.scratchVector);
		owner.world.mouseJoint = (MouseJoint) owner.world.world
				.a(owner.world.mouseJointDef);
		owner.world.mouseJoint.a(owner.world.scratchVector);
	}
}
