package com.ixmeto.timefixtim;

public class ProgressMath {
   // position of value between min and max, clamped to 0..1
   public static float clampedRatio(float min, float value, float max) {
      // Example: min 10, value 15, max 20 gives 0.5; 25 gives 1.
      return Math.max(Math.min((value - min) / (max - min), 1.0F), 0.0F);
   }
}
