/*
 * Draws a uniform int in [0, limit) from SecureRandom; limit must be positive, or nextInt throws.
 */
package com.h5g.math.util;

import java.security.SecureRandom;

public class Rng extends SecureRandom {
	public int nextRangeLimitedInt(int limit) {
		return nextInt(limit);
	}
}
