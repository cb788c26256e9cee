/*
 * Turns level block types into Block actors on a stage, each with a physics body, and keeps track
 * of them during a play session. The constructor loads a fixed set of atlas sprites into a Skin.
 * createEntity then takes one branch per BlockType: it builds the Block with its drawable, sounds
 * and timed effects and asks the PhysicsWorld for a matching body. It then copies the shared
 * properties onto the block, attaches the body and adds the actor to a stage. addListeners stores
 * the GameScreen and gives each PlacedObject a spawn callback that holds this factory;
 * createEntity reads that stored screen for pressure waves, and saveEntities and allEntitiesIdle
 * read it as well. saveEntities records the current pose of qualifying blocks, restoreEntities
 * rebuilds blocks from that record, and updateEntities ticks the level's placed objects and drops
 * those that are flagged removed.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

/**
 * Holds mutable state that lasts across calls: the spawn counter, the saved snapshot and the
 * current screen. Saving and restoring must therefore go through the same instance.
 */
public class ObjectFactory {

    /**
     * Null until addListeners runs. The pressure-wave branch of createEntity, saveEntities and
     * allEntitiesIdle all dereference it, so each of them needs addListeners to have been called
     * on this factory first.
     */
    private GameScreen gameScreen;
    /**
     * The stage given to the constructor. Only restoreEntities uses it. createEntity adds to
     * whatever stage its caller passes, and addListeners passes on its own stage parameter.
     */
    Stage stage;
    /**
     * Supplies every body that createEntity attaches. It is also handed to the ContactWelder of
     * sticky spheres, and it receives this factory itself when a chain is built.
     */
    final PhysicsWorld bodyBuilder;
    /**
     * Source of the texture atlas read in the constructor, of the hit sound sets and break sounds,
     * and of the two bomb animations used by createEntity.
     */
    Assets assets;
    /**
     * Used only as a registry from name to Sprite. Each key is the same string as its atlas
     * region, and createEntity asks for a new drawable by that key, so any sprite name used in a
     * branch has to be registered in the constructor.
     */
    Skin sprites;
    /**
     * Passed to every Block constructor; the factory does nothing else with it.
     */
    CameraController cameraController;

    /**
     * Counts createEntity calls for the life of the factory and is never reset here. Block ids
     * therefore keep growing across saves and restores: after five spawns the next block gets id
     * 6, whether it comes from a level or from a restore.
     */
    int spawnCount=0;

    /**
     * Raw list of BlockSnapshot records written by saveEntities. It stays null until the first
     * save, and restoreEntities iterates it directly, so a restore must follow at least one save.
     */
    private ArrayList snapshot;


    /**
     * The screen parameter is stored as the camera controller. The atlas is read before
     * bodyBuilder and stage are stored, so assets and its atlas must already be loaded when the
     * factory is built. Each region is looked up by the exact key string listed below.
     */
    public ObjectFactory(CameraController screen, Assets assets, PhysicsWorld bodyBuilder, Stage stage) {
        this.assets = assets;
        this.cameraController=screen;

        // A fresh Skin, not loaded from a skin file; it only ever holds the sprites added below.
        sprites = new Skin();

        // Each entry wraps the atlas region of the same name in a Sprite. createEntity later takes
        // a new drawable from the Skin under this key, so renaming a key here means renaming it in
        // the matching branch as well.
        sprites.add("woodBlock", new Sprite(assets.atlas.findRegion("woodBlock")));
        sprites.add("woodPlankShort", new Sprite(assets.atlas.findRegion("woodPlankShort")));
        sprites.add("woodPlankLong", new Sprite(assets.atlas.findRegion("woodPlankLong")));
        sprites.add("woodRimMedium", new Sprite(assets.atlas.findRegion("woodRimMedium")));
        sprites.add("woodRimLong", new Sprite(assets.atlas.findRegion("woodRimLong")));
        sprites.add("woodTriangle", new Sprite(assets.atlas.findRegion("woodTriangle")));
        sprites.add("woodFloaterMedium", new Sprite(assets.atlas.findRegion("woodFloaterMedium")));

        // Drawn by STEEL_BEAM_BLOCK_GRAVITY blocks.
        sprites.add("steelBeamBlock", new Sprite(assets.atlas.findRegion("steelBeamBlock")));

        // For the hook pieces, these keys are also the shape names passed to createDataBody in
        // createEntity, so one string selects both the sprite and the body shape.
        sprites.add("hookBeamDoubleSideMedium", new Sprite(assets.atlas.findRegion("hookBeamDoubleSideMedium")));
        sprites.add("hookBeamDoubleSideLong", new Sprite(assets.atlas.findRegion("hookBeamDoubleSideLong")));
        sprites.add("steelBeamShort_Hook", new Sprite(assets.atlas.findRegion("steelBeamShort_Hook")));
        sprites.add("steelBeamMedium_Hook", new Sprite(assets.atlas.findRegion("steelBeamMedium_Hook")));
        sprites.add("steelBeamLong_Hook", new Sprite(assets.atlas.findRegion("steelBeamLong_Hook")));
        sprites.add("metalWeight_Hook", new Sprite(assets.atlas.findRegion("metalWeight_Hook")));
        sprites.add("hookRightSide", new Sprite(assets.atlas.findRegion("hookRightSide")));
        sprites.add("hookLeftSide", new Sprite(assets.atlas.findRegion("hookLeftSide")));
        sprites.add("hookDoubleSide", new Sprite(assets.atlas.findRegion("hookDoubleSide")));

        // conveyorBeltRoll is shared by both conveyor wheel directions, and each turner sprite is
        // shared by its clockwise and anticlockwise types.
        sprites.add("conveyorBeltRoll", new Sprite(assets.atlas.findRegion("conveyorBeltRoll")));
        sprites.add("steelRimMediumTurner", new Sprite(assets.atlas.findRegion("steelRimMediumTurner")));
        sprites.add("steelRimLongTurner", new Sprite(assets.atlas.findRegion("steelRimLongTurner")));

        sprites.add("steelBeamMedium", new Sprite(assets.atlas.findRegion("steelBeamMedium")));
        sprites.add("steelBeamLong", new Sprite(assets.atlas.findRegion("steelBeamLong")));

        // metalWeight is drawn for METAL_WEIGHT, and metalSpike for METAL_SPIKE_SMALL_POPPER.
        sprites.add("metalWeight", new Sprite(assets.atlas.findRegion("metalWeight")));
        sprites.add("metalSpike", new Sprite(assets.atlas.findRegion("metalSpike")));

        // slimeCannon and cannon are drawn by the two floating cannon branches, cannonball by
        // CANNON_BALL_MEDIUM and barrel by BARREL.
        sprites.add("slimeCannon", new Sprite(assets.atlas.findRegion("slimeCannon")));
        sprites.add("cannon", new Sprite(assets.atlas.findRegion("cannon")));
        sprites.add("cannonball", new Sprite(assets.atlas.findRegion("cannonball")));
        sprites.add("barrel", new Sprite(assets.atlas.findRegion("barrel")));

        // slimeGreen is the sticky sphere's sprite and balloon the BALLOON_MEDIUM sprite.
        sprites.add("slimeGreen", new Sprite(assets.atlas.findRegion("slimeGreen")));
        sprites.add("balloon", new Sprite(assets.atlas.findRegion("balloon")));

        // rubberblock and rubberBlockMediumFloating belong to the two rubber block types; the
        // spikeWheel and sponge keys match their branches one to one.
        sprites.add("rubberblock", new Sprite(assets.atlas.findRegion("rubberblock")));
        sprites.add("rubberBlockMediumFloating", new Sprite(assets.atlas.findRegion("rubberBlockMediumFloating")));
        sprites.add("spikeWheel", new Sprite(assets.atlas.findRegion("spikeWheel")));
        sprites.add("spongeSmall", new Sprite(assets.atlas.findRegion("spongeSmall")));
        sprites.add("spongeMedium", new Sprite(assets.atlas.findRegion("spongeMedium")));

        // vase, iceblock and drinkingGlass are registered here. The vase and ice branches draw the
        // first two.
        sprites.add("vase", new Sprite(assets.atlas.findRegion("vase")));
        sprites.add("iceblock", new Sprite(assets.atlas.findRegion("iceblock")));
        sprites.add("drinkingGlass", new Sprite(assets.atlas.findRegion("drinkingGlass")));

        // Drawn for SHREDDER_MEDIUM.
        sprites.add("shredder", new Sprite(assets.atlas.findRegion("shredder")));

        // The "test" sprite is what ANTIGRAVITY_PLANK_MEDIUM blocks are drawn with.
        sprites.add("test", new Sprite(assets.atlas.findRegion("test")));

        // Drawn for both MEDIUM_CHAIN and MEDIUM_CHAIN_LINK.
        sprites.add("chainRing", new Sprite(assets.atlas.findRegion("chainRing")));

        // Drawn for EXPENSIVE_BOTTLE.
        sprites.add("expensiveBottle", new Sprite(assets.atlas.findRegion("expensiveBottle")));


        this.bodyBuilder=bodyBuilder;
        this.stage=stage;

    }


