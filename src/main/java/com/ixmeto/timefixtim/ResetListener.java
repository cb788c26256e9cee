package com.ixmeto.timefixtim;

class ResetListener extends com.badlogic.gdx.f.a.c.d {
   final MainMenuScreen screen;

   ResetListener(MainMenuScreen screen) {
      super();
      this.screen = screen;
   }

   /**
    * Clicking rebuilds the episode window on the screen.
    */
   @Override
   public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
      this.screen.buildEpisodeWindow();
   }
}
