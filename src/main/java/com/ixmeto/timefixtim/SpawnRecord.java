package com.ixmeto.timefixtim;

/**
 * Holds how many of target to spawn and the timer value for it.
 */
class SpawnRecord {
   final SpawnController parent;
   public int amount;
   public float timer;
   public SpawnTemplate target;

   public SpawnRecord(SpawnController parent, SpawnTemplate target, int amount, float timer) {
      this.parent = parent;
      this.amount = 0;
      this.timer = 0.0F;
      this.timer = timer;
      this.amount = amount;
      this.target = target;
   }
}
