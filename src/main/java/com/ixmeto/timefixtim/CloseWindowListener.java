package com.ixmeto.timefixtim;

class CloseWindowListener extends com.badlogic.gdx.f.a.c.d {
   final MainMenuScreen screen;
   private final boolean clearsHud;
   private final com.badlogic.gdx.f.a.b.ah window;

   CloseWindowListener(MainMenuScreen screen, boolean clearsHud, com.badlogic.gdx.f.a.b.ah window) {
      super();
      this.screen = screen;
      this.clearsHud = clearsHud;
      this.window = window;
   }

   /**
    * The close sound always plays; mainMenuMusic is called only when clearsHud is true, before the
    * window calls.
    */
   @Override
   public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
      this.screen.assets.playSound("closeLvlSlctWin").a();
      if(this.clearsHud) {
         this.screen.assets.mainMenuMusic.a();
      }

      this.window.e();
      this.window.a();
   }
}
