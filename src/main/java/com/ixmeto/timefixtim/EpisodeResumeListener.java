package com.ixmeto.timefixtim;

class EpisodeResumeListener extends com.badlogic.gdx.f.a.c.d {
   final MainMenuScreen screen;
   private final com.badlogic.gdx.f.a.b.n titleLabel;
   private final com.badlogic.gdx.f.a.b.n numberLabel;
   private final com.badlogic.gdx.f.a.b.n subtitleLabel;
   private final com.badlogic.gdx.f.a.b.k episodeLabel;
   private final StringBuilder textBuilder;
   private final com.badlogic.gdx.f.a.b.ah panel;
   private final com.badlogic.gdx.f.a.b.f buttonA;
   private final com.badlogic.gdx.f.a.b.f buttonB;
   private final com.badlogic.gdx.f.a.b.w frame;

   EpisodeResumeListener(MainMenuScreen screen, com.badlogic.gdx.f.a.b.n titleLabel, com.badlogic.gdx.f.a.b.n numberLabel, com.badlogic.gdx.f.a.b.n subtitleLabel, com.badlogic.gdx.f.a.b.k episodeLabel, StringBuilder textBuilder, com.badlogic.gdx.f.a.b.ah panel, com.badlogic.gdx.f.a.b.f buttonA, com.badlogic.gdx.f.a.b.f buttonB, com.badlogic.gdx.f.a.b.w frame) {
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
   public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
      this.screen.nextEpisode();
      this.screen.addStarRating(this.titleLabel);
      this.screen.addTrophyButton(this.numberLabel);
      this.screen.addLevelButtons(this.subtitleLabel);
      // Two lines, e.g. "Episode 3" and then that episode's world name.
      this.episodeLabel.a("Episode " + this.screen.episode + "\n" + LevelLayout.getWorldName(this.screen.episode));
      this.screen.applyWindowPatch(this.textBuilder, this.panel, this.buttonA, this.buttonB);
      this.screen.applyButtonSkin(this.frame);
      this.screen.advanceSoundTimer();
   }
}
