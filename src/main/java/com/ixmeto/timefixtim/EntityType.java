/*
 * Collision filter presets. Masks are bit sums of categories: BASIC_ENTITY mask 7 meets all three;
 * EXPLOSION_OBJECT mask 5 skips other explosions; WALL mask 3 skips walls.
 */
package com.ixmeto.timefixtim;

public enum EntityType {
   BASIC_ENTITY((short)1, (short)7, (short)0),
   EXPLOSION_OBJECT((short)2, (short)5, (short)0),
   WALL((short)4, (short)3, (short)0);

   public short categoryBits;
   public short maskBits;
   public short groupIndex;

   private EntityType(short categoryBits, short maskBits, short groupIndex) {
      this.categoryBits = categoryBits;
      this.maskBits = maskBits;
      this.groupIndex = groupIndex;
   }
}
