package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Action that spawns one placed object onto stage from its saved type, position, size, angle,
 * scale and properties.
 */
class LevelSpawnCallback implements Action {

    final ObjectFactory factory;
    private final PlacedObject placed;
    private final Stage stage;
    private final GameScreen screen;

    LevelSpawnCallback(ObjectFactory factory,
                       PlacedObject placed, Stage stage, GameScreen gameScreen) {
        this.factory = factory;
        this.placed = placed;
        this.stage = stage;
        this.screen = gameScreen;

    }

    @Override
    public void execute() {
        Block created = factory.createEntity(false, true, placed.type,
                placed.position.x, placed.position.y, placed.pushX, placed.pushY, placed.spin, placed.angle, placed.delay,
                stage);

        // Blocks spawned while the screen is running are released at once, matching FinishAction,
        // which releases every block when it starts running.
        if (screen.running) {
            created.release();
        }
    }
}
