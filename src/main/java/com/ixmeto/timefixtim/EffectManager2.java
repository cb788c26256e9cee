package com.ixmeto.timefixtim;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Loads every effect file listed in the fx folder once at construction; spawned copies live in
 * activeEffects until they finish.
 */
public class EffectManager2 {
   ArrayList effects = new ArrayList();
   Assets game;
   ArrayList activeEffects;

   public EffectManager2(Assets assets) {
      this.game = assets;
      this.activeEffects = new ArrayList();
      // Only the listing folder depends on this check; each effect is still loaded from data/fx by
      // file name below.
      com.badlogic.gdx.c.a fxDir = com.badlogic.gdx.h.a.d() == 0?com.badlogic.gdx.h.e.b("./bin/data/fx"):com.badlogic.gdx.h.e.b("data/fx");
      com.badlogic.gdx.c.a[] fxFiles = fxDir.c();

      for(int index = 0; index < fxFiles.length; ++index) {
         String name = fxFiles[index].j();
         com.badlogic.gdx.graphics.g2d.l effect = new com.badlogic.gdx.graphics.g2d.l();
         effect.a(com.badlogic.gdx.h.e.b("data/fx/" + name), assets.atlas);
         this.effects.add(new NamedEffect(effect, name));
      }

   }

   public void spawn(String name, float x, float y, float scale) {
      com.badlogic.gdx.graphics.g2d.l effect = null;

      // the last effect whose name matches is copied
      for(int index = 0; index < this.effects.size(); ++index) {
         effect = ((NamedEffect)this.effects.get(index)).name.compareTo(name) == 0?new com.badlogic.gdx.graphics.g2d.l(((NamedEffect)this.effects.get(index)).effect):effect;
      }

      // An unknown name spawns nothing. The match is an exact string comparison.
      if(effect != null) {
         effect.a(x, y);
         if(!((com.badlogic.gdx.graphics.g2d.m)effect.e().c()).m()) {
            effect.b();
         }

         effect.a();
         effect.b(scale);
         this.activeEffects.add(effect);
      }

   }

   public void update(float delta) {
      // Walks backwards so removing a finished effect never skips the next one.
      for(int index = this.activeEffects.size() - 1; index >= 0; --index) {
         com.badlogic.gdx.graphics.g2d.l effect = (com.badlogic.gdx.graphics.g2d.l)this.activeEffects.get(index);
         effect.a(delta);
         if(effect.d()) {
            this.activeEffects.remove(index);
         }
      }

   }

   public void render(com.badlogic.gdx.graphics.g2d.d batch, float delta) {
      batch.a();
      Iterator iterator = this.activeEffects.iterator();

      while(iterator.hasNext()) {
         com.badlogic.gdx.graphics.g2d.l effect = (com.badlogic.gdx.graphics.g2d.l)iterator.next();
         effect.a(batch);
      }

      batch.b();
   }
}
