package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b.ah;
import com.badlogic.gdx.f.a.b.e;
import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.f.a.b.n;
import com.badlogic.gdx.f.a.l;
import com.badlogic.gdx.h;

class StarRewardAction extends a_2 {
	final LevelHud owner;
	private final ah toggleButton;
	private final n burstGroup;
	private final StarCounter starCounter;
	private final n panel;
	/**
	 * Results wait startDelay seconds; each star then appears burstInterval seconds after the
	 * last.
	 */
	float startDelay = 3f;
	float burstInterval = 1f;
	float elapsed = 0f;
	float totalTime = 0f;
	int burstsFired = 0;
	/**
	 * Offset added to the star image position where the burst effect is spawned.
	 */
	float burstX = -88f;
	float burstY = 102f;

	StarRewardAction(LevelHud owner, ah toggleButton, n burstGroup,
			StarCounter starCounter,
			n panel) {
		this.owner = owner;
		this.toggleButton = toggleButton;
		this.burstGroup = burstGroup;
		this.starCounter = starCounter;
		this.panel = panel;
	}

	@Override
	public boolean a(float delta) {
		// totalTime counts from the first call; elapsed only advances on the results screen of a
		// level not already completed.
		totalTime += delta;
		if(startDelay <= totalTime && owner.session.paused) {
			toggleButton.a(true);
			owner.menuGroup.a(false);
			owner.overlayGroup.a(false);
			// Banner shown only when h.a.d() is non-zero; exit, restart and reset check the same
			// value before hiding it.
			if(h.a
					.d() != 0) {
				owner.session.game.game.listener.onStart();
			}
			if(!owner.level.completed) {
				elapsed += delta;
				// Three disabled stars are placed once, while the group is empty, ahead of the
				// reveals below; challenges keep the group empty for their trophy.
				if(burstGroup.U().b == 0 && owner.level.level > 0) {
					for(int i = 0; i < 3; i++) {
						burstGroup.c(new f(owner.starDisabledImage.D()))
								.a(96f).b(96f);
					}
				}
				// Levels numbered above zero award stars; the others use a trophy.
				if(owner.level.level > 0) {
					// Each reveal rebuilds the row with one more lit star: one at elapsed > 1s,
					// two > 2s, three > 3s by default.
					if(starCounter.count >= 1 && burstsFired < 1 && elapsed > burstInterval) {
						burstsFired++;
						burstGroup.E();
						burstGroup.c(new f(owner.starEnabledImage.D())).a(96f).b(96f);
						burstGroup.c(new f(owner.starDisabledImage.D())).a(96f).b(96f);
						burstGroup.c(new f(owner.starDisabledImage.D())).a(96f).b(96f);
						// The effect reads child 2, 1, then 0 for the first, second and third
						// reveal.
						owner.blockRenderer.spawnEffect(
								"starBurst.p",
								burstX + ((e) (e) burstGroup.U().a(2)).j(),
								burstY + ((e) (e) burstGroup.U().a(2)).k()
								,
								0.66f);
						owner.assets.playSound(
								"starSound1").a();
					}
					if(starCounter.count >= 2 && burstsFired < 2) {
						if(elapsed > burstInterval * 2) {
							burstsFired++;
							burstGroup.E();
							burstGroup.c(new f(owner.starEnabledImage.D()))
									.a(96f).b(96f);
							burstGroup.c(new f(owner.starEnabledImage.D()))
									.a(96f).b(96f);
							burstGroup.c(new f(owner.starDisabledImage.D()))
									.a(96f).b(96f);
							owner.blockRenderer.spawnEffect(
									"starBurst.p",
									burstX + ((e) (e) burstGroup.U().a(1)).j(),
									burstY + ((e) (e) burstGroup.U().a(1)).k()
									,
									0.66f);
							owner.assets.playSound(
									"starSound2").a();
						}
					} else if(starCounter.count >= 3 && burstsFired < 3) {
						if(elapsed > burstInterval * 3) {
							burstsFired++;
							burstGroup.E();
							burstGroup.c(new f(owner.starEnabledImage.D()))
									.a(96f).b(96f);
							burstGroup.c(new f(owner.starEnabledImage.D()))
									.a(96f).b(96f);
							burstGroup.c(new f(owner.starEnabledImage.D()))
									.a(96f).b(96f);
							owner.blockRenderer.spawnEffect(
									"starBurst.p",
									burstX + ((e) (e) burstGroup.U().a(0)).j(),
									burstY + ((e) (e) burstGroup.U().a(0)).k()
									,
									0.66f);
							owner.assets.playSound(
									"starSound3").a();
						}
					}
				} else {
					if(burstGroup.U().b < 1) {
						if(elapsed > 1f) {
							burstGroup.c(new f(owner.trophyLitImage.D()))
									.a(128f).b(128f);
						}
					}
				}
			} else {
				// Already completed: static images only, with no reveals, sounds or effects.
				if(owner.level.level > 0) {
					if(burstGroup.U().b < 1) {
						for(int i = 0; i < 3; i++) {
							burstGroup.c(new f(owner.starDisabledImage.D()))
									.a(96f).b(96f);
						}
					}
				} else {
					if(burstGroup.U().b < 1) {
						burstGroup.c(new f(owner.trophyUnlitImage.D()))
								.a(128f).b(128f);
					}
				}
			}
			// Enabled after count + 1 seconds, e.g. 2 stars means elapsed > 3s, after the last
			// reveal; at once for completed levels.
			if(elapsed > starCounter.count + 1 || owner.level.completed) {
				panel.b(1f, 1f, 1f, 1f);
				panel.a(l.enabled);
			}
		} else {
			// Before the delay, toggleButton.a() is called only while the level is still running.
			if(!owner.session.paused) {
				toggleButton.a();
			}
		}
		return false;
	}
}
