package com.ixmeto.timefixtim;

// executable action
public interface Action {
	/**
	 * Takes no arguments and returns nothing; all work is side effects.
	 */
	public void execute();
}
