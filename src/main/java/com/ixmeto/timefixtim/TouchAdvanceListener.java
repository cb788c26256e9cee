package com.ixmeto.timefixtim;

class TouchAdvanceListener extends com.badlogic.gdx.f.a.c.d {
   final MainMenuScreen screen;

   TouchAdvanceListener(MainMenuScreen screen) {
      super();
      this.screen = screen;
   }

   /**
    * Any click on the attached actor saves the game.
    */
   @Override
   public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
      this.screen.saveGame();
   }
}
