package com.ixmeto.timefixtim;

class BackKeyListener2 extends com.badlogic.gdx.f.a.h {
   final MainMenuScreen screen;

   BackKeyListener2(MainMenuScreen screen) {
      super();
      this.screen = screen;
   }

   @Override
   public boolean b(com.badlogic.gdx.f.a.f event, int keycode) {
      // Only key code 111 (ESC) saves; every key returns false.
      if(keycode == 111) {
         this.screen.saveGame();
      }

      return false;
   }
}
