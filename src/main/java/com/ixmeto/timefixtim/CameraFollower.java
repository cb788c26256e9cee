package com.ixmeto.timefixtim;

import com.ixmeto.timefixtim.Action;

/**
 * Each frame, places this entity's sprite on the owner's physics body, with position scaled by
 * GameConfig.worldScale and rotation in degrees.
 */
class CameraFollower extends Action {
   final AttachedActor owner;
   private final PhysicsEntity game;

   CameraFollower(AttachedActor owner, PhysicsEntity game) {
      super();
      this.owner = owner;
      this.game = game;
   }

   @Override
   public boolean a(float delta) {
      if(this.game.j() != null) {
         float x = ((PhysicsEntity)this.owner.j()).body.a().d * GameConfig.worldScale;
         float y = ((PhysicsEntity)this.owner.j()).body.a().e * GameConfig.worldScale;
         // body angle converted from radians to degrees
         this.updateSprite(x, y, ((PhysicsEntity)this.owner.j()).body.b() * 57.295776F);
         this.game.a(x, y);
      }

      return false;
   }

   private void updateSprite(float x, float y, float rotation) {
      if(this.game.animation != null) {
         this.game.animationTime += com.badlogic.gdx.h.b.c();
         this.game.animatedSprite.a(this.game.animation.a(this.game.animationTime));
         this.game.animatedSprite.b(rotation);
         // Subtracts half the size so the body point is the sprite centre, e.g. x 100 with width
         // 40 draws from 80.
         this.game.animatedSprite.b(x - this.game.animatedSprite.d() * 0.5F, y - this.game.animatedSprite.e() * 0.5F);
      } else {
         this.game.sprite.g(rotation);
         // Same centring as the animated branch, using this sprite's own size.
         this.game.sprite.a(x - this.game.sprite.m() * 0.5F, y - this.game.sprite.n() * 0.5F);
         this.game.g(rotation);
      }

   }
}