    /**
     * Must run before anything that reads gameScreen. Each PlacedObject in the list, in order, is
     * handed a new LevelSpawnCallback built from this factory, that object, the given stage and
     * the given screen. With an empty list, only gameScreen changes.
     */
    public void addListeners(LevelLayout level, Stage stage, GameScreen screen) {
        this.gameScreen = screen;


        // The size check only guards the loop; with zero objects the loop would not run anyway.
        if(level.objects.size()>0) {

            for(int i=0; i<level.objects.size(); i++) {
                PlacedObject po = level.objects.get(i);
                po.setSpawnCallback(new LevelSpawnCallback(this, po, stage, screen));
            }
        }
    }



    /**
     * Empties the layout's object list and nothing else. Actors already on a stage, their bodies,
     * spawnCount and the saved snapshot are not touched here.
     */
    public void clearEntities(LevelLayout layout) {

        layout.objects.clear();

    }

    /**
     * Builds one Block for type, attaches the body created at targetX/targetY with angle, stages
     * it and returns it. pushX, pushY, spin and spawnDelay always go to the Block constructor;
     * some data and circle bodies receive them as well. interactive is passed on to attachBody,
     * and sensor to the body builder.
     */
    public Block createEntity(boolean interactive, boolean sensor, BlockType type, float targetX, float targetY, float pushX, float pushY, float spin, float angle, float spawnDelay, Stage stage) {

        // Counts every call, including restores. The running total becomes the block's
        // id, so the third block this factory makes gets 3.
        spawnCount++;

        // block and body stay null until a branch sets them. The final fallback branch sets only
        // block, so for unmatched types body reaches attachBody as null.
        Block block=null;
        Body body=null;
        // These defaults hold for any property a branch leaves unset. For example, the cannon ball
        // branch never sets damping or locked, so its block ends up with damping 1.0f and locked
        // false.
        float angularVelocity=0.0f;
        float density=1;
        int maxHealth=100;
        boolean locked=false;
        boolean grounded=false;
        boolean highlighted=false;
        Group group=null;
        float graphicScale=1.0f, damping=1.0f, gravityScale=1.0f;
        // groupMode 0 means the block goes onto the stage by itself; only the two chain branches
        // set it to 1.
        int groupMode=0;
        // sleeping is set true only by the floating rubber block and the pressure wave, and
        // hovering only by the spike popper. collidable starts false, but every branch sets it;
        // only the pressure wave sets it back to false.
        boolean sleeping=false, collidable=false, hovering=false;

        if (type == BlockType.WOOD_BLOCK) {

            // Every branch except the pressure wave reads the BASIC_ENTITY filter values. Only the
            // trapezoid, data, circle and chain builders are handed them.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            // The wood pieces share one sound setup: woodHit sounds at volume 0.3 with soundChance
            // 1.0, so one plays on every hit check, and woodBreak at 0.7 when they break. They
            // differ in body size, health and sprite scale.
            block = new Block(cameraController, sprites.newDrawable("woodBlock"), pushX, pushY, spin, 1.0f, spawnDelay);
            block.breakEffect="breaking_wood.p";
            block.breakEffectScale=1.5f;
            block.sounds=assets.getSounds("sound_woodHit");
            block.volume=0.3f;
            block.soundChance=1.0f;
            block.breakSound=assets.playSound("sound_woodBreak");
            block.breakVolume=0.7f;
            block.breakPitch=1f;


            // A box body 0.325 by 0.325 at the target position and angle. The three zeros sit
            // where data bodies take pushX, pushY and spin, so the body starts without them, while
            // the Block constructor above still gets the real values.
            body = bodyBuilder.createBody(false, 0.325f, 0.325f, targetX, targetY, 0, 0, 0, angle, 0f, 0.3f, 0.01f, sensor, block, 1, 0.10f, 0.10f);

            // Density 0.9 and gravity scale 22 are shared by all wood pieces. The cube sprite is
            // scaled by 0.403, while most other wood pieces use 0.325.
            maxHealth=240;
            density=0.9f;
            collidable=true;
            locked=false;
            grounded=false;
            damping=1;
            graphicScale=0.403f;
            highlighted=false;
            gravityScale=22f;


        }else if(type == BlockType.WOOD_PLANK_MEDIUM){

            // Medium plank: the same as the wood block except for a 0.6175 by 0.26 box, the
            // breaking_big_wood effect, 0.14 in the last two createBody slots where the block uses
            // 0.10, and a 0.325 sprite scale.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("woodPlankShort"), pushX,pushY,spin, 1.0f, spawnDelay);
            block.breakEffect="breaking_big_wood.p";
            block.breakEffectScale=1.5f;
            block.sounds=assets.getSounds("sound_woodHit");
            block.volume=0.3f;
            block.soundChance=1.0f;
            block.breakSound=assets.playSound("sound_woodBreak");
            block.breakVolume=0.7f;
            block.breakPitch=1f;



            body = bodyBuilder.createBody(false, 0.61749995f, 0.26f, targetX, targetY, 0, 0, 0, angle, 0f, 0.3f, 0.01f, sensor, block, 1.0f, 0.14f, 0.14f);
            maxHealth=240;
            density=0.9f;
            collidable=true;
            locked=false;
            grounded=false;
            damping=1;
            graphicScale=0.325f;
            highlighted=false;
            gravityScale=22f;

        } else if(type == BlockType.WOOD_PLANK_LARGE){

            // Large plank: differs from the medium plank only in its sprite and its 0.91 by 0.2665
            // box.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("woodPlankLong"), pushX,pushY,spin, 1.0f, spawnDelay);
            block.breakEffect="breaking_big_wood.p";
            block.breakEffectScale=1.5f;
            block.sounds=assets.getSounds("sound_woodHit");
            block.volume=0.3f;
            block.soundChance=1.0f;
            block.breakSound=assets.playSound("sound_woodBreak");
            block.breakVolume=0.7f;
            block.breakPitch=1f;

            body = bodyBuilder.createBody(false, 0.90999997f, 0.2665f, targetX, targetY, 0, 0, 0, angle, 0f, 0.3f, 0.01f, sensor, block, 1.0f, 0.14f, 0.14f);
            maxHealth=240;
            density=0.9f;
            collidable=true;
            locked=false;
            grounded=false;
            damping=1;
            graphicScale=0.325f;
            highlighted=false;
            gravityScale=22f;

        } else if(type == BlockType.WOOD_RIM_MEDIUM){

            // Rims are long, thin boxes, 1.144 by 0.13 here. They have 200 health, pass 0.8 in the
            // createBody slot where planks pass 1.0, and are drawn at 0.4615 scale.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("woodRimMedium"), pushX,pushY,spin, 1.0f, spawnDelay);
            block.breakEffect="breaking_big_wood.p";
            block.breakEffectScale=1.5f;
            block.sounds=assets.getSounds("sound_woodHit");
            block.volume=0.3f;
            block.soundChance=1.0f;
            block.breakSound=assets.playSound("sound_woodBreak");
            block.breakVolume=0.7f;
            block.breakPitch=1f;

            body = bodyBuilder.createBody(false, 1.1439999f, 0.13f, targetX, targetY, 0, 0, 0, angle, 0f, 0.3f, 0.01f, sensor, block, 0.8f, 0.14f, 0.14f);
            maxHealth=200;
            density=0.9f;
            collidable=true;
            locked=false;
            grounded=false;
            damping=1;
            graphicScale=0.46149996f;
            highlighted=false;
            gravityScale=22f;

        } else if(type == BlockType.WOOD_RIM_LONG){


            // Long rim: the same settings as the medium rim, with the box stretched to 1.469.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("woodRimLong"), pushX,pushY,spin, 1.0f, spawnDelay);
            block.breakEffect="breaking_big_wood.p";
            block.breakEffectScale=1.5f;
            block.sounds=assets.getSounds("sound_woodHit");
            block.volume=0.3f;
            block.soundChance=1.0f;
            block.breakSound=assets.playSound("sound_woodBreak");
            block.breakVolume=0.7f;
            block.breakPitch=1f;

            body = bodyBuilder.createBody(false, 1.469f, 0.13f, targetX, targetY, 0, 0, 0, angle, 0f, 0.3f, 0.01f, sensor, block, 0.8f, 0.14f, 0.14f);
            maxHealth=200;
            density=0.9f;
            collidable=true;
            locked=false;
            grounded=false;
            damping=1;
            graphicScale=0.46149996f;
            highlighted=false;
            gravityScale=22f;

        } else if(type == BlockType.WOOD_TRIANGLE_SMALL){



            // The wood triangle is the only wood piece built with createTrapezoidBody. It passes
            // false in the boolean slot where the spike popper passes true, and it has 260 health.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("woodTriangle"), pushX,pushY,spin, 1.0f, spawnDelay);
            block.breakEffect="breaking_wood.p";
            block.breakEffectScale=1.5f;
            block.sounds=assets.getSounds("sound_woodHit");
            block.volume=0.3f;
            block.soundChance=1.0f;
            block.breakSound=assets.playSound("sound_woodBreak");
            block.breakVolume=0.7f;
            block.breakPitch=1f;

            body = bodyBuilder.createTrapezoidBody(0.325f, 1, targetX, targetY, 0, 0, 0, angle, 0f, sensor, block, 1, 0.14f, 0.14f, false, categoryBits, maskBits, groupIndex);



            maxHealth=260;
            density=0.9f;
            collidable=true;
            locked=false;
            grounded=false;
            damping=1;
            graphicScale=0.325f;
            highlighted=false;
            gravityScale=22f;

        }  else if(type == BlockType.WOOD_FLOATER_MEDIUM){



            // Floater: passes 0 as the sixth Block constructor argument where the other wood
            // pieces pass 1.0f, keeps damping at 0 instead of 1, and has 340 health, the most of
            // any wood piece.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("woodFloaterMedium"), pushX,pushY,spin, 0, spawnDelay);
            block.breakEffect="breaking_big_wood.p";
            block.breakEffectScale=1.5f;
            block.sounds=assets.getSounds("sound_woodHit");
            block.volume=0.3f;
            block.soundChance=1.0f;
            block.breakSound=assets.playSound("sound_woodBreak");
            block.breakVolume=0.7f;
            block.breakPitch=1f;

            body = bodyBuilder.createBody(false, 0.5265f, 0.221f, targetX, targetY, 0, 0, 0, angle, 0f, 0.3f, 0.01f, sensor, block, 1.0f, 0.14f, 0.14f);
            maxHealth=340;
            density=0.9f;
            collidable=true;
            locked=false;
            grounded=false;
            damping=0;
            graphicScale=0.325f;
            highlighted=false;
            gravityScale=22f;

        } else if(type==BlockType.STEEL_BEAM_BLOCK_GRAVITY){


            // Steel pieces carry only a hit sound, with no break sound or break effect. They are
            // grounded, use density 2 and gravity scale 0.1, and pass 10 in the createBody slot
            // where wood passes 1.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("steelBeamBlock"), pushX,pushY,spin, 1.0f, spawnDelay);
            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.3f;
            block.soundChance=1.0f;

            body = bodyBuilder.createBody(false, 0.325f, 0.325f, targetX, targetY, 0, 0, 0, angle, 0f, 0.3f, 0.01f, sensor, block, 10, 0.14f, 0.14f);
            maxHealth=100;
            density=2;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1;
            graphicScale=0.403f;
            highlighted=false;
            gravityScale=0.1f;

        } else if(type==BlockType.STEEL_BEAM_MEDIUM_GRAVITY){



            // Medium steel beam: steel block settings with a 0.6825 by 0.156 box drawn at 0.7865
            // scale.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;


            block = new Block(cameraController, sprites.newDrawable("steelBeamMedium"), pushX,pushY,spin, 1.0f, spawnDelay);
            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.3f;
            block.soundChance=1.0f;

            body = bodyBuilder.createBody(false, 0.68249995f, 0.15599999f, targetX, targetY, 0, 0, 0, angle, 0f, 0.3f, 0.01f, sensor, block, 10, 0.14f, 0.14f);
            maxHealth=100;
            density=2;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1;
            graphicScale=0.7865f;
            highlighted=false;
            gravityScale=0.1f;

        } else if(type==BlockType.STEEL_BEAM_LONG_GRAVITY){


            // Long steel beam: a 1.4625 by 0.1755 box drawn at 0.9165 scale, otherwise the steel
            // block settings.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("steelBeamLong"), pushX,pushY,spin, 1.0f, spawnDelay);
            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.3f;
            block.soundChance=1.0f;

            body = bodyBuilder.createBody(false, 1.4625f, 0.17550000f, targetX, targetY, 0, 0, 0, angle, 0f, 0.3f, 0.01f, sensor, block, 10, 0.14f, 0.14f);
            maxHealth=100;
            density=2;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1;

            graphicScale=0.9165f;
            highlighted=false;
            gravityScale=0.1f;

        } else if(type==BlockType.HOOK_BEAM_DOUBLESIDE_MEDIUM){


            // Hook pieces get their shape from createDataBody, under the same name as their sprite
            // and scaled by the float that follows the name. Their metal hit sound plays with
            // chance 0.7 rather than the plain steel's 1.0.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("hookBeamDoubleSideMedium"), pushX,pushY,spin, 1.0f, spawnDelay);

            body = bodyBuilder.createDataBody("hookBeamDoubleSideMedium",  2.204800f, targetX, targetY, pushX, pushY, spin, angle, 0f, sensor, block, 10, 0.14f, 0.14f, false, categoryBits, maskBits, groupIndex);



            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.3f;
            block.soundChance=0.7f;

            // Hook beams and the bare hook ends use density 1. The steel beam hooks and the metal
            // weight hook use 2.
            maxHealth=100;
            density=1;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1;

            graphicScale=0.494f;
            highlighted=false;
            gravityScale=0.1f;

        }  else if(type==BlockType.HOOK_BEAM_DOUBLESIDE_LONG){


            // Long double-sided hook beam: the medium beam's settings with a shape scale of 3.172.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("hookBeamDoubleSideLong"), pushX,pushY,spin, 1.0f, spawnDelay);

            body = bodyBuilder.createDataBody("hookBeamDoubleSideLong",  3.1720000f, targetX, targetY, pushX, pushY, spin, angle, 0f, sensor, block, 10, 0.14f, 0.14f, false, categoryBits, maskBits, groupIndex);


            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.3f;
            block.soundChance=0.7f;

            maxHealth=100;
            density=1;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1;

            graphicScale=0.494f;
            highlighted=false;
            gravityScale=0.1f;

        }  else if(type==BlockType.HOOK_RIGHT_SIDE){


            // The single hooks share a 0.819 shape scale and a 1.1115 sprite scale; left and right
            // differ only in sprite and shape name.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("hookRightSide"), pushX,pushY,spin, 1.0f, spawnDelay);

            body = bodyBuilder.createDataBody("hookRightSide",  0.81899995f, targetX, targetY, pushX, pushY, spin, angle, 0f, sensor, block, 10, 0.14f, 0.14f, false, categoryBits, maskBits, groupIndex);

            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.3f;
            block.soundChance=0.7f;

            maxHealth=100;
            density=1;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1;

            graphicScale=1.1114999f;
            highlighted=false;
            gravityScale=0.1f;

        }  else if(type==BlockType.HOOK_LEFT_SIDE){


            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("hookLeftSide"), pushX,pushY,spin, 1.0f, spawnDelay);

            body = bodyBuilder.createDataBody("hookLeftSide",  0.81899995f, targetX, targetY, pushX, pushY, spin, angle, 0f, sensor, block, 10, 0.14f, 0.14f, false, categoryBits, maskBits, groupIndex);

            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.3f;
            block.soundChance=0.7f;

            maxHealth=100;
            density=1;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1;

            graphicScale=1.1114999f;
            highlighted=false;
            gravityScale=0.1f;

        } else if(type==BlockType.HOOK_DOUBLE_SIDE){


            // The double hook uses the same sprite scale as the single hooks, but a larger 1.4976
            // shape scale.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("hookDoubleSide"), pushX,pushY,spin, 1.0f, spawnDelay);

            body = bodyBuilder.createDataBody("hookDoubleSide",  1.4975998f, targetX, targetY, pushX, pushY, spin, angle, 0f, sensor, block, 10, 0.14f, 0.14f, false, categoryBits, maskBits, groupIndex);

            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.3f;
            block.soundChance=0.7f;

            maxHealth=100;
            density=1;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1;

            graphicScale=1.1114999f;
            highlighted=false;
            gravityScale=0.1f;

        } else if(type==BlockType.STEEL_BEAM_SHORT_HOOK){


            // Steel beams with hooks have the same settings as the hook pieces, except for density
            // 2 and sprite scale 0.6175. Their shape scales grow from short to long: 2.4505, 3.25
            // and 3.965.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("steelBeamShort_Hook"), pushX,pushY,spin, 1.0f, spawnDelay);

            body = bodyBuilder.createDataBody("steelBeamShort_Hook",  2.450500f, targetX, targetY, pushX, pushY, spin, angle, 0f, sensor, block, 10, 0.14f, 0.14f, false, categoryBits, maskBits, groupIndex);

            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.3f;
            block.soundChance=0.7f;

            maxHealth=100;
            density=2;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1;

            graphicScale=0.61749995f;
            highlighted=false;
            gravityScale=0.1f;

        } else if(type==BlockType.STEEL_BEAM_MEDIUM_HOOK){


            // Medium steel hook beam, shape scale 3.25.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("steelBeamMedium_Hook"), pushX,pushY,spin, 1.0f, spawnDelay);

            body = bodyBuilder.createDataBody("steelBeamMedium_Hook",  3.250000f, targetX, targetY, pushX, pushY, spin, angle, 0f, sensor, block, 10, 0.14f, 0.14f, false, categoryBits, maskBits, groupIndex);

            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.3f;
            block.soundChance=0.7f;

            maxHealth=100;
            density=2;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1;

            graphicScale=0.61749995f;
            highlighted=false;
            gravityScale=0.1f;

        } else if(type==BlockType.STEEL_BEAM_LONG_HOOK){


            // Long steel hook beam, shape scale 3.965.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("steelBeamLong_Hook"), pushX,pushY,spin, 1.0f, spawnDelay);

            body = bodyBuilder.createDataBody("steelBeamLong_Hook",  3.9649997f, targetX, targetY, pushX, pushY, spin, angle, 0f, sensor, block, 10, 0.14f, 0.14f, false, categoryBits, maskBits, groupIndex);

            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.3f;
            block.soundChance=0.7f;

            maxHealth=100;
            density=2;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1;

            graphicScale=0.61749995f;
            highlighted=false;
            gravityScale=0.1f;

        }     else if(type==BlockType.METAL_SPIKE_SMALL_POPPER){


            // Popper spike: a trapezoid body with 0.25 in its second slot, where the triangle and
            // weight pass 1, and true in the boolean slot. It is the only type marked hovering.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("metalSpike"), pushX,pushY,spin, 1.0f, spawnDelay);

            body = bodyBuilder.createTrapezoidBody(0.22749999f, 0.25f, targetX, targetY, 0, 0, 0, angle, 0f, sensor, block, 10, 0.14f, 0.14f, true, categoryBits, maskBits, groupIndex);

            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.3f;
            block.soundChance=0.7f;

            maxHealth=100;
            density=2;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1;

            graphicScale=0.325f;
            highlighted=false;
            gravityScale=0.1f;
            hovering=true;

        }    else if(type==BlockType.METAL_WEIGHT_HOOK){


            // Metal weight with hook: a data shape at 1.95 scale with the steel hook settings.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("metalWeight_Hook"), pushX,pushY,spin, 1.0f, spawnDelay);

            body = bodyBuilder.createDataBody("metalWeight_Hook",  1.9499999f, targetX, targetY, pushX, pushY, spin, angle, 0f, sensor, block, 10, 0.14f, 0.14f, false, categoryBits, maskBits, groupIndex);


            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.3f;
            block.soundChance=0.7f;

            maxHealth=100;
            density=2;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1;

            graphicScale=0.61749995f;
            highlighted=false;
            gravityScale=0.1f;

        } else if(type==BlockType.METAL_WEIGHT){


            // Plain metal weight: a trapezoid body with 0.4875 in its first slot and 1 in its
            // second, the same second value the wood triangle uses.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("metalWeight"), pushX,pushY,spin, 1.0f, spawnDelay);

            body = bodyBuilder.createTrapezoidBody(0.48749998f, 1, targetX, targetY, 0, 0, 0, angle, 0f, sensor, block, 10, 0.14f, 0.14f, false, categoryBits, maskBits, groupIndex);


            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.3f;
            block.soundChance=0.7f;

            maxHealth=100;
            density=2;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1;

            graphicScale=0.61749995f;
            highlighted=false;
            gravityScale=0.1f;

        }  else if(type==BlockType.ANTIGRAVITY_PLANK_MEDIUM){


            // Antigravity plank: drawn with the "test" sprite, with 2000 health, gravity scale 1
            // and damping 0. It passes 12.0f, 2.0f and 2.0f in createBody's last three slots,
            // where other boxes pass small values.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("test"), pushX,pushY,spin, 0, spawnDelay);

            body = bodyBuilder.createBody(false, 0.39000002f, 0.097500004f, targetX, targetY, 0, 0, 0, angle, 0f, 0.3f, 0.01f, sensor, block, 12.0f, 2.0f, 2.0f);

            maxHealth=2000;
            collidable=true;
            locked=false;
            grounded=false;
            damping=0;
            graphicScale=0.325f;
            highlighted=false;
            gravityScale=1;
            density=1;

        } else if(type==BlockType.ICE_BLOCK_MEDIUM_GRAVITY){


            // Ice has only 6 health. Its createBody passes 0.001 where most boxes pass 0.3, and
            // its gravity scale of 2.1 lies between steel's 0.1 and wood's 22. breakEffectScale is
            // not set here, so the block keeps its own default.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("iceblock"), pushX,pushY,spin, 1.0f, spawnDelay);
            block.breakEffect="breaking_ice.p";
            block.sounds=assets.getSounds("sound_iceHit");
            block.volume=0.2f;
            block.soundChance=0.7f;
            block.breakSound=assets.playSound("sound_iceBreak");
            block.breakVolume=0.4f;
            block.breakPitch=1f;

            body = bodyBuilder.createBody(false, 0.26f, 0.26f, targetX, targetY, 0, 0, 0, angle, 0f, 0.001f, 0.01f, sensor, block, 1, 0.14f, 0.14f);

            maxHealth=6;
            density=1f;
            collidable=true;
            locked=false;
            grounded=false;
            damping=1;
            graphicScale=0.3575f;
            highlighted=false;
            gravityScale=2.1f;

        } else if(type==BlockType.SPONGE_BLOCK_SMALL_GRAVITY){


            // Sponges use the rubber hit sound set, and the same rubberHit sound again as their
            // break sound at pitch 0.5. Hits sound with chance 0.45, and both density and gravity
            // scale are 0.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("spongeSmall"), pushX,pushY,spin, 1.0f, spawnDelay);
            block.breakEffect="breaking_sponge.p";
            block.sounds=assets.getSounds("sound_rubberHit");
            block.volume=0.2f;
            block.soundChance=0.45f;
            block.breakSound=assets.playSound("sound_rubberHit");
            block.breakVolume=0.5f;
            block.breakPitch=0.5f;

            body = bodyBuilder.createBody(false, 0.39000002f, 0.2145f, targetX, targetY, 0, 0, 0, angle, 0f, 0.4f, 0f, sensor, block, 0.1f, 0.14f, 0.14f);

            maxHealth=800;
            density=0;
            collidable=true;
            locked=false;
            grounded=false;
            damping=1;
            graphicScale=0.48099998f;
            highlighted=false;
            gravityScale=0;

        } else if(type==BlockType.SPONGE_BLOCK_MEDIUM_GRAVITY){


            // Medium sponge: the small sponge's settings with a 1.04 by 0.2925 box and sprite
            // scale 0.65.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("spongeMedium"), pushX,pushY,spin, 1.0f, spawnDelay);
            block.breakEffect="breaking_sponge.p";
            block.sounds=assets.getSounds("sound_rubberHit");
            block.volume=0.2f;
            block.soundChance=0.45f;
            block.breakSound=assets.playSound("sound_rubberHit");
            block.breakVolume=0.5f;
            block.breakPitch=0.5f;

            body = bodyBuilder.createBody(false, 1.04f, 0.2925f, targetX, targetY, 0, 0, 0, angle, 0f, 0.4f, 0f, sensor, block, 0.1f, 0.14f, 0.14f);

            maxHealth=800;
            density=0;
            collidable=true;
            locked=false;
            grounded=false;
            damping=1;
            graphicScale=0.65f;
            highlighted=false;
            gravityScale=0;

        } else if(type==BlockType.RUBBER_BLOCK_MEDIUM_GRAVITY){


            // Rubber has 3000 health and no break sound. Its createBody passes 0.97 and 0.9 where
            // wood passes 0.3 and 0.01.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("rubberblock"), pushX,pushY,spin, 1.0f, spawnDelay);
            block.sounds=assets.getSounds("sound_rubberHit");
            block.volume=0.3f;
            block.soundChance=0.7f;
            block.breakVolume=0.7f;
            block.breakPitch=1f;

            body = bodyBuilder.createBody(false, 0.47450000f, 0.47450000f, targetX, targetY, 0, 0, 0, angle, 0f, 0.97f, 0.9f, sensor, block, 2.0f, 0.14f, 0.14f);

            maxHealth=3000;
            density=0;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1;
            graphicScale=0.61100000f;
            highlighted=false;
            gravityScale=0;

        } else if(type==BlockType.RUBBER_BLOCK_MEDIUM_FLOATING){


            // Floating rubber differs from the gravity rubber block in several ways. It passes 0
            // as the sixth Block argument and 4.0 instead of 2.0 to createBody. It is not
            // grounded, has damping 0 and gravity scale 0.4, and starts sleeping.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("rubberBlockMediumFloating"), pushX,pushY,spin, 0, spawnDelay);
            block.sounds=assets.getSounds("sound_rubberHit");
            block.volume=0.3f;
            block.soundChance=0.7f;
            block.breakVolume=0.7f;
            block.breakPitch=1f;

            body = bodyBuilder.createBody(false, 0.47450000f, 0.47450000f, targetX, targetY, 0, 0, 0, angle, 0f, 0.97f, 0.9f, sensor, block, 4.0f, 0.14f, 0.14f);

            maxHealth=3000;
            density=0;
            collidable=true;
            locked=false;
            grounded=false;
            damping=0.0f;
            graphicScale=0.61100000f;
            highlighted=false;
            gravityScale=0.4f;
            sleeping=true;

        } else if (type == BlockType.BIG_BOMB_0_SECONDS || type == BlockType.BIG_BOMB_1_SECONDS || type == BlockType.BIG_BOMB_2_SECONDS || type == BlockType.BIG_BOMB_4_SECONDS || type == BlockType.BIG_BOMB_8_SECONDS) {

            // Maps the bomb type to the BombEffect delay in seconds. BIG_BOMB_0_SECONDS matches
            // none of the inner branches and keeps 0.0f; BIG_BOMB_4_SECONDS gets 4.0f.
            float timerLength=0.0f;

            if(type == BlockType.BIG_BOMB_1_SECONDS){
                timerLength=1.0f;
            } else if(type == BlockType.BIG_BOMB_2_SECONDS){
                timerLength=2.0f;
            } else if(type == BlockType.BIG_BOMB_4_SECONDS){
                timerLength=4.0f;
            } else if(type == BlockType.BIG_BOMB_8_SECONDS){
                timerLength=8.0f;
            }

            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            // An animated block: instead of a Skin drawable, it gets the bomb animation and 0.65f.
            block = new Block(cameraController, assets.bombAnim, 0.65f, pushX,pushY,spin, 1.0f, spawnDelay);

            // A single timed BombEffect with the chosen delay, 15.0f as its second argument (TNT
            // passes 25.0f there) and the explosion sound.
            block.addTimedEffects(new BlockEffect[]{new BombEffect(timerLength, 15.0f, assets.playSound("sound_explosion"))});
            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.2f;
            block.soundChance=0.6f;

            // The big bomb gets a circle body; TNT below gets a box body instead.
            body = bodyBuilder.createCircleBody(0.26f, targetX, targetY, 0, 0, 0, angle, 0f, 0.01f, 0.3f, sensor, block, 1, 0.14f, 0.14f, categoryBits, maskBits, groupIndex);

            maxHealth=100;
            density=1;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1;
            graphicScale=0.65f;
            highlighted=false;
            gravityScale=1;

        } else if (type == BlockType.TNT_0_SECONDS || type==BlockType.TNT_1_SECONDS || type==BlockType.TNT_2_SECONDS || type==BlockType.TNT_4_SECONDS || type==BlockType.TNT_8_SECONDS) {

            // Same mapping as the big bomb: TNT_0_SECONDS stays at 0.0f and TNT_8_SECONDS gets
            // 8.0f.
            float timerLength=0.0f;

            if(type == BlockType.TNT_1_SECONDS){
                timerLength=1.0f;
            } else if(type == BlockType.TNT_2_SECONDS){
                timerLength=2.0f;
            } else if(type == BlockType.TNT_4_SECONDS){
                timerLength=4.0f;
            } else if(type == BlockType.TNT_8_SECONDS){
                timerLength=8.0f;
            }

            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            // TNT uses its own animation at the same 0.65f, 25.0f for its BombEffect, and wood hit
            // sounds instead of metal.
            block = new Block(cameraController, assets.bombAnimTnt, 0.65f, pushX,pushY,spin, 1.0f, spawnDelay);

            block.addTimedEffects(new BlockEffect[]{new BombEffect(timerLength, 25.0f, assets.playSound("sound_explosion"))});
            block.sounds=assets.getSounds("sound_woodHit");
            block.volume=0.2f;
            block.soundChance=0.6f;

            body = bodyBuilder.createBody(false, 0.24049999f, 0.24049999f, targetX, targetY, 0, 0, 0, angle, 0f, 0.3f, 0.01f, sensor, block, 1.0f, 0.14f, 0.14f);

            maxHealth=100;
            density=1;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1f;
            graphicScale=0.65f;
            highlighted=false;
            gravityScale=1;

        } else if (type == BlockType.BARREL){


            // Barrel: a circle body with density 4.4 and 200 health. It uses wood sounds with a
            // lower break pitch of 0.6 and the same wood break effect.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("barrel"), pushX,pushY,spin, 0, spawnDelay);
            block.sounds=assets.getSounds("sound_woodHit");
            block.volume=0.3f;
            block.soundChance=0.5f;
            block.breakSound=assets.playSound("sound_woodBreak");
            block.breakVolume=0.7f;
            block.breakPitch=0.6f;
            block.breakEffectScale=1.5f;
            block.breakEffect="breaking_wood.p";

            body = bodyBuilder.createCircleBody(0.31849998f, targetX, targetY, 0, 0, 0, angle, 0f, 0.01f, 0.3f, sensor, block, 1.1f, 0.01f, 0.5f, categoryBits, maskBits, groupIndex);

            density=4.4f;
            maxHealth=200;
            collidable=true;
            locked=false;
            grounded=false;
            damping=1f;
            graphicScale=0.42249995f;
            highlighted=false;
            gravityScale=22;

        }  else if (type == BlockType.STEEL_RIM_MEDIUM_TURNER_ANTICLOCKWISE){


            // Turners spin through a SpinEffect whose fourth argument is -20.0f for anticlockwise
            // and 20.0f for clockwise. The medium and long turners differ only in box length,
            // 0.622 against 0.832.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("steelRimMediumTurner"), pushX,pushY,spin, 0, spawnDelay);
            block.addTimedEffects(new BlockEffect[]{new SpinEffect(true, 0.0f, 0.0f, -20.0f)});
            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.2f;
            block.soundChance=0.5f;

            body = bodyBuilder.createBody(false, 0.62205000f, 0.09100000f, targetX, targetY, 0, 0, 0, angle, 0f, 1f, 0.01f, sensor, block, 1.1f, 0.01f, 0.5f);

            density=0.2f;
            maxHealth=100;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1f;
            graphicScale=0.26f;
            highlighted=false;
            gravityScale=32f;

        }  else if (type == BlockType.STEEL_RIM_MEDIUM_TURNER_CLOCKWISE){


            // Clockwise medium turner: identical to the anticlockwise one except for the positive
            // spin value.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("steelRimMediumTurner"), pushX,pushY,spin, 0, spawnDelay);
            block.addTimedEffects(new BlockEffect[]{new SpinEffect(true, 0.0f, 0.0f, 20.0f)});
            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.2f;
            block.soundChance=0.5f;

            body = bodyBuilder.createBody(false, 0.62205000f, 0.09100000f, targetX, targetY, 0, 0, 0, angle, 0.0f, 1f, 0.01f, sensor, block, 1.1f, 0.01f, 0.5f);

            density=0.2f;
            maxHealth=100;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1f;
            graphicScale=0.26f;
            highlighted=false;
            gravityScale=32f;

        }   else if (type == BlockType.STEEL_RIM_LONG_TURNER_CLOCKWISE){


            // Long turners use the longTurner sprite and an 0.832 box, with the same 20.0f or
            // -20.0f spin values.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("steelRimLongTurner"), pushX,pushY,spin, 0, spawnDelay);
            block.addTimedEffects(new BlockEffect[]{new SpinEffect(true, 0.0f, 0.0f, 20.0f)});
            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.2f;
            block.soundChance=0.5f;

            body = bodyBuilder.createBody(false, 0.83199996f, 0.09100000f, targetX, targetY, 0, 0, 0, angle, 0.0f, 1f, 0.01f, sensor, block, 1.1f, 0.01f, 0.5f);

            density=0.2f;
            maxHealth=100;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1f;
            graphicScale=0.26f;
            highlighted=false;
            gravityScale=32f;

        }  else if (type == BlockType.STEEL_RIM_LONG_TURNER_ANTICLOCKWISE){


            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("steelRimLongTurner"), pushX,pushY,spin, 0, spawnDelay);
            block.addTimedEffects(new BlockEffect[]{new SpinEffect(true, 0.0f, 0.0f, -20.0f)});
            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.2f;
            block.soundChance=0.5f;

