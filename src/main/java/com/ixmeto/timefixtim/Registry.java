/*
 * Holds one public hash map of untyped entries.
 */
package com.ixmeto.timefixtim;

import java.util.HashMap;
import java.util.Map;

public class Registry {
	public final Map entries = new HashMap();
	
}
