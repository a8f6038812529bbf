/*
 * Picks the symbols that fill blank cells, one per reel, from a weighted schema draw that can be
 * redrawn per reel, or from a gaffe, and writes them into a window in place.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.Rng;
import com.h5g.math.util.beans.Gaffe;

import java.util.Arrays;
import java.util.List;
import java.util.function.IntUnaryOperator;
import java.util.stream.IntStream;

public class Replacement {
	public static byte[] randomReplacement(Rng rng, int numberOfReels, byte[][] schemas,
			List<Integer> schemaWeights) {
		// copyOf gives a fresh array, cut or zero-padded to the reel count.
		return Arrays.copyOf(schemas[draw(rng, schemaWeights.size(), schemaWeights::get)], numberOfReels);
	}

	public static byte[] randomReplacement(Rng rng, int numberOfReels, byte[][] schemas, short[][][] perturbs,
			List<Integer> schemaWeights) {
		int schema = draw(rng, schemaWeights.size(), schemaWeights::get);
		byte[] replacement = Arrays.copyOf(schemas[schema], numberOfReels);
		for (int reel = 0; reel < numberOfReels; reel++) {
			// Needs an entry per reel; a null or empty list keeps the schema symbol, otherwise the
			// drawn weight index becomes the symbol.
			short[] weights = perturbs[schema][reel];
			if (weights != null && weights.length > 0) {
				replacement[reel] = (byte) draw(rng, weights.length, k -> weights[k]);
			}
		}
		return replacement;
	}

	public static byte[] gaffeBonusReplacement(Gaffe gaffe, int spin, Rng rng, int numberOfReels,
			byte[][] schemas, List<Integer> schemaWeights) {
		byte[][] replacements = gaffe.getBonusReplacements();
		if (replacements == null || spin >= replacements.length || replacements[spin] == null) {
			return randomReplacement(rng, numberOfReels, schemas, schemaWeights);
		}
		return replacements[spin];
	}

	public static void performReplacement(byte[][] window, byte[] replacement, int blankSymbolIndex) {
		for (int reel = 0; reel < window.length; reel++) {
			for (int row = 0; row < window[reel].length; row++) {
				if (window[reel][row] == blankSymbolIndex) {
					window[reel][row] = replacement[reel];
				}
			}
		}
	}

	private static int draw(Rng rng, int size, IntUnaryOperator weight) {
		// Weighted pick: a value below the weight total is walked down until it falls inside one
		// weight. For {3, 1}, values 0 to 2 give 0 and 3 gives 1; zero weights are never picked,
		// and a zero total makes nextInt throw.
		int value = rng.nextRangeLimitedInt(IntStream.range(0, size).map(weight).sum());
		int index = 0;
		while (value >= weight.applyAsInt(index)) {
			value -= weight.applyAsInt(index++);
		}
		return index;
	}
}
