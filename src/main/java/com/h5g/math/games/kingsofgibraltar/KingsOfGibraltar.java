/*
 * Plays one slot round and returns every spin it produced. The base spin takes reel stops and a
 * symbol replacement from the gaffe when one is given, otherwise at random, builds the visible
 * window, applies the replacement, and scores line wins and the bonus-trigger scatter. If the
 * bonus triggers, each awarded free spin uses the bonus reels, bonus pays and collection-symbol
 * scatters, and records which collection symbols have appeared. On the final free spin, if every
 * collection symbol has appeared, a pick game multiplies the free-spin winnings and adds pick
 * money. initializeEngine must run after the setters and before doSpin, because it builds both
 * line paytables from the configured pays.
 */
package com.h5g.math.games.kingsofgibraltar;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.PickBonusOutcome;
import com.h5g.math.util.beans.outcome.ScatterOutcome;
import com.h5g.math.util.evaluators.LinesEvaluation;
import com.h5g.math.util.evaluators.ScattersEvaluation;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.Replacement;
import com.h5g.math.util.logic.VisibleWindow;

import java.util.ArrayList;
import java.util.List;

public class KingsOfGibraltar extends SlotEngine {
	private short[][] pays;
	private short[][] bonusPays;
	private short[][] scatterPays;
	private byte[][] schemas;
	private short[][][] perturbs;
	private ArrayList<Integer> schemaWeights;
	private ArrayList<Integer> bonusSchemaWeights;
	private int bonusSymbolType;
	private int blankSymbolIndex;
	private int numPicks;
	private int startingMultiplier;
	private int[] bonusSpinAwards;
	private int[] pickGameOptions;
	private int[] bonusCollectionSymbols;
	/**
	 * Line lookup tables built by initializeEngine; they stay null until it runs, and calling a
	 * setter later does not rebuild them.
	 */
	private EvalStruct[][][][][][] paytable;
	private EvalStruct[][][][][][] bonusPaytable;

	public void initializeEngine() {
		paytable = LinesEvaluation.generatePaytable(getSymbols(), getPays(), getNumberOfReels(), getMaxOfAKind());
		bonusPaytable = LinesEvaluation.generatePaytable(getSymbols(), getBonusPays(), getNumberOfReels(),
				getMaxOfAKind());
	}

