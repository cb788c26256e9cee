/*
 * Click handler for the episode window's back control. It holds references to that window's
 * widgets, so one click can rebuild every widget for the previous episode through MainMenuScreen.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class EpisodeStartListener extends ClickListener {
   final MainMenuScreen screen;
   private final Table starTable;
   private final Table trophyTable;
   private final Table levelTable;
   private final Label episodeLabel;
   /**
    * A mutable StringBuilder handed on unchanged to applyWindowPatch on every click.
    */
   private final StringBuilder windowName;
   private final Window window;
   private final Image leftArrow;
   private final Image rightArrow;
   private final TextButton.TextButtonStyle buttonStyle;

   /**
    * Stores references, not copies, so each refresh changes the widgets already on screen.
    */
   EpisodeStartListener(MainMenuScreen screen, Table starTable, Table trophyTable, Table levelTable, Label episodeLabel, StringBuilder windowName, Window window, Image leftArrow, Image rightArrow, TextButton.TextButtonStyle buttonStyle) {
      super();
      this.screen = screen;
      this.starTable = starTable;
      this.trophyTable = trophyTable;
      this.levelTable = levelTable;
      this.episodeLabel = episodeLabel;
      this.windowName = windowName;
      this.window = window;
      this.leftArrow = leftArrow;
      this.rightArrow = rightArrow;
      this.buttonStyle = buttonStyle;
   }

   /**
    * Steps back one episode, then refreshes the window: stars, trophy, level buttons, caption,
    * window patch, button style, sound. Everything after the step reads the new episode, so it must come
    * first.
    */
   @Override
   public void clicked(InputEvent event, float x, float y) {
      // All later steps read screen.episode, so the episode must change first.
      this.screen.previousEpisode();
      // Star ratings, trophy and level buttons are rebuilt into their tables for the previous
      // episode.
      this.screen.addStarRating(this.starTable);
      this.screen.addTrophyButton(this.trophyTable);
      this.screen.addLevelButtons(this.levelTable);
      // For episode 2 the label reads "Episode 2", then a line break and the name that
      // LevelLayout.getWorldName(2) returns.
      this.episodeLabel.setText("Episode " + this.screen.episode + "\n" + LevelLayout.getWorldName(this.screen.episode));
      // The window background and arrow images are then swapped to match the episode now shown.
      this.screen.applyWindowPatch(this.windowName, this.window, this.leftArrow, this.rightArrow);
      this.screen.applyButtonSkin(this.buttonStyle);
      // The sound timer is advanced last, after every widget has been refreshed.
      this.screen.advanceSoundTimer();
   }
}
