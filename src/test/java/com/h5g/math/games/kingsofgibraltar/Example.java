/*
 * Builds a small three-reel, three-row KingsOfGibraltar with every table set, then plays one
 * request and prints each spin's stops, window, credits and outcomes.
 */
package com.h5g.math.games.kingsofgibraltar;

import com.h5g.math.EngineRequest;
import com.h5g.math.util.beans.*;
import com.h5g.math.util.beans.outcome.*;

import java.util.*;

/**
 * Stands in for the game server.
 */
public class Example {
	static KingsOfGibraltar game() {
		KingsOfGibraltar game = new KingsOfGibraltar();
		// Strip indices 0 to 3 are type 0; 4, 5 and 6 are types 1, 2 and 3.
		game.setSymbols(new int[] { 0, 0, 0, 0, 1, 2, 3 });
		game.setReelStrips(new byte[][] { { 1, 0, 2, 4, 3, 0, 1, 2 }, { 2, 0, 1, 4, 3, 1, 0, 3 },
				{ 3, 4, 0, 1, 2, 0, 3, 1 } });
		game.setBonusReelStrips(new byte[][] { { 5, 1, 0, 2, 6, 3, 0, 1 }, { 1, 6, 0, 3, 5, 2, 0, 1 },
				{ 2, 0, 5, 1, 3, 6, 0, 2 } });
		game.setPaylines(new int[][] { { 1, 1, 1 }, { 0, 0, 0 }, { 2, 2, 2 }, { 0, 1, 2 }, { 2, 1, 0 } });
		game.setNumberOfStops(3);
		game.setMaxOfAKind(3);
		// Rows follow strip symbol index and columns count minus one, so three of symbol 1 pay 10
		// times the line bet.
		game.setPays(new short[][] { { 0, 0, 0 }, { 0, 2, 10 }, { 0, 4, 20 }, { 0, 8, 40 } });
		game.setBonusPays(new short[][] { { 0, 0, 0 }, { 0, 4, 20 }, { 0, 8, 40 }, { 0, 16, 80 } });
		game.setScatterPays(new short[][] { { 0, 0, 2, 10 }, { 0, 1, 3, 20 } });
		game.setSchemas(new byte[][] { { 1, 2, 3 }, { 3, 3, 3 } });
		// Schema {1, 2, 3} is drawn three times in four.
		game.setSchemaWeights(new ArrayList<>(List.of(3, 1)));
		game.setBonusSchemaWeights(new ArrayList<>(List.of(1, 1)));
		// Set per schema and reel; null or empty keeps the schema symbol, and {0, 1, 1, 1} draws
		// 1, 2 or 3 evenly.
		game.setPerturbs(new short[][][] { { { 0, 1, 1, 1 }, null, {} }, { {}, {}, { 0, 0, 2, 1 } } });
		game.setBonusSymbolType(1);
		// Read by type-1 count, capped at index 3, so three such cells give 3 free spins.
		game.setBonusSpinAwards(new int[] { 0, 0, 0, 3 });
		game.setBonusCollectionSymbols(new int[] { 2, 3 });
		game.setPickGameOptions(new int[] { -1, 2, 5, -2, 10 });
		game.setNumPicks(3);
		game.setStartingMultiplier(1);
		game.initializeEngine();
		return game;
	}

	public static void main(String[] args) {
		KingsOfGibraltar game = game();
		Gaffe gaffe = null;
		if (args.length > 0) {
			gaffe = new Gaffe();
			// Arguments become base stops, wrapped onto each strip.
			gaffe.setBaseStops(Arrays.stream(args).mapToInt(Integer::parseInt).toArray());
		}
		for (SpinRecord spin : game.doSpin(new EngineRequest(new Bet(1, 5), gaffe)).getSpins()) {
			System.out.println((spin.isBonus() ? "bonus" : "base") + " stops " + Arrays.toString(spin.getStops())
					+ ", reels " + Arrays.deepToString(spin.getVisibleWindow()) + ", credits " + spin.getCreditsWon());
			for (Outcome outcome : spin.getWins()) {
				System.out.println("  " + ((outcome instanceof LineOutcome l) ? "line " + l.getLine()
						: outcome.getClass().getSimpleName()) + ": " + outcome.getCreditsValue());
			}
		}
	}
}
