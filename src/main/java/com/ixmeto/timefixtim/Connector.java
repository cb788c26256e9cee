/*
 * A per-frame block behavior that takes contacts and is reset once finished.
 */
package com.ixmeto.timefixtim;

public interface Connector {
	

	public void reset();
	public void update(float delta);
	boolean isFinished();
	void registerContact(Block blockA, Block blockB);
	
	
}
