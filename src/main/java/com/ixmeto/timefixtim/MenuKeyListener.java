package com.ixmeto.timefixtim;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class MenuKeyListener extends InputListener {
   final MainMenuScreen screen;

   MenuKeyListener(MainMenuScreen screen) {
      super();
      this.screen = screen;
   }

   @Override
   public boolean keyDown(InputEvent event, int keycode) {
      // Only the N key builds the episode window, as Begin Game does; every key returns
      // false.
      if(keycode == Input.Keys.N) {
         this.screen.buildEpisodeWindow();
      }

      return false;
   }
}
