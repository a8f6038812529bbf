/*
 * Gives each reel the strip index its window starts from, either drawn uniformly or taken from a
 * gaffe.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.Rng;
import com.h5g.math.util.beans.Gaffe;

public class ReelStops {
	public static int[] randomStops(Rng rng, int numberOfReels, byte[][] reelStrips) {
		int[] stops = new int[numberOfReels];
		for (int reel = 0; reel < numberOfReels; reel++) {
			stops[reel] = rng.nextRangeLimitedInt(reelStrips[reel].length);
		}
		return stops;
	}

	public static int[] gaffeBaseStops(Gaffe gaffe, byte[][] reelStrips) {
		return wrap(gaffe.getBaseStops(), reelStrips);
	}

	public static int[] gaffeBonusStops(Gaffe gaffe, byte[][] bonusReelStrips, int spin, Rng rng,
			int numberOfReels) {
		int[][] bonusStops = gaffe.getBonusStops();
		// A null array, a spin index past its end or a null entry falls back to a random draw on
		// the bonus strips.
		if (bonusStops == null || spin >= bonusStops.length || bonusStops[spin] == null) {
			return randomStops(rng, numberOfReels, bonusReelStrips);
		}
		return wrap(bonusStops[spin], bonusReelStrips);
	}

	private static int[] wrap(int[] gaffeStops, byte[][] reelStrips) {
		// Sized by strip count, so the gaffe array needs a value per reel and any extra values are
		// ignored.
		int[] stops = new int[reelStrips.length];
		for (int reel = 0; reel < stops.length; reel++) {
			stops[reel] = Math.floorMod(gaffeStops[reel], reelStrips[reel].length);
		}
		return stops;
	}
}
