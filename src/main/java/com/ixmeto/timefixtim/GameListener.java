/*
 * Callbacks the game raises toward its host for start, messages, pause and finish.
 */
package com.ixmeto.timefixtim;

public interface GameListener
{
	public void onStart();
	public void onMessage(String message);
	public void onPause();
	public void onFinish();
}
