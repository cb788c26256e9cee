/*
 * Click handler that asks the main menu screen to build the episode window, the same action the N
 * key triggers in MenuKeyListener.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetListener extends ClickListener {
   final MainMenuScreen screen;

   ResetListener(MainMenuScreen screen) {
      super();
      this.screen = screen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      this.screen.buildEpisodeWindow();
   }
}
