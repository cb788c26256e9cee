package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class EpisodeResumeListener extends ClickListener {
   final MainMenuScreen screen;
   private final Table titleLabel;
   private final Table numberLabel;
   private final Table subtitleLabel;
   private final Label episodeLabel;
   private final StringBuilder textBuilder;
   private final Window panel;
   private final Image buttonA;
   private final Image buttonB;
   private final TextButton.TextButtonStyle frame;

   EpisodeResumeListener(MainMenuScreen screen, Table titleLabel, Table numberLabel, Table subtitleLabel, Label episodeLabel, StringBuilder textBuilder, Window panel, Image buttonA, Image buttonB, TextButton.TextButtonStyle frame) {
      super();
      this.screen = screen;
      this.titleLabel = titleLabel;
      this.numberLabel = numberLabel;
      this.subtitleLabel = subtitleLabel;
      this.episodeLabel = episodeLabel;
      this.textBuilder = textBuilder;
      this.panel = panel;
      this.buttonA = buttonA;
      this.buttonB = buttonB;
      this.frame = frame;
   }

   /**
    * Steps forward one episode, then refreshes the panel: title, number, level buttons, caption,
    * window patch, frame, sound. Everything after the step reads the new episode, so it must come
    * first.
    */
   @Override
   public void clicked(InputEvent event, float x, float y) {
      this.screen.nextEpisode();
      this.screen.addStarRating(this.titleLabel);
      this.screen.addTrophyButton(this.numberLabel);
      this.screen.addLevelButtons(this.subtitleLabel);
      // Two lines, e.g. "Episode 3" and then that episode's world name.
      this.episodeLabel.setText("Episode " + this.screen.episode + "\n" + LevelLayout.getWorldName(this.screen.episode));
      this.screen.applyWindowPatch(this.textBuilder, this.panel, this.buttonA, this.buttonB);
      this.screen.applyButtonSkin(this.frame);
      this.screen.advanceSoundTimer();
   }
}
