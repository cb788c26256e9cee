package com.ixmeto.timefixtim;

class SelectLevelListener extends com.badlogic.gdx.f.a.c.d {
   final MainMenuScreen screen;
   private final int episode;
   private final int level;

   SelectLevelListener(MainMenuScreen screen, int episode, int level) {
      super();
      this.screen = screen;
      this.episode = episode;
      this.level = level;
   }

   /**
    * Starts the episode and level fixed when this listener was built.
    */
   @Override
   public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
      this.screen.startLevel(this.episode, this.level);
   }
}
