/*
 * Per-frame action driving the result window after a level. Once totalTime reaches startDelay
 * during a running session, it shows the window and hides the menu and overlay. On a passed level
 * it then reveals stars one per burstInterval, with a particle burst and sound, or shows a lit
 * trophy when level is 0 or less. A failed level gets disabled stars or an unlit trophy. Finally
 * it makes the panel opaque and touchable.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

class StarRewardAction extends com.badlogic.gdx.scenes.scene2d.Action {
	final LevelHud owner;
	private final Window toggleButton;
	private final Table burstGroup;
	private final StarCounter starCounter;
	private final Table panel;
	/**
	 * Seconds of totalTime before the window is shown.
	 */
	float startDelay = 3f;
	/**
	 * Seconds between star reveals, measured on elapsed.
	 */
	float burstInterval = 1f;
	/**
	 * Grows only after the delay and only on passed levels, so reveal timing starts when the
	 * window appears.
	 */
	float elapsed = 0f;
	float totalTime = 0f;
	/**
	 * Stars revealed so far. Each reveal needs it below its own number, so no reveal repeats.
	 */
	int burstsFired = 0;
	/**
	 * Added to a star cell's actor position to place the particle burst.
	 */
	float burstX = -88f;
	float burstY = 102f;

	StarRewardAction(LevelHud owner, Window toggleButton, Table burstGroup,
			StarCounter starCounter,
			Table panel) {
		this.owner = owner;
		this.toggleButton = toggleButton;
		this.burstGroup = burstGroup;
		this.starCounter = starCounter;
		this.panel = panel;
	}

	@Override
	public boolean act(float delta) {
		totalTime += delta;
		if(startDelay <= totalTime && owner.session.running) {
			toggleButton.setVisible(true);
			owner.menuGroup.setVisible(false);
			owner.overlayGroup.setVisible(false);
			// Banner shown only when Gdx.app.getVersion() is non-zero; exit, restart and reset check the same
			// value before hiding it.
			if(Gdx.app
					.getVersion() != 0) {
				owner.session.menuScreen.game.listener.onStart();
			}
			if(!owner.level.failed) {
				elapsed += delta;
				// Three disabled stars are placed once, while the group is empty, ahead of the
				// reveals below; challenges keep the group empty for their trophy.
				if(burstGroup.getCells().size == 0 && owner.level.level > 0) {
					for(int i = 0; i < 3; i++) {
						burstGroup.add(new Image(owner.starDisabledImage.getDrawable()))
								.width(96f).height(96f);
					}
				}
				if(owner.level.level > 0) {
					// First star once elapsed passes 1 second. The whole row is cleared and
					// rebuilt with one lit and two disabled stars.
					if(starCounter.count >= 1 && burstsFired < 1 && elapsed > burstInterval) {
						burstsFired++;
						burstGroup.clearChildren();
						burstGroup.add(new Image(owner.starEnabledImage.getDrawable())).width(96f).height(96f);
						burstGroup.add(new Image(owner.starDisabledImage.getDrawable())).width(96f).height(96f);
						burstGroup.add(new Image(owner.starDisabledImage.getDrawable())).width(96f).height(96f);
						owner.particleEffects.spawnEffect(
								"starBurst.p",
								burstX + burstGroup.getCells().get(2).getActorX(),
								burstY + burstGroup.getCells().get(2).getActorY()
								,
								0.66f);
						owner.assets.playSound(
								"starSound1").play();
					}
					// With count 2 or more, this branch covers reveal two until burstsFired
					// reaches 2. Only after that can the third reveal below run.
					if(starCounter.count >= 2 && burstsFired < 2) {
						if(elapsed > burstInterval * 2) {
							burstsFired++;
							burstGroup.clearChildren();
							burstGroup.add(new Image(owner.starEnabledImage.getDrawable()))
									.width(96f).height(96f);
							burstGroup.add(new Image(owner.starEnabledImage.getDrawable()))
									.width(96f).height(96f);
							burstGroup.add(new Image(owner.starDisabledImage.getDrawable()))
									.width(96f).height(96f);
							owner.particleEffects.spawnEffect(
									"starBurst.p",
									burstX + burstGroup.getCells().get(1).getActorX(),
									burstY + burstGroup.getCells().get(1).getActorY()
									,
									0.66f);
							owner.assets.playSound(
									"starSound2").play();
						}
					} else if(starCounter.count >= 3 && burstsFired < 3) {
						// For count 3, reveals happen past 1, 2 and 3 seconds of elapsed.
						if(elapsed > burstInterval * 3) {
							burstsFired++;
							burstGroup.clearChildren();
							burstGroup.add(new Image(owner.starEnabledImage.getDrawable()))
									.width(96f).height(96f);
							burstGroup.add(new Image(owner.starEnabledImage.getDrawable()))
									.width(96f).height(96f);
							burstGroup.add(new Image(owner.starEnabledImage.getDrawable()))
									.width(96f).height(96f);
							owner.particleEffects.spawnEffect(
									"starBurst.p",
									burstX + burstGroup.getCells().get(0).getActorX(),
									burstY + burstGroup.getCells().get(0).getActorY()
									,
									0.66f);
							owner.assets.playSound(
									"starSound3").play();
						}
					}
				} else {
					// A passed challenge adds one trophy once elapsed passes 1 second. The size
					// check stops it from being added again.
					if(burstGroup.getCells().size < 1) {
						if(elapsed > 1f) {
							burstGroup.add(new Image(owner.trophyLitImage.getDrawable()))
									.width(128f).height(128f);
						}
					}
				}
			} else {
				// A failed level gets three disabled stars, or the unlit trophy when level is 0 or
				// less, placed once while the group is empty.
				if(owner.level.level > 0) {
					if(burstGroup.getCells().size < 1) {
						for(int i = 0; i < 3; i++) {
							burstGroup.add(new Image(owner.starDisabledImage.getDrawable()))
									.width(96f).height(96f);
						}
					}
				} else {
					if(burstGroup.getCells().size < 1) {
						burstGroup.add(new Image(owner.trophyUnlitImage.getDrawable()))
								.width(128f).height(128f);
					}
				}
			}
			// With 3 stars the panel becomes usable once elapsed passes 4 seconds. A failed level
			// makes it usable on the first frame after the delay.
			if(elapsed > starCounter.count + 1 || owner.level.failed) {
				panel.setColor(1f, 1f, 1f, 1f);
				panel.setTouchable(Touchable.enabled);
			}
		} else {
			// Before the delay, toggleButton.remove() is called only while the level is still running.
			if(!owner.session.running) {
				// Removal depends only on session.running being false, whether or not the delay
				// has passed.
				toggleButton.remove();
			}
		}
		// Returning false keeps the action running every frame.
		return false;
	}
}
