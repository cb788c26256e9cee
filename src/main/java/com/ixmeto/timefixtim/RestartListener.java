/*
 * Click handler that asks the main menu screen to build the special challenge window; it keeps no
 * state besides the screen.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RestartListener extends ClickListener {
   final MainMenuScreen screen;

   RestartListener(MainMenuScreen screen) {
      super();
      this.screen = screen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      this.screen.buildSpecialChallengeWindow();
   }
}