	public EngineResponse doSpin(EngineRequest request) {
		EngineResponse response = new EngineResponse();
		int[] stops = (request.getGaffe() != null) ? ReelStops.gaffeBaseStops(request.getGaffe(), getReelStrips())
				: ReelStops.randomStops(getRng(), getNumberOfReels(), getReelStrips());
		// The base spin draws a random replacement with perturbs, unlike the free spins, which use
		// only the bonus schema weights.
		byte[] replacement = (request.getGaffe() != null && request.getGaffe().getReplacement() != null)
				? request.getGaffe().getReplacement()
				: Replacement.randomReplacement(getRng(), getNumberOfReels(), getSchemas(), getPerturbs(),
						getSchemaWeights());
		byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(stops, getReelStrips(), getNumberOfReels(),
				getNumberOfStops());
		// Runs before evaluation so that the line and scatter checks see the window after
		// replacement.
		Replacement.performReplacement(visibleWindow, replacement, getBlankSymbolIndex());
		SpinRecord baseSpin = new SpinRecord(stops, replacement);
		baseSpin.setVisibleWindow(visibleWindow);
		baseSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), getPaylines(), paytable,
				getPays()));
		baseSpin.addOutcomes(ScattersEvaluation.evaluateBonus(visibleWindow, getSymbols(), getBonusSymbolType(),
				getBonusSpinAwards()));
		response.addSpin(baseSpin);
		// The trigger flag and the spin count both come from the bonus scatter outcome added just
		// above.
		if (baseSpin.bonusTriggered()) {
			// One flag per collection symbol, kept across all free spins of this round, so a
			// symbol seen on any spin counts.
			boolean[] bonusState = new boolean[getBonusCollectionSymbols().length];
			// Sum of the credits won on each free spin so far, including the current one; the pick
			// payout scales it.
			long cumulativeBonusMoney = 0;
			for (int spin = 0; spin < baseSpin.getSpinsWon(); spin++) {
				// Gaffed bonus stops and replacements are looked up by free-spin index and are
				// also given the RNG.
				stops = (request.getGaffe() != null)
						? ReelStops.gaffeBonusStops(request.getGaffe(), getBonusReelStrips(), spin, getRng(),
								getNumberOfReels())
						: ReelStops.randomStops(getRng(), getNumberOfReels(), getBonusReelStrips());
				replacement = (request.getGaffe() != null)
						? Replacement.gaffeBonusReplacement(request.getGaffe(), spin, getRng(), getNumberOfReels(),
								getSchemas(), getBonusSchemaWeights())
						: Replacement.randomReplacement(getRng(), getNumberOfReels(), getSchemas(),
								getBonusSchemaWeights());
				visibleWindow = VisibleWindow.generateVisibleWindow(stops, getBonusReelStrips(), getNumberOfReels(),
						getNumberOfStops());
				Replacement.performReplacement(visibleWindow, replacement, getBlankSymbolIndex());
				SpinRecord bonusSpin = new SpinRecord(stops, replacement);
				bonusSpin.setIsBonus();
				bonusSpin.setVisibleWindow(visibleWindow);
				bonusSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), getPaylines(),
						bonusPaytable, getBonusPays()));
				bonusSpin.addOutcomes(ScattersEvaluation.evaluate(visibleWindow, request.getBet(), getSymbols(),
						getBonusCollectionSymbols(), getScatterPays()));
				// Added before the pick outcome is attached, so the pick award is not counted in
				// its own base.
				cumulativeBonusMoney += bonusSpin.getCreditsWon();
				for (Outcome outcome : bonusSpin.getWins()) {
					if (outcome instanceof ScatterOutcome) {
						ScatterOutcome thisOutcome = (ScatterOutcome) outcome;
						// Stops at the first matching entry, so when a symbol is listed twice only
						// its first flag is ever set and the later flag stays false.
						for (int i = 0; i < getBonusCollectionSymbols().length; i++) {
							if (thisOutcome.getWinningType() == getBonusCollectionSymbols()[i]) {
								bonusState[i] = true;
								break;
							}
						}
					}
				}
				// With no collection symbols the loop leaves this true, so the pick game would run
				// on every triggered bonus.
				boolean allSpecialSymbolsCollected = true;
				for (boolean collected : bonusState) {
					allSpecialSymbolsCollected &= collected;
				}
				// Collection is only checked on the last free spin; completing the set earlier
				// still waits until then.
				if (allSpecialSymbolsCollected && spin == baseSpin.getSpinsWon() - 1) {
					/* Cycle the picks */
					int[] gaffedPicks = null;
					if (request.getGaffe() != null && request.getGaffe().getBonusOption() != null) {
						// The bonus option is a comma-separated list of pick indices, and
						// non-integer entries are dropped, e.g. "2,x,5" gives picks 2 then 5.
						String[] split = request.getGaffe().getBonusOption().split(",");
						List<Integer> gaffedIndices = new ArrayList<>();
						for (String s : split) {
							if (isInteger(s)) {
								gaffedIndices.add(Integer.parseInt(s));
							}
						}
						gaffedPicks = new int[gaffedIndices.size()];
						for (int i = 0; i < gaffedPicks.length; i++) {
							gaffedPicks[i] = gaffedIndices.get(i);
						}
					}
					int multiplier = getStartingMultiplier();
					long pickMoney = 0;
					int[] pickedList = new int[getNumPicks()];
					boolean[] pickedState = new boolean[getPickGameOptions().length];
					int currentPick;
					for (int pick = 0; pick < pickedList.length; pick++) {
						/* Verify the gaffe is valid */
						if (gaffedPicks == null || pick >= gaffedPicks.length
								|| gaffedPicks[pick] < 0
								|| gaffedPicks[pick] >= getPickGameOptions().length
								|| pickedState[gaffedPicks[pick]]) {
							do {
								currentPick = getRng().nextRangeLimitedInt(getPickGameOptions().length);
							} while (pickedState[currentPick]);
						} else {
							currentPick = gaffedPicks[pick];
						}
						pickedList[pick] = currentPick;
						pickedState[currentPick] = true;
						// A negative option raises the multiplier by its size and a non-negative
						// one pays that amount times the total bet; e.g. starting multiplier 1,
						// picks -2 and 5 at total bet 10 give multiplier 3 and pick money 50.
						if (getPickGameOptions()[currentPick] < 0) {
							multiplier += Math.abs(getPickGameOptions()[currentPick]);
						} else {
							pickMoney += getPickGameOptions()[currentPick] * request.getBet().getTotalBet();
						}
					}
					PickBonusOutcome pickBonus = new PickBonusOutcome(pickedList, getPickGameOptions());
					// The free-spin credits were already won once, so only the extra (multiplier -
					// 1) share is added, while pick money gets the full multiplier; e.g. 200
					// cumulative, multiplier 3, pick money 50 gives 400 + 150 = 550.
					pickBonus.setCreditsValue(cumulativeBonusMoney * (multiplier - 1) + pickMoney * multiplier);
					bonusSpin.addOutcome(pickBonus);
				}
				response.addSpin(bonusSpin);
			}
		}
		return response;
	}

	/**
	 * True only when Integer.parseInt accepts the text, so surrounding spaces fail: "2, 3" keeps
	 * only 2.
	 */
	private static boolean isInteger(String s) {
		try {
			Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}

	public short[][] getPays() {
		return pays;
	}

	public short[][] getBonusPays() {
		return bonusPays;
	}

	public byte[][] getSchemas() {
		return schemas;
	}

	public short[][][] getPerturbs() {
		return perturbs;
	}

	public ArrayList<Integer> getSchemaWeights() {
		return schemaWeights;
	}

	public ArrayList<Integer> getBonusSchemaWeights() {
		return bonusSchemaWeights;
	}

	public int getBonusSymbolType() {
		return bonusSymbolType;
	}

	public int getBlankSymbolIndex() {
		return blankSymbolIndex;
	}

	public int getNumPicks() {
		return numPicks;
	}

	public int[] getBonusSpinAwards() {
		return bonusSpinAwards;
	}

	public int[] getPickGameOptions() {
		return pickGameOptions;
	}

	public short[][] getScatterPays() {
		return scatterPays;
	}

	public int[] getBonusCollectionSymbols() {
		return bonusCollectionSymbols;
	}

	public int getStartingMultiplier() {
		return startingMultiplier;
	}

	/**
	 * Setters store the given arrays and lists as they are; changing the pays after
	 * initializeEngine leaves the built paytables unchanged.
	 */
	public void setPays(short[][] pays) {
		this.pays = pays;
	}

	public void setBonusPays(short[][] bonusPays) {
		this.bonusPays = bonusPays;
	}

	public void setSchemas(byte[][] schemas) {
		this.schemas = schemas;
	}

	public void setPerturbs(short[][][] perturbs) {
		this.perturbs = perturbs;
	}

	public void setSchemaWeights(ArrayList<Integer> schemaWeights) {
		this.schemaWeights = schemaWeights;
	}

	public void setBonusSchemaWeights(ArrayList<Integer> bonusSchemaWeights) {
		this.bonusSchemaWeights = bonusSchemaWeights;
	}

	public void setBonusSymbolType(int bonusSymbolType) {
		this.bonusSymbolType = bonusSymbolType;
	}

	public void setBlankSymbolIndex(int blankSymbolIndex) {
		this.blankSymbolIndex = blankSymbolIndex;
	}

	public void setNumPicks(int numPicks) {
		this.numPicks = numPicks;
	}

	public void setBonusSpinAwards(int[] bonusSpinAwards) {
		this.bonusSpinAwards = bonusSpinAwards;
	}

	public void setPickGameOptions(int[] pickGameOptions) {
		this.pickGameOptions = pickGameOptions;
	}

	public void setScatterPays(short[][] scatterPays) {
		this.scatterPays = scatterPays;
	}

	public void setBonusCollectionSymbols(int[] bonusCollectionSymbols) {
		this.bonusCollectionSymbols = bonusCollectionSymbols;
	}

	public void setStartingMultiplier(int startingMultiplier) {
		this.startingMultiplier = startingMultiplier;
	}
}
