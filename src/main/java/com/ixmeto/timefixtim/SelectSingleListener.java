package com.ixmeto.timefixtim;

class SelectSingleListener extends com.badlogic.gdx.f.a.c.d {
   final MainMenuScreen screen;
   private final int level;

   SelectSingleListener(MainMenuScreen screen, int level) {
      super();
      this.screen = screen;
      this.level = level;
   }

   /**
    * Starts the challenge of the episode held in level, which is level -episode.
    */
   @Override
   public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
      this.screen.startLevel(this.level, -this.level);
   }
}
