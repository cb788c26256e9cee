package com.ixmeto.timefixtim;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
	com.badlogic.gdx.math.i[] vertices;
	/**
	 * Raw list that starts empty; elements need casting when read back.
	 */
	public final List points = new ArrayList();
}
