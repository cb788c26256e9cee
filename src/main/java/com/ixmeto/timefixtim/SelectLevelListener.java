/*
 * Click handler for one level button: the episode and level are fixed when the button is made, so
 * every click starts that same level through startLevel.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectLevelListener extends ClickListener {
   final MainMenuScreen screen;
   private final int episode;
   private final int level;

   SelectLevelListener(MainMenuScreen screen, int episode, int level) {
      super();
      this.screen = screen;
      this.episode = episode;
      this.level = level;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      this.screen.startLevel(this.episode, this.level);
   }
}
