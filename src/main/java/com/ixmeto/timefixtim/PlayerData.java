/*
 * Stores progress and per-level score entries for up to ten levels, with level numbers counted
 * from 1. getOrCreateCell and setCell create level records only when first needed. find and
 * getCount return null or 0 for a level that has no record. A level number outside 1 to 10 throws
 * ArrayIndexOutOfBoundsException.
 */
package com.ixmeto.timefixtim;

public class PlayerData
{
	int currentLevel=0, coins=0, lives=0, highestLevel=0;
	LevelRecord[] levels = new LevelRecord[10];
	
	public PlayerData()
	{
		// Only levels[0] is filled at construction, so a fresh save holds one level record.
		levels[0]=new LevelRecord();
	}
	
	public ScoreEntry getOrCreateCell(int levelNumber, int scoreNumber)
	{
		if (levels[levelNumber-1] != null)
		{
			if (levels[levelNumber-1].getEntry(scoreNumber) == null)
			{
				levels[levelNumber-1].setEntry(scoreNumber, new ScoreEntry());
			}
			return levels[levelNumber-1].getEntry(scoreNumber);
		}
		else
		{
			levels[levelNumber-1] = new LevelRecord();
			levels[levelNumber-1].setEntry(scoreNumber, new ScoreEntry());
			return levels[levelNumber-1].getEntry(scoreNumber);
		}
	}
	
	/**
	 * The entry at scoreNumber, or null while there is none.
	 */
	public ScoreEntry find(int levelNumber, int scoreNumber)
	{
		return levels[levelNumber-1] != null ? levels[levelNumber-1].getEntry(scoreNumber) : null;
	}
	
	public void setCell(int levelNumber, int scoreNumber, int time, int score)
	{
		ScoreEntry se = new ScoreEntry();
		se.setTime(time);
		se.setScore(score);
		if (levels[levelNumber-1] != null)
		{
			levels[levelNumber-1].setEntry(scoreNumber, se);
		}
		else
		{
			levels[levelNumber-1] = new LevelRecord();
			levels[levelNumber-1].setEntry(scoreNumber, se);
		}
	}
	
	public int getCount(int levelNumber)
	{
		if (levels[levelNumber-1] != null)
			return levels[levelNumber-1].getEntryCount();
		else
			return 0;
	}
	
	public int getLevelCount()
	{
		int v = 0;
		for (int i=0;i<levels.length;i++)
		{
			if (levels[i] == null)
			{
				// Returns the index before the first empty slot. With only levels[0] filled, slot
				// 1 is null and the result is 0; if no slot is null it stays 0.
				v = i - 1;
				break;
			}
		}
		return v;
	}
	
	public float getAverage(int levelNumber)
	{
		if (levels[levelNumber-1] != null)
			return levels[levelNumber-1].getAverage();
		else
			return 0.0f;
	}
}
