package com.ixmeto.timefixtim;

class RestartListener extends com.badlogic.gdx.f.a.c.d {
   final MainMenuScreen screen;

   RestartListener(MainMenuScreen screen) {
      super();
      this.screen = screen;
   }

   /**
    * Clicking opens the special challenge window on the screen.
    */
   @Override
   public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
      this.screen.buildSpecialChallengeWindow();
   }
}
