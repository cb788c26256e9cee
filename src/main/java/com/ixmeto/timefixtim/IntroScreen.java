package com.ixmeto.timefixtim;

import java.util.ArrayList;

/**
 * Intro that moves the camera through a fixed list of stops, one at a time, then hands over to a
 * new MainMenuScreen.
 */
public class IntroScreen implements com.badlogic.gdx.t {
   com.badlogic.gdx.graphics.m camera;
   private com.badlogic.gdx.utils.c.b viewport;
   private float elapsed;
   private boolean finished = false;
   com.badlogic.gdx.math.i cursor = new com.badlogic.gdx.math.i();
   com.badlogic.gdx.math.i cursorTarget = new com.badlogic.gdx.math.i();
   ArrayList active = new ArrayList();
   ArrayList pending = new ArrayList();
   com.badlogic.gdx.graphics.g2d.ab batch = new com.badlogic.gdx.graphics.g2d.ab();
   Assets game;
   private MainGame data;
   com.badlogic.gdx.graphics.g2d.aa mainLayer;
   com.badlogic.gdx.graphics.g2d.aa bgLayer;

   public IntroScreen(Assets assets, MainGame data) {
      this.game = assets;
      this.data = data;
      this.mainLayer = assets.iconTexture;
      this.mainLayer.b(-1200.0F, 1820.0F);
      this.mainLayer.c(0.6F);
      this.mainLayer.k().a(com.badlogic.gdx.graphics.w.Linear, com.badlogic.gdx.graphics.w.Linear);
      this.bgLayer = assets.introPanels;
      this.bgLayer.k().a(com.badlogic.gdx.graphics.w.Linear, com.badlogic.gdx.graphics.w.Linear);
      // 4000 x 2500 scaled by 0.4, giving 1600 x 1000.
      this.bgLayer.a(4000.0F * 0.4F, 0.4F * 2500.0F);
   }

   @Override
   public void a() {
      this.game.tuneMusic.a();
      this.camera = new com.badlogic.gdx.graphics.m();
      this.camera.m = 1.0F;
      this.viewport = new com.badlogic.gdx.utils.c.b(800.0F, 480.0F, this.camera);
      this.batch.a(this.camera.f);
      this.camera.m = 1.0F;
      this.camera.a.a = -1000.0F;
      this.camera.a.b = 2000.0F;
      // Starts at the camera's own position with speed 0, so it arrives at once and only holds for
      // 5 seconds.
      this.pending.add(new FlyingPiece(this, this.camera.a.a, this.camera.a.b, 0.0F, 5.0F, false));
      // The only final piece, so the intro music starts when this stop begins.
      this.pending.add(new FlyingPiece(this, -430.0F, 730.0F, 0.0F, 1.0F, true));
      this.pending.add(new FlyingPiece(this, 430.0F, 730.0F, 1800.0F, 3.0F, false));
      this.pending.add(new FlyingPiece(this, 1160.0F, 730.0F, 1800.0F, 4.0F, false));
      this.pending.add(new FlyingPiece(this, 430.0F, 270.0F, 3800.0F, 4.0F, false));
      this.pending.add(new FlyingPiece(this, 1170.0F, 270.0F, 1800.0F, 3.0F, false));
      this.pending.add(new FlyingPiece(this, 1170.0F, -1000.0F, 1800.0F, 3.2F, false));
      // Only the first piece is active now; the rest move over one by one as each dies.
      this.active.add((FlyingPiece)this.pending.get(0));
      this.pending.remove(0);
      ((FlyingPiece)this.active.get(0)).start(this.camera.a.a, this.camera.a.b);
   }

   @Override
   public void a(float delta) {
      // any touch or the ESC key (key code 111) skips the intro
      if(com.badlogic.gdx.h.d.e() || com.badlogic.gdx.h.d.isTouched() || com.badlogic.gdx.h.d.c(111) || this.elapsed > 0.0F || this.finished) {
         this.finished = true;
         this.elapsed += delta;
      }

      if(!this.finished) {
         if(this.active.size() > 0) {
            // Only one piece is ever active, so after the removal index 0 is the piece just added.
            for(int index = this.active.size() - 1; index >= 0; --index) {
               ((FlyingPiece)this.active.get(index)).update(delta);
               if(!((FlyingPiece)this.active.get(index)).alive) {
                  this.active.remove(index);
                  if(this.pending.size() > 0) {
                     this.active.add((FlyingPiece)this.pending.get(0));
                     ((FlyingPiece)this.active.get(0)).start(this.camera.a.a, this.camera.a.b);
                     this.pending.remove(0);
                  }
               }
            }
         } else {
            // An empty active list ends the intro the same way a skip does.
            this.finished = true;
         }
      }

      this.camera.a();
      this.batch.a(this.camera.f);
      com.badlogic.gdx.h.g.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      com.badlogic.gdx.h.g.glClear(16384);
      this.batch.a();
      this.mainLayer.a(this.batch);
      this.bgLayer.a(this.batch);
      this.batch.b();
      // Once finished, elapsed grows each frame, so the switch happens after about 0.1 seconds of
      // further drawing.
      if(this.finished && this.elapsed > 0.1F) {
         this.finish();
      }

   }

   @Override
   public void a(int width, int height) {
      this.viewport.a(width, height);
   }

   @Override
   public void b() {
   }

   @Override
   public void c() {
   }

   @Override
   public void d() {
   }

   @Override
   public void e() {
   }

   public void finish() {
      this.game.tuneMusic.c();
      this.game.introMusic.d();
      this.game.introMusic.c();
      this.bgLayer.k().c();
      this.mainLayer.k().c();
      this.batch.c();
      this.data.playScreen = new MainMenuScreen(this.data.gameSession, this.data);
      this.data.a(this.data.playScreen);
   }
}
