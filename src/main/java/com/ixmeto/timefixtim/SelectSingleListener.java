package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectSingleListener extends ClickListener {
   final MainMenuScreen screen;
   private final int episode;

   SelectSingleListener(MainMenuScreen screen, int level) {
      super();
      this.screen = screen;
      this.episode = level;
   }

   /**
    * Starts the challenge of the episode held in episode, which is level -episode.
    */
   @Override
   public void clicked(InputEvent event, float x, float y) {
      this.screen.startLevel(this.episode, -this.episode);
   }
}
