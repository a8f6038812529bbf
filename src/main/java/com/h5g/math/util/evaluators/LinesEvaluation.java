/*
 * Precomputes the line win for every symbol combination into a six-dimension table, then pays each
 * payline by indexing that table with its symbols. Reels past numberOfReels get size 1 and index
 * 0. Entries keep only symbol and count, so evaluate needs the same pays the table was built from.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.outcome.LineOutcome;
import com.h5g.math.util.beans.outcome.Outcome;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinesEvaluation {
	public static EvalStruct[][][][][][] generatePaytable(int[] symbols, short[][] pays, int numberOfReels,
			int maxOfAKind) {
		int[] size = { 1, 1, 1, 1, 1, 1 };
		Arrays.fill(size, 0, numberOfReels, symbols.length);
		EvalStruct[][][][][][] paytable = (EvalStruct[][][][][][]) Array.newInstance(EvalStruct.class, size);
		// Capping at numberOfReels keeps the count out of the zero padding, which would match
		// symbol 0.
		fill(paytable, new int[6], 0, pays, Math.min(numberOfReels, maxOfAKind));
		return paytable;
	}

	private static void fill(Object[] table, int[] line, int reel, short[][] pays, int maxCount) {
		for (line[reel] = 0; line[reel] < table.length; line[reel]++) {
			if (reel < 5) {
				fill((Object[]) table[line[reel]], line, reel + 1, pays, maxCount);
				continue;
			}
			int count = 1;
			while (count < maxCount && line[count] == line[0]) {
				count++;
			}
			// Pay rows follow strip symbol index and columns follow count minus one; for symbols
			// 1, 1, 2 the count is 2, and a missing row or a zero pay leaves null.
			if (line[0] < pays.length && pays[line[0]][count - 1] > 0) {
				table[line[5]] = new EvalStruct(line[0], count);
			}
		}
	}

	public static List<Outcome> evaluate(byte[][] window, Bet bet, int[][] paylines,
			EvalStruct[][][][][][] paytable, short[][] pays) {
		List<Outcome> outcomes = new ArrayList<>();
		for (int line = 0; line < paylines.length; line++) {
			int[] s = new int[6];
			for (int reel = 0; reel < window.length; reel++) {
				s[reel] = window[reel][paylines[line][reel]];
			}
			EvalStruct eval = paytable[s[0]][s[1]][s[2]][s[3]][s[4]][s[5]];
			if (eval != null) {
				outcomes.add(new LineOutcome(line, eval,
						(long) pays[eval.getSymbol()][eval.getCount() - 1] * bet.getLineBet()));
			}
		}
		return outcomes;
	}
}
