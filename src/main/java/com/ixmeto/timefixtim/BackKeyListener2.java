/*
 * Key listener for the main menu that calls quitGame on ESCAPE; returning false leaves the event
 * unhandled, so other listeners on the same actor still receive it.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class BackKeyListener2 extends InputListener {
   final MainMenuScreen screen;

   BackKeyListener2(MainMenuScreen screen) {
      super();
      this.screen = screen;
   }

   @Override
   public boolean keyDown(InputEvent event, int keycode) {
      // Only ESCAPE saves; every key returns false.
      if(keycode == Input.Keys.ESCAPE) {
         this.screen.quitGame();
      }

      return false;
   }
}
