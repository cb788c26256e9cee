/*
 * Pairs a loaded particle effect template with its file name, which EffectManager2.spawn matches
 * to choose what to copy.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class NamedEffect {
   ParticleEffect effect;
   String name;

   public NamedEffect(ParticleEffect effect, String name) {
      this.effect = effect;
      this.name = name;
   }
}
