package com.ixmeto.timefixtim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;

/**
 * Each frame, places this entity's sprite on the owner's physics body, with position scaled by
 * PhysicsWorld.pixelsPerMeter and rotation in degrees.
 */
class CameraFollower extends com.badlogic.gdx.scenes.scene2d.Action {
   final Block owner;
   private final Block game;

   CameraFollower(Block owner, Block game) {
      super();
      this.owner = owner;
      this.game = game;
   }

   @Override
   public boolean act(float delta) {
      if(this.game.getUserObject() != null) {
         float x = ((Block)this.owner.getUserObject()).body.getPosition().x * PhysicsWorld.pixelsPerMeter;
         float y = ((Block)this.owner.getUserObject()).body.getPosition().y * PhysicsWorld.pixelsPerMeter;
         // body angle converted from radians to degrees
         this.updateSprite(x, y, ((Block)this.owner.getUserObject()).body.getAngle() * MathUtils.radiansToDegrees);
         this.game.setPosition(x, y);
      }

      return false;
   }

   private void updateSprite(float x, float y, float rotation) {
      if(this.game.animation != null) {
         this.game.animTime += Gdx.graphics.getDeltaTime();
         this.game.sprite.setRegion(this.game.animation.getKeyFrame(this.game.animTime));
         this.game.sprite.setRotation(rotation);
         // Subtracts half the size so the body point is the sprite centre, e.g. x 100 with width
         // 40 draws from 80.
         this.game.sprite.setPosition(x - this.game.sprite.getWidth() * 0.5F, y - this.game.sprite.getHeight() * 0.5F);
      } else {
         this.game.graphic.setRotation(rotation);
         // Same centring as the animated branch, using this sprite's own size.
         this.game.graphic.setPosition(x - this.game.graphic.getWidth() * 0.5F, y - this.game.graphic.getHeight() * 0.5F);
         this.game.setRotation(rotation);
      }

   }
}
