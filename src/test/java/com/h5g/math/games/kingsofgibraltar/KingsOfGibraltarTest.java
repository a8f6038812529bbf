/*
 * Plays the Example game through gaffed spins and checks windows, credits, free spins and picks,
 * and also checks the paytable, scatter and replacement helpers directly. JUnit builds a new
 * instance per test, so each test gets a fresh game and setPays in one test leaves the rest alone.
 */
package com.h5g.math.games.kingsofgibraltar;

import static org.junit.Assert.*;

import com.h5g.math.EngineRequest;
import com.h5g.math.util.beans.*;
import com.h5g.math.util.beans.outcome.*;
import com.h5g.math.util.evaluators.*;
import com.h5g.math.util.logic.Replacement;

import java.util.*;

import org.junit.Test;

public class KingsOfGibraltarTest {
	/**
	 * These base stops put symbol 4, type 1, on every reel's middle row.
	 */
	private static final int[] BONUS = { 2, 2, 0 };
	private static final int[][] FIRST = { { 0, 0, 0 } };
	private final KingsOfGibraltar game = Example.game();

	private List<SpinRecord> spin(int[] stops, byte[] replacement, int[][] bonusStops, String picks) {
		Gaffe gaffe = new Gaffe();
		gaffe.setBaseStops(stops);
		gaffe.setReplacement(replacement);
		gaffe.setBonusStops(bonusStops);
		gaffe.setBonusReplacements(new byte[][] { { 1, 1, 1 } });
		gaffe.setBonusOption(picks);
		return game.doSpin(new EngineRequest(new Bet(1, 5), gaffe)).getSpins();
	}

	private SpinRecord base() {
		return spin(new int[] { 7, 0, 0 }, new byte[] { 1, 1, 1 }, null, null).get(0);
	}

	private static Outcome last(SpinRecord spin) {
		return spin.getWins().get(spin.getWins().size() - 1);
	}

	@Test
	public void baseSpinPaysItsLines() {
		SpinRecord spin = base();
		assertArrayEquals(new byte[][] { { 2, 1, 1 }, { 2, 1, 1 }, { 3, 4, 1 } }, spin.getVisibleWindow());
		assertEquals(18, spin.getCreditsWon());
	}

	@Test
	public void newPaysTakeEffectAfterInitializeEngine() {
		game.setPays(new short[][] { { 0, 0, 0 }, { 0, 3, 30 } });
		game.initializeEngine();
		// Symbol 2 loses its pay row, so the same window pays 3 + 30 + 3.
		assertEquals(36, base().getCreditsWon());
	}

	@Test
	public void paytableRules() {
		EvalStruct[][][][][][] table = LinesEvaluation.generatePaytable(game.getSymbols(),
				new short[][] { { 0, 0 }, { 1, 2 } }, 3, 2);
		// 1, 2, 1 pays one of symbol 1; 1, 1, 1 stops at the cap of 2; symbol 2 has no row, and
		// symbol 0 pays 0.
		assertEquals(1, table[1][2][1][0][0][0].getCount());
		assertEquals(2, table[1][1][1][0][0][0].getCount());
		assertNull(table[2][2][2][0][0][0]);
		assertNull(table[0][0][0][0][0][0]);
	}

	@Test
	public void perturbedReelDrawsOnlyWeightedSymbols() {
		short[][][] perturbs = { { { 0, 0, 4, 1 }, null, {} }, {} };
		for (int i = 0; i < 50; i++) {
			// Weights 1 and 0 always pick {1, 2, 3}; reel 0 redraws 2 or 3, while reel 1's null
			// and reel 2's empty list keep 2 and 3.
			byte[] drawn = Replacement.randomReplacement(game.getRng(), 3, game.getSchemas(), perturbs, List.of(1, 0));
			assertTrue(drawn[0] >= 2 && drawn[1] == 2 && drawn[2] == 3);
		}
	}

	@Test
	public void bonusSymbolsAwardFreeSpins() {
		List<SpinRecord> spins = spin(BONUS, null, FIRST, null);
		// Three type-1 cells read bonusSpinAwards[3] = 3, giving one base record and three free
		// ones; stops 0, 0, 0 show one symbol 4 and award nothing.
		assertEquals(4, spins.size());
		assertTrue(spins.get(1).isBonus() && spins.get(3).isBonus());
		assertEquals(5, last(spins.get(1)).getCreditsValue());
		assertEquals(1, spin(new int[3], null, null, null).size());
	}

	@Test
	public void scatterRules() {
		byte[][] window = { { 4, 4, 5 }, { 4, 5, 1 }, { 4, 5, 5 } };
		int[] symbols = game.getSymbols();
		List<Outcome> bonus = ScattersEvaluation.evaluateBonus(window, symbols, 1, new int[] { 0, 6 });
		assertEquals(6, ((ScatterOutcome) bonus.get(0)).getSpinsWon());
		assertEquals(List.of(), ScattersEvaluation.evaluateBonus(window, symbols, 1, new int[] { 0, 6, 0 }));
		List<Outcome> scatters = ScattersEvaluation.evaluate(window, new Bet(1, 5), symbols, new int[] { 2, 3 },
				new short[][] { { 0, 2, 0, 9, 0 }, { 1 } });
		// Type 2 counts 4 and reads column 4, paying 0 yet still reported; type 3 counts 0, so {1}
		// is never read.
		assertEquals(0, scatters.get(0).getCreditsValue());
	}

	@Test
	public void pickGameFollowsTheLastFreeSpinOnceAllAreCollected() {
		List<SpinRecord> spins = spin(BONUS, null, FIRST, "1,3,2");
		long won = spins.get(1).getCreditsWon() + spins.get(2).getCreditsWon() + spins.get(3).getCreditsWon();
		// Picks 2, -2, 5: multiplier 3, pick money 35.
		assertEquals(won * 2 + 105, last(spins.get(3)).getCreditsValue() * 3);
		int[][] crownOnly = { { 0, 5, 6 }, { 0, 5, 6 }, { 0, 5, 6 } };
		// Every free spin shows symbol 5 but no symbol 6, and the last outcome is then not a pick.
		assertFalse(last(spin(BONUS, null, crownOnly, "1").get(3)) instanceof PickBonusOutcome);
	}

	@Test
	public void gaffeForcesEachPart() {
		List<SpinRecord> spins = spin(BONUS, new byte[] { 2, 2, 2 }, FIRST, null);
		assertEquals(2, spins.get(0).getVisibleWindow()[2][2]);
		assertArrayEquals(FIRST[0], spins.get(1).getStops());
		// Bonus reel 1 at stop 0 shows 1, 6, 0, and the forced {1, 1, 1} turns the 0 into 1.
		assertArrayEquals(new byte[] { 1, 6, 1 }, spins.get(1).getVisibleWindow()[1]);
	}

	@Test
	public void gaffeRules() {
		// Stops 10, 10, -8 wrap to BONUS; the pick string mixes a non-number, an out-of-range 9
		// and a repeated 1.
		List<SpinRecord> spins = spin(new int[] { 10, 10, -8 }, null, FIRST, "x,9,1,1");
		assertArrayEquals(BONUS, spins.get(0).getStops());
		assertEquals(3, Arrays.stream(((PickBonusOutcome) last(spins.get(3))).getPicks()).filter(p -> p >= 0 && p < 5).distinct().count());
	}
}
