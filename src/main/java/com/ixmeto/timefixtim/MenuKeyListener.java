package com.ixmeto.timefixtim;

class MenuKeyListener extends com.badlogic.gdx.f.a.h {
   final MainMenuScreen screen;

   MenuKeyListener(MainMenuScreen screen) {
      super();
      this.screen = screen;
   }

   @Override
   public boolean b(com.badlogic.gdx.f.a.f event, int keycode) {
      // Only key code 42 (N) builds the episode window, as Begin Game does; every key returns
      // false.
      if(keycode == 42) {
         this.screen.buildEpisodeWindow();
      }

      return false;
   }
}
