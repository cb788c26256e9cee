/*
 * Plays a panning intro before the main menu. show queues FlyingPiece stops and starts the first
 * one; each render updates the running piece, starts the next when it dies, and draws both layers
 * through the moved camera. A touch or ESCAPE, or running out of stops, sets finished; about 0.1
 * seconds later finish releases the intro's resources and switches to a new MainMenuScreen.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.ArrayList;

public class IntroScreen implements Screen {
   OrthographicCamera camera;
   private FitViewport viewport;
   private float elapsed;
   private boolean finished = false;
   Vector2 cursor = new Vector2();
   Vector2 cursorTarget = new Vector2();
   ArrayList active = new ArrayList();
   ArrayList pending = new ArrayList();
   SpriteBatch batch = new SpriteBatch();
   Assets assets;
   private MainGame game;
   Sprite mainLayer;
   Sprite bgLayer;

   public IntroScreen(Assets assets, MainGame data) {
      this.assets = assets;
      this.game = data;
      this.mainLayer = assets.iconTexture;
      this.mainLayer.setPosition(-1200.0F, 1820.0F);
      this.mainLayer.setScale(0.6F);
      this.mainLayer.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      this.bgLayer = assets.introPanels;
      this.bgLayer.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      // The panel sprite is sized to 1600 by 1000.
      this.bgLayer.setSize(4000.0F * 0.4F, 0.4F * 2500.0F);
   }

   @Override
   public void show() {
      this.assets.tuneMusic.play();
      this.camera = new OrthographicCamera();
      this.camera.zoom = 1.0F;
      // A fixed 800 by 480 virtual area, letterboxed to fit the window.
      this.viewport = new FitViewport(800.0F, 480.0F, this.camera);
      this.batch.setProjectionMatrix(this.camera.combined);
      this.camera.zoom = 1.0F;
      this.camera.position.x = -1000.0F;
      this.camera.position.y = 2000.0F;
      // The first stop targets the camera's own position at speed 0, so it just holds the opening
      // view for 5 seconds.
      this.pending.add(new FlyingPiece(this, this.camera.position.x, this.camera.position.y, 0.0F, 5.0F, false));
      // Speed 0 makes the camera jump straight to (-430, 730); this final-flagged piece starts the
      // intro music and holds for 1 second.
      this.pending.add(new FlyingPiece(this, -430.0F, 730.0F, 0.0F, 1.0F, true));
      // From (-430, 730) to (430, 730) is 860 units at 1800 per second, about 0.48 seconds of
      // travel, then a 3-second hold.
      this.pending.add(new FlyingPiece(this, 430.0F, 730.0F, 1800.0F, 3.0F, false));
      this.pending.add(new FlyingPiece(this, 1160.0F, 730.0F, 1800.0F, 4.0F, false));
      this.pending.add(new FlyingPiece(this, 430.0F, 270.0F, 3800.0F, 4.0F, false));
      this.pending.add(new FlyingPiece(this, 1170.0F, 270.0F, 1800.0F, 3.0F, false));
      this.pending.add(new FlyingPiece(this, 1170.0F, -1000.0F, 1800.0F, 3.2F, false));
      // The first piece moves from pending to active and starts from the camera's current
      // position.
      this.active.add(this.pending.get(0));
      this.pending.remove(0);
      ((FlyingPiece)this.active.get(0)).start(this.camera.position.x, this.camera.position.y);
   }

   @Override
   public void render(float delta) {
      // any touch or the ESC key skips the intro
      if(Gdx.input.justTouched() || Gdx.input.isTouched() || Gdx.input.isKeyPressed(Input.Keys.ESCAPE) || this.elapsed > 0.0F || this.finished) {
         this.finished = true;
         // elapsed counts time since finishing; finish runs once it passes 0.1.
         this.elapsed += delta;
      }

      if(!this.finished) {
         if(this.active.size() > 0) {
            // Walking backwards allows removal during the loop.
            for(int index = this.active.size() - 1; index >= 0; --index) {
               ((FlyingPiece)this.active.get(index)).update(delta);
               if(!((FlyingPiece)this.active.get(index)).alive) {
                  this.active.remove(index);
                  if(this.pending.size() > 0) {
                     // After the removal active is empty, so the newcomer sits at index 0 and
                     // starts from where the previous piece left the camera.
                     this.active.add(this.pending.get(0));
                     ((FlyingPiece)this.active.get(0)).start(this.camera.position.x, this.camera.position.y);
                     this.pending.remove(0);
                  }
               }
            }
         } else {
            // No pieces left: the tour has ended on its own.
            this.finished = true;
         }
      }

      // The camera must be updated before its combined matrix is handed to the batch, or the frame
      // draws with stale positions.
      this.camera.update();
      this.batch.setProjectionMatrix(this.camera.combined);
      Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
      this.batch.begin();
      // The main layer is drawn first, so the panel layer covers it where they overlap.
      this.mainLayer.draw(this.batch);
      this.bgLayer.draw(this.batch);
      this.batch.end();
      if(this.finished && this.elapsed > 0.1F) {
         this.finish();
      }

   }

   @Override
   public void resize(int width, int height) {
      this.viewport.update(width, height);
   }

   @Override
   public void pause() {
   }

   @Override
   public void resume() {
   }

   @Override
   public void hide() {
   }

   @Override
   public void dispose() {
   }

   /**
    * Disposes the music, both textures and the batch, so this screen cannot render afterwards;
    * then builds the main menu and makes it the current screen.
    */
   public void finish() {
      this.assets.tuneMusic.dispose();
      this.assets.introMusic.stop();
      this.assets.introMusic.dispose();
      this.bgLayer.getTexture().dispose();
      this.mainLayer.getTexture().dispose();
      this.batch.dispose();
      this.game.mainMenuScreen = new MainMenuScreen(this.game.assets, this.game);
      this.game.setScreen(this.game.mainMenuScreen);
   }
}
