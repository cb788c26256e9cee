package com.ixmeto.timefixtim;

class MenuKeyListener extends com.badlogic.gdx.f.a.h {
   final MainMenuScreen screen;

   MenuKeyListener(MainMenuScreen screen) {
      super();
      this.screen = screen;
   }

   @Override
   public boolean b(com.badlogic.gdx.f.a.f event, int keycode) {
      // Only key code 42 rebuilds the episode window before calling menuTable; every key returns
      // false.
      if(keycode == 42) {
         this.screen.buildEpisodeWindow();
         this.screen.menuTable.a();
      }

      return false;
   }
}
