/*
 * Counts cells of a symbol type anywhere in the window and turns that count into free spins or
 * credits, reading each award table by count capped at its last entry.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.ScatterOutcome;

import java.util.ArrayList;
import java.util.List;

public class ScattersEvaluation {
	public static List<Outcome> evaluateBonus(byte[][] window, int[] symbols, int bonusSymbolType,
			int[] bonusSpinAwards) {
		int count = count(window, symbols, bonusSymbolType);
		// Four bonus cells with {0, 6} read index 1 for 6 spins; with {0, 6, 0}, index 2 gives 0
		// and an empty list.
		int award = bonusSpinAwards[Math.min(count, bonusSpinAwards.length - 1)];
		return (award > 0) ? List.of(new ScatterOutcome(bonusSymbolType, count, 0, award)) : List.of();
	}

	// An outcome even paying 0: the game collects the types seen.
	public static List<Outcome> evaluate(byte[][] window, Bet bet, int[] symbols, int[] scatterTypes,
			short[][] scatterPays) {
		List<Outcome> outcomes = new ArrayList<>();
		for (int i = 0; i < scatterTypes.length; i++) {
			int count = count(window, symbols, scatterTypes[i]);
			if (count > 0) {
				// The pay multiplies the total bet, not the line bet.
				short pay = scatterPays[i][Math.min(count, scatterPays[i].length - 1)];
				outcomes.add(new ScatterOutcome(scatterTypes[i], count, pay * bet.getTotalBet(), 0));
			}
		}
		return outcomes;
	}

	private static int count(byte[][] window, int[] symbols, int type) {
		int count = 0;
		for (byte[] reel : window) {
			for (byte symbol : reel) {
				count += (symbols[symbol] == type) ? 1 : 0;
			}
		}
		return count;
	}
}
