package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Action that spawns one placed object onto stage from its saved type, position, size, angle,
 * scale and properties.
 */
class LevelSpawnCallback implements Action {

    final ObjectFactory game;
    private final PlacedObject placed;
    private final Stage stage;
    private final GameScreen screen;

    LevelSpawnCallback(ObjectFactory levelLoader,
                       PlacedObject placed, Stage stage2, GameScreen gameScreen) {
        this.game = levelLoader;
        this.placed = placed;
        this.stage = stage2;
        this.screen = gameScreen;

    }

    @Override
    public void execute() {
        Block created = game.createEntity(false, true, placed.type,
                placed.position.x, placed.position.y, placed.width, placed.height, placed.angle, placed.scale, placed.properties,
                stage);

        // Blocks spawned while the screen is paused are released at once, matching FinishAction,
        // which releases every block when it pauses.
        if (screen.paused) {
            created.release();
        }
    }
}
