/*
 * Click handler that closes a window: it plays the close sound, restarts the main menu music when
 * clearsHud is set, then empties the window and detaches it from its parent.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseWindowListener extends ClickListener {
   final MainMenuScreen screen;
   private final boolean clearsHud;
   private final Window window;

   CloseWindowListener(MainMenuScreen screen, boolean clearsHud, Window window) {
      super();
      this.screen = screen;
      this.clearsHud = clearsHud;
      this.window = window;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      this.screen.assets.playSound("closeLvlSlctWin").play();
      if(this.clearsHud) {
         this.screen.assets.mainMenuMusic.play();
      }

      // Clearing first drops the window's children, actions and listeners before it leaves the
      // stage.
      this.window.clear();
      this.window.remove();
   }
}
