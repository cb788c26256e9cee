package com.ixmeto.timefixtim;

/**
 * Each frame, places this entity's sprite on the owner's physics body, with position scaled by
 * PhysicsWorld.pixelsPerMeter and rotation in degrees.
 */
class CameraFollower extends com.badlogic.gdx.f.a.a_2 {
   final Block owner;
   private final Block game;

   CameraFollower(Block owner, Block game) {
      super();
      this.owner = owner;
      this.game = game;
   }

   @Override
   public boolean a(float delta) {
      if(this.game.j() != null) {
         float x = ((Block)this.owner.j()).body.a().d * PhysicsWorld.pixelsPerMeter;
         float y = ((Block)this.owner.j()).body.a().e * PhysicsWorld.pixelsPerMeter;
         // body angle converted from radians to degrees
         this.updateSprite(x, y, ((Block)this.owner.j()).body.b() * 57.295776F);
         this.game.a(x, y);
      }

      return false;
   }

   private void updateSprite(float x, float y, float rotation) {
      if(this.game.animation != null) {
         this.game.animTime += com.badlogic.gdx.h.b.getDeltaTime();
         this.game.sprite.a(this.game.animation.a(this.game.animTime));
         this.game.sprite.b(rotation);
         // Subtracts half the size so the body point is the sprite centre, e.g. x 100 with width
         // 40 draws from 80.
         this.game.sprite.b(x - this.game.sprite.d() * 0.5F, y - this.game.sprite.e() * 0.5F);
      } else {
         this.game.graphic.g(rotation);
         // Same centring as the animated branch, using this sprite's own size.
         this.game.graphic.a(x - this.game.graphic.m() * 0.5F, y - this.game.graphic.n() * 0.5F);
         this.game.g(rotation);
      }

   }
}
