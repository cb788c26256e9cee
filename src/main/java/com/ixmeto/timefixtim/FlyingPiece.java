/*
 * One stop of the intro's camera tour. start records where the camera is and how far the target
 * (x, y) lies; update moves the camera toward the target at speed units per second, then holds
 * there for duration seconds before clearing alive. It writes to IntroScreen's shared cursor,
 * cursorTarget and camera, and IntroScreen runs one piece at a time.
 */
package com.ixmeto.timefixtim;

class FlyingPiece {
   final IntroScreen intro;
   boolean alive;
   float x;
   float y;
   float speed;
   float duration;
   float startX;
   float startY;
   private float travelled;
   private float totalDistance;
   private boolean arrived;
   private float time;
   private boolean isFinal;

   public FlyingPiece(IntroScreen intro, float x, float y, float speed, float duration, boolean isFinal) {
      this.intro = intro;
      this.alive = true;
      this.x = 0.0F;
      this.y = 0.0F;
      this.speed = 0.0F;
      this.duration = 0.0F;
      this.startX = 0.0F;
      this.startY = 0.0F;
      this.travelled = 0.0F;
      this.totalDistance = 0.0F;
      this.arrived = false;
      this.time = 0.0F;
      this.isFinal = false;
      this.x = x;
      this.y = y;
      this.speed = speed;
      this.duration = duration;
      this.isFinal = isFinal;
   }

   public void start(float fromX, float fromY) {
      // The piece flagged final starts the intro music when it begins.
      if(this.isFinal) {
         this.intro.assets.introMusic.play();
      }

      // startX/startY keep the camera's starting point; totalDistance runs from it to (x, y).
      this.startX = fromX;
      this.startY = fromY;
      this.intro.cursorTarget.set(this.x, this.y);
      this.totalDistance = this.intro.cursorTarget.dst(fromX, fromY);
   }

   public void update(float delta) {
      if(!this.arrived) {
         this.intro.cursor.set(this.x, this.y);
         // Direction runs from the start point to the target, not from the current camera
         // position, so it stays fixed during travel.
         this.intro.cursor.sub(this.startX, this.startY).nor();
         this.intro.cursor.scl(this.speed);
         this.intro.cursor.scl(delta);
         this.travelled += this.intro.cursor.dst(0.0F, 0.0F);
         this.intro.camera.position.add(this.intro.cursor.x, this.intro.cursor.y, 0.0F);
         // Arrival comes at once for speed 0 or a target of (0, 0), otherwise once travelled
         // reaches the distance: 860 units at 1800 per second takes about 0.48 seconds.
         if(this.speed == 0.0F || this.x == 0.0F && this.y == 0.0F || this.travelled >= this.totalDistance) {
            this.arrived = true;
            // Snapping to the exact target removes any overshoot from the last step.
            this.intro.camera.position.set(this.x, this.y, 0.0F);
         }
      } else {
         // Once arrived, the piece holds until duration seconds have passed.
         this.time += delta;
         if(this.time >= this.duration) {
            this.alive = false;
         }
      }

   }
}
