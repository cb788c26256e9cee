package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import java.util.Iterator;

class ActorKeyListener extends InputListener {
   final MainMenuScreen screen;

   ActorKeyListener(MainMenuScreen screen) {
      super();
      this.screen = screen;
   }

   /**
    * Re-sends every key event to each actor of menuGroup in turn; always returns false.
    */
   @Override
   public boolean keyDown(InputEvent event, int keycode) {
      Iterator<Actor> iterator = ((Iterable<Actor>)this.screen.menuGroup.getChildren()).iterator();

      // pass the event on to every actor of the menu table
      while(iterator.hasNext()) {
         Actor actor = iterator.next();
         event.setTarget(actor);
         actor.notify(event, false);
      }

      return false;
   }
}
