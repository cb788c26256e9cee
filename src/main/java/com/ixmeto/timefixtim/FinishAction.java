package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b_2;

class FinishAction extends a_2 {

    final FinishClickListener parent;

    FinishAction(FinishClickListener finishClickListener) {
        this.parent = finishClickListener;
    }

    @Override
    public boolean a(float delta) {
        // Only allEntitiesIdle() leads on. Otherwise a 4-second red popup is queued and nothing else
        // changes.
        if ( parent.hud.screenNavigator.allEntitiesIdle()) {
            parent.hud.overlayGroup.a(false);
            parent.hud.menuGroup.a(true);
            parent.hud.releaseCamera();
            parent.hud.selectedBlock = null;
            // paused is set before the release loop; LevelSpawnCallback checks it so blocks
            // spawned afterwards are released too.
            parent.hud.session.paused = true;

            // release every block on the stage, including those inside groups
            for (b_2 actor : (Iterable<b_2>) parent.hud.inputStage.e()) {
                if (actor.j() != null) {

                    ((Block) actor.j()).release();
                }
                // Children are scanned one level deep, and only for actors whose class is exactly
                // com.badlogic.gdx.f.a.e; subclasses are not scanned.
                if (actor.getClass() == com.badlogic.gdx.f.a.e.class) {
                    for (b_2 child : (Iterable<b_2>) ((com.badlogic.gdx.f.a.e) actor).F()) {
                        if (child.j() != null) {

                            ((Block) child.j()).release();
                        }
                    }
                }

            }

            // The countdown starts from level.timeLimit, and CountdownCallback rewrites scoreLabel
            // on every update.
            parent.hud.effects.add(parent.hud.timeLabel, parent.hud.scoreLabel, 0f, 230f,
                    parent.hud.assets.scoreFont, parent.hud.assets.numberFont, parent.hud.textColor,
                    2f, parent.hud.level.timeLimit, new CountdownCallback(this));
            parent.hud.session.levelLoader.saveEntities();


            parent.hud.syncBlockCounts();


            // Both branches return true.
            return true;
        } else {
            // show red flash
            parent.hud.popupQueue.add(
                    new TimedEffect("Red object!", parent.hud.assets.bigFont,
                            new com.badlogic.gdx.graphics.b(1f, 0.01f, 0.01f, 1f),
                            1, 0f, 180f,
                            4f, null, 0f, 100f, 1f,
                            null, null));
            return true;
        }

    }
}