            body = bodyBuilder.createBody(false, 0.83199996f, 0.09100000f, targetX, targetY, 0, 0, 0, angle, 0.0f, 1f, 0.01f, sensor, block, 1.1f, 0.01f, 0.5f);

            density=0.2f;
            maxHealth=100;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1f;
            graphicScale=0.26f;
            highlighted=false;
            gravityScale=32f;

        } else if (type == BlockType.CONVEYOR_BELT_WHEEL_CLOCKWISE){


            // Conveyor wheels spin through a SpinEffect with 100.0f for clockwise and -100.0f for
            // anticlockwise. The anticlockwise wheel also passes false as the first argument,
            // where every other SpinEffect here passes true.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("conveyorBeltRoll"), pushX,pushY,spin, 0, spawnDelay);
            block.addTimedEffects(new BlockEffect[]{new SpinEffect(true, 0.0f, 0.0f, 100.0f)});
            block.sounds=assets.getSounds("sound_rubberHit");
            block.volume=0.3f;
            block.soundChance=0.5f;
            block.breakSound=assets.playSound("sound_woodBreak");
            block.breakVolume=0.7f;
            block.breakPitch=0.6f;
            block.breakEffectScale=1.5f;
            block.breakEffect="breaking_wood.p";

            body = bodyBuilder.createCircleBody(0.26f, targetX, targetY, 0, 0, 0, angle, 0f, 0.01f, 1f, sensor, block, 1.1f, 0.01f, 0.5f, categoryBits, maskBits, groupIndex);

            density=0.5f;
            maxHealth=200;
            collidable=true;
            locked=false;
            grounded=false;
            damping=1f;
            graphicScale=0.16899998f;
            highlighted=false;
            gravityScale=20f;
            grounded=false;

        }else if (type == BlockType.CONVEYOR_BELT_WHEEL_ANTICLOCKWISE){


            // The anticlockwise wheel uses the same body, sounds, density and gravity scale 20 as
            // the clockwise one.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("conveyorBeltRoll"), pushX,pushY,spin, 0, spawnDelay);
            block.addTimedEffects(new BlockEffect[]{new SpinEffect(false, 0.0f, 0.0f, -100.0f)});
            block.sounds=assets.getSounds("sound_rubberHit");
            block.volume=0.3f;
            block.soundChance=0.5f;
            block.breakSound=assets.playSound("sound_woodBreak");
            block.breakVolume=0.7f;
            block.breakPitch=0.6f;
            block.breakEffectScale=1.5f;
            block.breakEffect="breaking_wood.p";

            body = bodyBuilder.createCircleBody(0.260000f, targetX, targetY, 0, 0, 0, angle, 0f, 0.01f, 1f, sensor, block, 1.1f, 0.01f, 0.5f, categoryBits, maskBits, groupIndex);

            density=0.5f;
            maxHealth=200;
            collidable=true;
            locked=false;
            grounded=false;
            damping=1f;
            graphicScale=0.16899998f;
            highlighted=false;
            gravityScale=20f;
            grounded=false;

        } else if (type == BlockType.STICKY_SPHERE) {

            // The sticky sphere adds a ContactWelder behavior tied to this block and the body
            // builder. Its density is nearly zero, 0.000001, and its gravity scale is 30.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("slimeGreen"), pushX,pushY,spin, 0, spawnDelay);
            block.sounds=assets.getSounds("sound_slimeHit");
            block.volume=0.25f;
            block.soundChance=1.0f;
            block.breakSound=assets.playSound("sound_slimeBreak");
            block.breakVolume=0.9f;
            block.breakPitch=0.75f;
            block.breakEffectScale=1.5f;
            block.breakEffect="breaking_slime.p";

            block.behaviors.add(new ContactWelder(block, bodyBuilder));

            body = bodyBuilder.createCircleBody(0.23400000f, targetX, targetY, 0, 0, 0, angle, 0f, 0.01f, 1f, sensor, block, 1.0f, 0.01f, 0.5f, categoryBits, maskBits, groupIndex);

            density=0.000001f;
            maxHealth=100;
            collidable=true;
            locked=false;
            grounded=false;
            damping=1.0f;
            graphicScale=0.2925f;
            highlighted=false;
            gravityScale=30f;
            grounded=false;

        } else if (type == BlockType.SPIKE_WHEEL_MEDIUM_GRAVITY) {

            // Spike wheel: density 10000 and angular velocity 10000 on the block, and 40f in the
            // circle body's third-from-last slot. It never sets locked or highlighted, so both
            // keep their false defaults.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("spikeWheel"), pushX,pushY,spin, 0, spawnDelay);
            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.3f;
            block.soundChance=0.5f;

            body = bodyBuilder.createCircleBody(0.45499998f, targetX, targetY, 0, 0, 0, angle, 0f, 0.01f, 0.3f, sensor, block, 40f, 0.01f, 0.01f, categoryBits, maskBits, groupIndex);

            maxHealth=100;
            density=10000;
            angularVelocity=10000;
            collidable=true;
            grounded=true;
            damping=1.0f;
            graphicScale=0.65f;
            gravityScale=1f;

        } else if (type == BlockType.SHREDDER_MEDIUM) {

            // The shredder carries a ShredEffect built with 0.012f and null. It has density 1000
            // and angular velocity 10.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("shredder"), pushX,pushY,spin, 0, spawnDelay);
            block.addTimedEffects(new BlockEffect[]{new ShredEffect(0.012f, null)});
            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.3f;
            block.soundChance=0.8f;

            body = bodyBuilder.createCircleBody(0.19500001f, targetX, targetY, 0, 0, 0, angle, 0f, 0.01f, 0.3f, sensor, block, 0.2f, 0.01f, 0.01f, categoryBits, maskBits, groupIndex);

            maxHealth=100;
            density=1000;
            angularVelocity=10;
            collidable=true;
            grounded=true;
            damping=1f;
            graphicScale=0.325f;
            gravityScale=1f;

        } else if (type == BlockType.BALLOON_MEDIUM) {

            // Balloon: 8 health, a negative damping of -0.2 and gravity scale 40. It is the only
            // type that is locked, and it is highlighted; the vase and bottle are also highlighted
            // but not locked.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("balloon"), pushX, pushY, spin, 0, spawnDelay);
            block.breakEffectScale=1.5f;
            block.breakEffect="breaking_balloon.p";
            block.sounds=assets.getSounds("sound_rubberHit");
            block.volume=0.3f;
            block.soundChance=0.6f;
            block.breakSound=assets.playSound("sound_balloonPop");
            block.breakVolume=1f;
            block.breakPitch=1f;

            body = bodyBuilder.createCircleBody(0.45499998f, targetX, targetY, 0, 0, 0, angle, 0f, 0.01f, 0.3f, sensor, block, 0.05f, 1.4f, 0.3f, categoryBits, maskBits, groupIndex);

            maxHealth=8;
            density=0.1f;
            angularVelocity=0;
            collidable=true;
            grounded=false;
            damping=-0.2f;
            graphicScale=0.78000003f;
            gravityScale=40f;
            locked=true;
            highlighted=true;

        } else if (type == BlockType.CANNON_SLIME_MEDIUM_FLOATING_0S_TIMER || type == BlockType.CANNON_SLIME_MEDIUM_FLOATING_1S_TIMER || type == BlockType.CANNON_SLIME_MEDIUM_FLOATING_2S_TIMER) {

            // Here the timer is an int: 0, 1 or 2 seconds for SlimeShotEffect. The 0S type matches
            // none of the inner branches and keeps 0.
            int timerLength=0;

            if(type == BlockType.CANNON_SLIME_MEDIUM_FLOATING_1S_TIMER){
                timerLength=1;
            } else if(type == BlockType.CANNON_SLIME_MEDIUM_FLOATING_2S_TIMER) {
                timerLength = 2;
            }

            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("slimeCannon"), pushX,pushY,spin, 0, spawnDelay);
            // SlimeShotEffect gets the timer, the sound returned for "slime_breaks" and 20.0f.
            block.addTimedEffects(new BlockEffect[]{new SlimeShotEffect(timerLength, assets.playSound("slime_breaks"), 20.0f)});
            block.breakEffect="breaking_wood.p";
            block.breakEffectScale=1.5f;

            body = bodyBuilder.createCircleBody(0.39000002f, targetX, targetY, 0, 0, 0, angle, 0f, 0.01f, 0.4f, sensor, block, 1.0f, 0.01f, 0.01f, categoryBits, maskBits, groupIndex);

            block.sounds=assets.getSounds("sound_woodHit");
            block.volume=0.3f;
            block.soundChance=1.0f;
            block.breakSound=assets.playSound("sound_woodBreak");
            block.breakVolume=0.7f;
            block.breakPitch=1f;

            density=1;
            maxHealth=300;

            collidable=true;
            damping=0;
            graphicScale=0.325f;
            gravityScale=0.3f;

        } else if (type == BlockType.CANNON_MEDIUM_FLOATING_0S_TIMER || type == BlockType.CANNON_MEDIUM_FLOATING_1S_TIMER || type == BlockType.CANNON_MEDIUM_FLOATING_2S_TIMER || type == BlockType.CANNON_MEDIUM_FLOATING_3S_TIMER) {

            // Cannon timer from 0 to 3 seconds; CANNON_MEDIUM_FLOATING_3S_TIMER gives 3.
            int timerLength=0;

            if(type == BlockType.CANNON_MEDIUM_FLOATING_1S_TIMER){
                timerLength=1;
            } else if(type == BlockType.CANNON_MEDIUM_FLOATING_2S_TIMER) {
                timerLength = 2;
            } else if(type == BlockType.CANNON_MEDIUM_FLOATING_3S_TIMER) {
                timerLength = 3;
            }

            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("cannon"), pushX,pushY,spin, 0, spawnDelay);
            // CannonFireEffect gets the timer, the explosion sound and 20.0f. The rest of this
            // branch matches the slime cannon.
            block.addTimedEffects(new BlockEffect[]{new CannonFireEffect(timerLength, assets.playSound("sound_explosion"), 20.0f)});
            block.breakEffect="breaking_wood.p";
            block.breakEffectScale=1.5f;

            body = bodyBuilder.createCircleBody(0.39000002f, targetX, targetY, 0, 0, 0, angle, 0f, 0.01f, 0.4f, sensor, block, 1.0f, 0.01f, 0.01f, categoryBits, maskBits, groupIndex);

            block.sounds=assets.getSounds("sound_woodHit");
            block.volume=0.3f;
            block.soundChance=1.0f;
            block.breakSound=assets.playSound("sound_woodBreak");
            block.breakVolume=0.7f;
            block.breakPitch=1f;

            density=1;
            maxHealth=300;

            collidable=true;
            damping=0;
            graphicScale=0.325f;
            gravityScale=0.3f;

        } else if (type == BlockType.CANNON_BALL_MEDIUM) {

            // Cannon ball: density 40 and gravity scale 0.1, with no break sound. damping and
            // locked keep their defaults.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("cannonball"), pushX,pushY,spin, 0, spawnDelay);
            block.sounds=assets.getSounds("sound_metalHit");
            block.volume=0.3f;
            block.soundChance=0.7f;

            body = bodyBuilder.createCircleBody(0.175500f, targetX, targetY, 0, 0, 0, angle, 0.0f, 0.01f, 0.3f, sensor, block, 0.8f, 0.1f, 0.1f, categoryBits, maskBits, groupIndex);

            angularVelocity=0.1f;
            density=40;

            maxHealth=100;
            collidable=true;
            grounded=true;
            gravityScale=0.1f;
            graphicScale=0.325f;

        } else if (type == BlockType.MEDIUM_CHAIN) {

            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            // A new Group holds the first ring. createChain receives this factory, the group and
            // 13, and returns the body attached to this block. Its first two size arguments are
            // 0.065f/2f, which is 0.0325.
            group = new Group();
            block = new Block(cameraController, sprites.newDrawable("chainRing"), pushX, pushY, spin, 0, spawnDelay);
            group.addActor(block);

            body = bodyBuilder.createChain(this, 0.065f/2f, 0.065f/2f, 13, targetX, targetY, targetX, targetY-13*targetY, 0, 0, 0, angle, 0, sensor, block, group, 1, 0.01f, 0.01f, categoryBits, maskBits, groupIndex);

            // groupMode 1 together with a non-null group makes the stage step below add the whole
            // group instead of the single ring.
            density = 0.1f;
            groupMode = 1;
            maxHealth=100;
            grounded=true;
            collidable=true;
            damping=1;
            graphicScale=0.325f;
            highlighted=false;
            gravityScale=1f;

        } else if (type == BlockType.MEDIUM_CHAIN_LINK) {

            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            // A single chain link: groupMode 1 but no group, so it is added to the stage alone.
            // Its circle body gets pushX, pushY and spin.
            block = new Block(cameraController, sprites.newDrawable("chainRing"), pushX,pushY,spin, 1.0f, spawnDelay);

            body = bodyBuilder.createCircle(0.117f, targetX, targetY, pushX, pushY, spin, angle, 0f, sensor, block, 0.2f, 0.1f, 0.1f, false, categoryBits, maskBits, groupIndex);

            density=1;

            maxHealth=100;
            collidable=true;
            locked=false;
            grounded=true;
            damping=1;
            graphicScale=0.325f;
            groupMode=1;
            gravityScale=1f;

        } else if (type == BlockType.EXPENSIVE_VASE) {

            // The vase and bottle use data shapes whose names, "vase1" and "bottle1", differ from
            // their sprite keys. Both have 30 health and are highlighted.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("vase"), pushX,pushY,spin, 1.0f, spawnDelay);
            block.breakEffect="breaking_vase.p";
            block.sounds=assets.getSounds("sound_iceHit");
            block.volume=0.2f;
            block.soundChance=0.6f;
            block.breakSound=assets.playSound("sound_bottleBreak");
            block.breakVolume=0.6f;
            block.breakPitch=0.7f;

            body = bodyBuilder.createDataBody("vase1",  0.800000f, targetX, targetY, pushX, pushY, spin, angle, 0f, sensor, block, 1.6f, 0.01f, 0.01f, false, categoryBits, maskBits, groupIndex);

            maxHealth=30;
            density=1;
            collidable=true;
            locked=false;
            grounded=false;
            damping=1;

            graphicScale=0.52f;
            highlighted=true;
            gravityScale=34f;

        }else if (type == BlockType.EXPENSIVE_BOTTLE) {

            // Bottle: shape scale 0.2, gravity scale 30 and sprite scale 0.39. Its hit sound has
            // chance 1.0, against the vase's 0.6.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, sprites.newDrawable("expensiveBottle"), pushX,pushY,spin, 1.0f, spawnDelay);
            block.breakEffect="breaking_expensiveBottle.p";
            block.sounds=assets.getSounds("sound_iceHit");
            block.volume=0.2f;
            block.soundChance=1.0f;
            block.breakSound=assets.playSound("sound_bottleBreak");
            block.breakVolume=0.7f;
            block.breakPitch=1f;

            body = bodyBuilder.createDataBody("bottle1",  0.20000f, targetX, targetY, pushX, pushY, spin, angle, 0f, sensor, block, 3.0f, 0.01f, 0.01f, false, categoryBits, maskBits, groupIndex);

            maxHealth=30;
            density=1;
            collidable=true;
            locked=false;
            grounded=false;
            damping=1;

            graphicScale=0.39000002f;
            highlighted=true;
            gravityScale=30f;

        } else if (type == BlockType.JOINT_ROOT_OBJECT) {

            // Joint root: no drawable, the only createBody call with true as its first argument, 1
            // health, density 0 and graphic scale 0.065.
            short categoryBits = EntityType.BASIC_ENTITY.categoryBits;
            short maskBits = EntityType.BASIC_ENTITY.maskBits;
            short groupIndex = EntityType.BASIC_ENTITY.groupIndex;

            block = new Block(cameraController, null, pushX,pushY,spin, 0, spawnDelay);

            body = bodyBuilder.createBody(true, 0.065f, 0.065f, targetX, targetY, 0, 0, 0, angle, 0f, 0.3f, 0.01f, sensor, block, 1, 0.01f, 0.01f);

            density=0;
            maxHealth=1;
            angularVelocity=0;
            collidable=true;
            grounded=true;
            damping=1;
            graphicScale=0.065f;
            gravityScale=1f;

        } else if (type == BlockType.EFFECT_OBJECT_EXPLOSION_PRESSURE_WAVE) {

            // Uses the EXPLOSION_OBJECT filter values instead of BASIC_ENTITY, and is the only
            // type that ends up not collidable.
            short categoryBits = EntityType.EXPLOSION_OBJECT.categoryBits;
            short maskBits = EntityType.EXPLOSION_OBJECT.maskBits;
            short groupIndex = EntityType.EXPLOSION_OBJECT.groupIndex;

            block = new Block(cameraController, null, pushX,pushY,spin, 0, spawnDelay);

            // Both paths mark the block sleeping. They differ only in the fifth and sixth
            // createCircleBody arguments: while the screen is running these get the push
            // values, otherwise zero. This reads the world field, so addListeners must have
            // run on this factory before a pressure wave is created.
            if(gameScreen.running){

                body = bodyBuilder.createCircleBody(0.08449999f, targetX, targetY, pushX, pushY, 0, angle, 0.0f, 0.01f, 0.3f, sensor, block, 3.36f, 2f, 0.04f, categoryBits, maskBits, groupIndex);

                sleeping=true;

            } else {

                body = bodyBuilder.createCircleBody(0.08449999f, targetX, targetY, 0.0f, 0.0f, 0.0f, angle, 0.0f, 0.01f, 0.3f, sensor, block, 3.36f, 2f, 0.04f, categoryBits, maskBits, groupIndex);

                sleeping=true;

            }

            // The pressure wave has density 44 and 1000 health. Its 0.13 graphic scale is applied
            // only if the block has a graphic.
            density=44;
            maxHealth=1000;
            angularVelocity=1;
            collidable=false;
            locked=false;
            grounded=false;
            damping=0;
            gravityScale=1f;
            graphicScale=0.13f;

        }  else {

            // Types that no branch above matches end here. body stays null, and the block keeps
            // the defaults of 100 health, density 1, gravity scale 1 and graphic scale 1; only
            // collidable and damping are changed.
            block = new Block(cameraController, sprites.newDrawable("testActor"), pushX, pushY, spin, 0, spawnDelay);

            collidable = true;
            damping = 0;

        }

        // From here on, every branch's values are applied the same way. Health goes through
        // setMaxHealth rather than a direct field write.
        block.setMaxHealth(maxHealth);
        // The id is the spawnCount value incremented at the top, so ids from one factory never
        // repeat.
        block.id=spawnCount;

        // setOrigin(Align.center) makes the graphic scale and rotate about its centre. The check
        // skips this for blocks that have no graphic.
        if(block.graphic!=null){
            block.graphic.setScale(graphicScale);
            block.graphic.setOrigin(Align.center);
        }

        // The angle is stored on the block as well as being given to the body builder above.
        block.angle=angle;
        block.damping=damping;
        block.type=type;

        block.highlighted=highlighted;
        block.sleeping=sleeping;
        block.grounded=grounded;
        block.collidable=collidable;
        block.locked=locked;
        block.hovering=hovering;

        block.density=density;
        block.angularVelocity=angularVelocity;
        block.gravityScale=gravityScale;
        // Every new block starts out selected, whatever its type.
        block.selected=true;

        // The body is attached only after every property above has been copied onto the block.
        // interactive goes only to this call, and body may be null for types that fell into the
        // final branch.
        block.attachBody(body, interactive);

        // chains are added to the stage as their whole group
        if(groupMode!=0){

            // MEDIUM_CHAIN_LINK sets groupMode to 1 but leaves group null, so it takes this branch
            // and is added alone.
            if(group==null){

                stage.addActor(block);

            } else {

                stage.addActor(group);

            }

        } else {

            stage.addActor(block);

        }


        // The follower is added once the block is on a stage. act(0) then runs it and any other
        // actions once with zero elapsed time, so their first update happens before the next
        // frame.
        block.addAction(new CameraFollower(block, block));

        block.act(0);

        // The caller gets the block already on a stage, with its body attached and one act step
        // run.
        return block;

    }



    /**
     * Needs addListeners to have set gameScreen. It builds a new list, so each save replaces the
     * previous snapshot rather than adding to it.
     */
    public void saveEntities() {

        ArrayList snapshot = new ArrayList();

        for(Actor body : (Iterable<Actor>) gameScreen.worldStage.getActors()) {

            // Actors whose getUserObject() is null are skipped. Every other body is cast to Block, so
            // each such body must carry one. Only blocks that are both interactive and renderable are
            // saved.
            if(body.getUserObject()!=null && ((Block)body.getUserObject()).interactive && ((Block)body.getUserObject()).renderable) {

                // Position and angle come from the body as it is now, not from the spawn values. A
                // block spawned at y 3 that has fallen to y 1 is saved at y 1. Push, spin and
                // spawn delay are the block's own stored values.
                snapshot.add(new BlockSnapshot(((Block)body.getUserObject()).type, ((Block)body.getUserObject()).body.getPosition().x, ((Block)body.getUserObject()).body.getPosition().y, ((Block)body.getUserObject()).body.getAngle(), ((Block)body.getUserObject()).pushX, ((Block)body.getUserObject()).pushY, ((Block)body.getUserObject()).spin, ((Block)body.getUserObject()).spawnDelay));
            }

        }

        // Assigned only after the loop finishes. With no qualifying actors the snapshot becomes an
        // empty list, and a later restore creates nothing.
        this.snapshot=snapshot;

    }


    /**
     * Returns false at the first actor that carries a user object whose Block is not active, and
     * true otherwise, including for a stage with no actors. Actors without a user object are
     * ignored, and only the top-level actors of worldStage are checked.
     */
    public boolean allEntitiesIdle() {

        for(Actor body : (Iterable<Actor>) gameScreen.worldStage.getActors()) {

            if(body.getUserObject()!=null && !((Block)body.getUserObject()).active) {
                return false;
            }

        }

        return true;

    }

    /**
     * Requires an earlier saveEntities. The snapshot is not cleared here, so each call creates
     * another full set of blocks from the same records. Ids continue from spawnCount: after 10
     * spawns, restoring three blocks yields ids 11, 12 and 13.
     */
    public void restoreEntities() {

        for(BlockSnapshot snap : (ArrayList<BlockSnapshot>)this.snapshot) {

            // Restored blocks are always built with interactive and sensor true. They go on the
            // stage given to the constructor, not a caller's stage.
            createEntity(true, true, snap.type, snap.x, snap.y, snap.pushX, snap.pushY, snap.spin, snap.angle, snap.spawnDelay, this.stage);

        }

    }


    /**
     * Walks the list from the end, so removing index i never shifts an entry that has not been
     * visited yet. With three objects, removing index 1 still leaves index 0 to be reached next.
     */
    public void updateEntities(LevelLayout level, float delta, boolean running) {

        for(int i=level.objects.size()-1; i>=0; i--) {
            // Each object is updated before its removed flag is read, so an object that marks
            // itself removed during this update is dropped in the same pass.
            level.objects.get(i).update(delta, running);
            if(level.objects.get(i).removed) {
                level.objects.remove(i);
            }

        }

    }

}
