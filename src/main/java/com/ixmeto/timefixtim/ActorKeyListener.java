package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.b_2;
import java.util.Iterator;

class ActorKeyListener extends com.badlogic.gdx.f.a.h {
   final MainMenuScreen screen;

   ActorKeyListener(MainMenuScreen screen) {
      super();
      this.screen = screen;
   }

   /**
    * Re-sends every key event to each actor of menuTable in turn; always returns false.
    */
   @Override
   public boolean b(com.badlogic.gdx.f.a.f event, int keycode) {
      Iterator<b_2> iterator = ((Iterable<b_2>)this.screen.menuTable.F()).iterator();

      // pass the event on to every actor of the menu table
      while(iterator.hasNext()) {
         b_2 actor = iterator.next();
         event.a(actor);
         actor.a(event, false);
      }

      return false;
   }
}
