package com.ixmeto.timefixtim;

/**
 * Pairs a loaded effect with its file name, the key spawn looks up.
 */
public class NamedEffect {
   com.badlogic.gdx.graphics.g2d.l effect;
   String name;

   public NamedEffect(com.badlogic.gdx.graphics.g2d.l effect, String name) {
      this.effect = effect;
      this.name = name;
   }
}
