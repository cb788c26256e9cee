package com.ixmeto.timefixtim;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

class FinishAction extends com.badlogic.gdx.scenes.scene2d.Action {

    final FinishClickListener parent;

    FinishAction(FinishClickListener finishClickListener) {
        this.parent = finishClickListener;
    }

    @Override
    public boolean act(float delta) {
        // Only allEntitiesIdle() leads on. Otherwise a 4-second red popup is queued and nothing else
        // changes.
        if ( parent.hud.objectFactory.allEntitiesIdle()) {
            parent.hud.overlayGroup.setVisible(false);
            parent.hud.menuGroup.setVisible(true);
            parent.hud.releaseDraggedBlock();
            parent.hud.selectedBlock = null;
            // running is set before the release loop; LevelSpawnCallback checks it so blocks
            // spawned afterwards are released too.
            parent.hud.session.running = true;

            // release every block on the stage, including those inside groups
            for (Actor actor : (Iterable<Actor>) parent.hud.worldStage.getActors()) {
                if (actor.getUserObject() != null) {

                    ((Block) actor.getUserObject()).release();
                }
                // Children are scanned one level deep, and only for actors whose class is exactly
                // Group; subclasses are not scanned.
                if (actor.getClass() == Group.class) {
                    for (Actor child : (Iterable<Actor>) ((Group) actor).getChildren()) {
                        if (child.getUserObject() != null) {

                            ((Block) child.getUserObject()).release();
                        }
                    }
                }

            }

            // The countdown starts from level.timeLimit, and CountdownCallback rewrites countdownText
            // on every update.
            parent.hud.effects.add(parent.hud.timeLabel, parent.hud.countdownText, 0f, 230f,
                    parent.hud.assets.scoreFont, parent.hud.assets.numberFont, parent.hud.textColor,
                    2f, parent.hud.level.timeLimit, new CountdownCallback(this));
            parent.hud.session.objectFactory.saveEntities();


            parent.hud.syncBlockCounts();


            // Both branches return true.
            return true;
        } else {
            // show red flash
            parent.hud.popupQueue.add(
                    new TimedEffect("Red object!", parent.hud.assets.bigFont,
                            new Color(1f, 0.01f, 0.01f, 1f),
                            1, 0f, 180f,
                            4f, null, 0f, 100f, 1f,
                            null, null));
            return true;
        }

    }
}
