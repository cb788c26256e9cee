/*
 * Click handler that calls quitGame on the main menu screen, the same action BackKeyListener2 runs
 * for the ESCAPE key.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TouchAdvanceListener extends ClickListener {
   final MainMenuScreen screen;

   TouchAdvanceListener(MainMenuScreen screen) {
      super();
      this.screen = screen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      this.screen.quitGame();
   }
}
