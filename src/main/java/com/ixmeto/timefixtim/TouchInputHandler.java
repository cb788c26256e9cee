/*
 * Raw input processor for the play area that selects physics blocks under a touch and drags them
 * with the shared Box2D mouse joint. A touch is unprojected through the session camera, and a 0.2
 * m square around it is queried into owner.fixtureCollector. The body of each collected fixture is
 * then point-tested, so only bodies that really contain the touch count. It shares selectedBlock,
 * mouseJointActive, rotating and world.mouseJoint with the HUD listeners. touchDown and
 * touchDragged ignore input while the session runs.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;

public class TouchInputHandler implements InputProcessor {
	final LevelHud owner;
	private Vector2 touchPoint;
	/**
	 * Last vertical scroll amount, cut to an int. After construction it is only written by
	 * scrolled.
	 */
	public int scrollAmount;
	public TouchInputHandler(LevelHud owner) {
		this.owner = owner;
		touchPoint = new Vector2();
		scrollAmount = 0;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int p, int button) {
		// touchDown returns false on every path, so other processors also get the touch.
		if(owner.session.running) {
			return false;
		}
		if(owner.selectedBlock != null) {
			// Any drag in progress is ended before the new touch is checked.
			owner.releaseDraggedBlock();
		}
		// When a block is still selected and nothing is under the touch, the selection is cleared
		// and no new block is picked.
		if(owner.selectedBlock != null && !probeAt(screenX, screenY)) {
			owner.selectedBlock = null;
			return false;
		}
		selectBodyAt(screenX, screenY);
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int p, int button) {
		// Release runs even during the simulation. It ends any spawn drop with no SpawnRecord as
		// its source, then releases the dragged block.
		owner.handleBlockRelease((SpawnRecord) null);
		owner.releaseDraggedBlock();
		// While rotating is set, the release also clears the selection.
		if(owner.rotating) {
			owner.selectedBlock = null;
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int p) {
		boolean handled = false;
		if(!owner.session.running
				&& (owner.rotating || owner.selectedBlock != null)) {
			touchPoint.set(screenX, screenY);
			owner.uiStage.screenToStageCoordinates(touchPoint);
			// For example, touch x 100, zoom 1, touchOffsetX 0, camera x 0 and 50 px per meter
			// give 2 m.
			float cameraZoom = owner.session.camera.zoom;
			// Same as ((touch x) * zoom + touchOffsetX + stage x) / pixelsPerMeter, with no actor
			// position.
			float worldX = (touchPoint.x + owner.touchOffsetX / cameraZoom
					+ owner.worldStage.getCamera().position.x / cameraZoom)
					/ PhysicsWorld.pixelsPerMeter * cameraZoom;
			float worldY = (touchPoint.y + owner.touchOffsetY / cameraZoom
					+ owner.worldStage.getCamera().position.y / cameraZoom)
					/ PhysicsWorld.pixelsPerMeter * cameraZoom;
			// By precedence: no selection, or a selection with mouseJointActive clear and a fixture
			// under the touch.
			if(owner.selectedBlock == null || (owner.selectedBlock != null)
					&& !owner.mouseJointActive && probeAt(screenX, screenY)) {
				// Picks from a fresh query. A joint is built only when that finds a block and no
				// joint is active yet.
				selectBodyAt(screenX, screenY);
				if(owner.selectedBlock != null && !owner.mouseJointActive) {
					handled = true;
					owner.mouseJointActive = true;
					owner.world.mouseJointDef.bodyB = owner.selectedBlock.body;
					// With inputEnabled set, the joint's first target is the body's own position,
					// so it starts with no pull. Otherwise it is the touch point.
					if(owner.inputEnabled) {
						owner.world.scratchVector
								.set(owner.selectedBlock.body.getPosition().x,
										owner.selectedBlock.body.getPosition().y);
					} else {
						owner.world.scratchVector.set(worldX, worldY);
					}
					owner.world.mouseJointDef.target
							.set(owner.world.scratchVector);
					owner.world.mouseJoint = (MouseJoint) owner.world.world
							.createJoint(owner.world.mouseJointDef);
					owner.world.mouseJoint.setTarget(owner.world.scratchVector);
				}
			} else {
				// Once a joint exists, later drags only move its target.
				if(owner.selectedBlock != null && owner.mouseJointActive) {
					handled = true;
					owner.world.scratchVector.set(worldX, worldY);
					owner.world.mouseJoint.setTarget(owner.world.scratchVector);
				}
			}
		}
		// True only when a joint was created or moved.
		return handled;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		// Stores the vertical amount and always reports it handled.
		scrollAmount = (int) amountY;
		// Returning true stops the scroll from reaching later processors.
		return true;
	}

	@Override
	public boolean touchCancelled(int screenX, int screenY, int p, int button) {
		return false;
	}

	// Queries the physics world around the touch point without clearing earlier results
	private boolean probeAt(float x, float y) {
		owner.tempVector2.set(x, y, 0f);
		owner.session.camera.unproject(owner.tempVector2);
		// The box reaches 0.1 m each side of the touch in meters. For example, a touch at 250,100
		// px with 50 px per meter queries x 4.9 to 5.1 and y 1.9 to 2.1.
		owner.session.world.world.QueryAABB(owner.fixtureCollector,
				owner.tempVector2.x / PhysicsWorld.pixelsPerMeter - 0.1f,
				owner.tempVector2.y / PhysicsWorld.pixelsPerMeter - 0.1f,
				owner.tempVector2.x / PhysicsWorld.pixelsPerMeter + 0.1f,
				owner.tempVector2.y / PhysicsWorld.pixelsPerMeter + 0.1f);
		// touchPoint holds the meter position that hasFixtureHit and findHitBody test against.
		owner.touchPoint.set(owner.tempVector2.x / PhysicsWorld.pixelsPerMeter,
				owner.tempVector2.y / PhysicsWorld.pixelsPerMeter);
		return hasFixtureHit();
	}

	private void selectBodyAt(int x, int y) {
		owner.tempVector2.set(x, y, 0f);
		owner.session.camera.unproject(owner.tempVector2);
		// Unlike probeAt, calls owner.timer.clearFixtures() before the query.
		owner.fixtureCollector.clearFixtures();
		owner.session.world.world.QueryAABB(owner.fixtureCollector,
				owner.tempVector2.x / PhysicsWorld.pixelsPerMeter - 0.1f,
				owner.tempVector2.y / PhysicsWorld.pixelsPerMeter - 0.1f,
				owner.tempVector2.x / PhysicsWorld.pixelsPerMeter + 0.1f,
				owner.tempVector2.y / PhysicsWorld.pixelsPerMeter + 0.1f);
		owner.touchPoint.set(owner.tempVector2.x / PhysicsWorld.pixelsPerMeter,
				owner.tempVector2.y / PhysicsWorld.pixelsPerMeter);
		// Null when no body contains the point, which clears the selection.
		owner.selectedBlock = findHitBody();
	}

	private boolean hasFixtureHit() {
		boolean hit = false;
		outer:
		for(int i = 0; i < owner.fixtureCollector.fixtures.size(); i++) {
			for(Object fixture : ((Fixture) owner.fixtureCollector.fixtures
					.get(i))
					.getBody()
					.getFixtureList()) {
				if(((Fixture) fixture).testPoint(owner.touchPoint)) {
					hit = true;
					break outer;
				}
			}
		}
		return hit;
	}

	/**
	 * Casts getBody().getUserData() of the first hit to Block; null when nothing contains the point.
	 */
	private Block findHitBody() {
		Block hitBlock = null;
		outer:
		for(int i = 0; i < owner.fixtureCollector.fixtures.size(); i++) {
			for(Object fixture : ((Fixture) owner.fixtureCollector.fixtures
					.get(i))
					.getBody()
					.getFixtureList()) {
				if(((Fixture) fixture).testPoint(owner.touchPoint)) {
					// A body whose user data is not a Block makes this cast throw
					// ClassCastException.
					hitBlock = (Block) ((Fixture) owner.fixtureCollector.fixtures
							.get(i))
							.getBody()
							.getUserData();
					break outer;
				}
			}
		}
		return hitBlock;
	}
}
