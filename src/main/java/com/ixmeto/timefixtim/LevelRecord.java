package com.ixmeto.timefixtim;

/**
 * One world's saved results: an entry per level, 1 to 15, and the bonus entry of its challenge,
 * which any level number of 0 or below stands for. A level's entry exists once it is unlocked, so
 * a new record holds level 1.
 */
public class LevelRecord
{
	ScoreEntry[] levels = new ScoreEntry[15];
	ScoreEntry bonus;

	public LevelRecord()
	{
		levels[0] = new ScoreEntry();
	}

	public ScoreEntry getEntry(int level)
	{
		return level > 0 ? levels[level-1] : bonus;
	}

	public void setEntry(int level, ScoreEntry entry)
	{
		if (level > 0)
			levels[level-1] = entry;
		else
			bonus = entry;
	}

	/**
	 * The number of unlocked levels.
	 */
	public int getEntryCount()
	{
		int count = 0;
		for (ScoreEntry entry : levels)
		{
			if (entry != null)
				count++;
		}
		return count;
	}

	/**
	 * The stars of all levels divided by the number of levels, so 3 means every level has 3 stars.
	 */
	public float getAverage()
	{
		float stars = 0;
		for (ScoreEntry entry : levels)
		{
			if (entry != null)
				stars += entry.getStars();
		}
		return stars / levels.length;
	}
}
