/*
 * Holds the number of stars earned for the level. StarRewardAction reads it to decide how many
 * stars to reveal and when to enable its panel.
 */
package com.ixmeto.timefixtim;

class StarCounter {
	final LevelHud owner;
	public int count = 0;
	public StarCounter(LevelHud owner, int count) {
		this.owner = owner;
		this.count = count;
	}
}
