package com.ixmeto.timefixtim;

/**
 * One level's saved result: its time, its score and the stars it earned. Written to the save
 * file by libGDX Json, so it keeps a no-argument constructor and plain fields.
 */
public class ScoreEntry
{
	int time = 0, score = 0, stars = 0;

	public void setTime(int time)
	{
		this.time = time;
	}

	public void setScore(int score)
	{
		this.score = score;
	}

	public int getStars()
	{
		return stars;
	}

	public void setStars(int stars)
	{
		this.stars = stars;
	}
}
