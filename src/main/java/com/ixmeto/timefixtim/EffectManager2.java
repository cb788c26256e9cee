/*
 * Keeps particle effects by name and runs copies of them. The constructor loads one template per
 * file in the fx folder into effects; spawn copies a template by name into activeEffects; update
 * advances every active copy and drops finished ones; render draws the rest.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

import java.util.ArrayList;
import java.util.Iterator;

public class EffectManager2 {
   ArrayList effects = new ArrayList();
   Assets assets;
   ArrayList activeEffects;

   public EffectManager2(Assets assets) {
      this.assets = assets;
      this.activeEffects = new ArrayList();
      // Gdx.app.getVersion() is 0 on desktop, where the folder is listed under ./bin; elsewhere it
      // gives the platform's API level.
      FileHandle fxDir = Gdx.app.getVersion() == 0?Gdx.files.internal("./bin/data/fx"):Gdx.files.internal("data/fx");
      FileHandle[] fxFiles = fxDir.list();

      for(int index = 0; index < fxFiles.length; ++index) {
         String name = fxFiles[index].name();
         ParticleEffect effect = new ParticleEffect();
         // Each file is loaded from data/fx whichever folder was listed, with its images taken
         // from the shared atlas.
         effect.load(Gdx.files.internal("data/fx/" + name), assets.atlas);
         this.effects.add(new NamedEffect(effect, name));
      }

   }

   public void spawn(String name, float x, float y, float scale) {
      ParticleEffect effect = null;

      // the last effect whose name matches is copied
      for(int index = 0; index < this.effects.size(); ++index) {
         // A copy gives each spawn its own particle state; an unknown name leaves effect null and
         // nothing is spawned.
         effect = ((NamedEffect)this.effects.get(index)).name.compareTo(name) == 0?new ParticleEffect(((NamedEffect)this.effects.get(index)).effect):effect;
      }

      if(effect != null) {
         effect.setPosition(x, y);
         // Only the first emitter is checked: a one-shot effect is reset so it plays from the
         // start.
         if(!effect.getEmitters().first().isContinuous()) {
            effect.reset();
         }

         effect.start();
         effect.scaleEffect(scale);
         this.activeEffects.add(effect);
      }

   }

   public void update(float delta) {
      // Walking backwards lets finished effects be removed without skipping the next one.
      for(int index = this.activeEffects.size() - 1; index >= 0; --index) {
         ParticleEffect effect = (ParticleEffect)this.activeEffects.get(index);
         effect.update(delta);
         if(effect.isComplete()) {
            this.activeEffects.remove(index);
         }
      }

   }

   public void render(Batch batch, float delta) {
      // The batch is begun and ended here, so it must not already be drawing when render is
      // called.
      batch.begin();
      Iterator iterator = this.activeEffects.iterator();

      while(iterator.hasNext()) {
         ParticleEffect effect = (ParticleEffect)iterator.next();
         effect.draw(batch);
      }

      batch.end();
   }
}
