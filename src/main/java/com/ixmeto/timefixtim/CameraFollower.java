/*
 * A scene2d Action that keeps a Block's drawing in step with a physics body. Each act reads the
 * body of the Block stored as owner's user object, converts its position from metres to pixels and
 * its angle to degrees, then moves the sprite or graphic and the actor.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;

/**
 * Each frame, places this entity's sprite on the owner's physics body, with position scaled by
 * PhysicsWorld.pixelsPerMeter and rotation in degrees.
 */
class CameraFollower extends com.badlogic.gdx.scenes.scene2d.Action {
   final Block owner;
   private final Block block;

   CameraFollower(Block owner, Block game) {
      super();
      this.owner = owner;
      this.block = game;
   }

   @Override
   public boolean act(float delta) {
      if(this.block.getUserObject() != null) {
         float x = ((Block)this.owner.getUserObject()).body.getPosition().x * PhysicsWorld.pixelsPerMeter;
         float y = ((Block)this.owner.getUserObject()).body.getPosition().y * PhysicsWorld.pixelsPerMeter;
         // body angle converted from radians to degrees
         this.updateSprite(x, y, ((Block)this.owner.getUserObject()).body.getAngle() * MathUtils.radiansToDegrees);
         this.block.setPosition(x, y);
      }

      // Returning false tells scene2d the action is not finished, so it stays attached and runs
      // every frame.
      return false;
   }

   private void updateSprite(float x, float y, float rotation) {
      if(this.block.animation != null) {
         // Animation time advances by the global frame delta rather than act's delta argument.
         this.block.animTime += Gdx.graphics.getDeltaTime();
         this.block.sprite.setRegion(this.block.animation.getKeyFrame(this.block.animTime));
         this.block.sprite.setRotation(rotation);
         // Sprites are placed by their lower-left corner, so half the size is subtracted to centre
         // them on the body: a 64-pixel-wide sprite at x 320 lands at 288.
         this.block.sprite.setPosition(x - this.block.sprite.getWidth() * 0.5F, y - this.block.sprite.getHeight() * 0.5F);
      } else {
         this.block.graphic.setRotation(rotation);
         this.block.graphic.setPosition(x - this.block.graphic.getWidth() * 0.5F, y - this.block.graphic.getHeight() * 0.5F);
         // The actor's own rotation is only updated in this branch.
         this.block.setRotation(rotation);
      }

   }
}
