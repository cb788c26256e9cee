/*
 * A LevelHud spawn entry: which block type, how many, and a timer value, all taken unchanged from
 * the constructor arguments.
 */
package com.ixmeto.timefixtim;

class SpawnRecord {
   final LevelHud parent;
   public int amount;
   public float timer;
   public BlockType target;

   public SpawnRecord(LevelHud parent, BlockType target, int amount, float timer) {
      this.parent = parent;
      this.amount = 0;
      this.timer = 0.0F;
      this.timer = timer;
      this.amount = amount;
      this.target = target;
   }
}
