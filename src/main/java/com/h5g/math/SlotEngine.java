/*
 * Holds the symbol map, base and bonus reel strips, paylines, visible row count and of-a-kind cap
 * that a game subclass reads. Example sets them all before initializeEngine, and the tests show
 * table changes apply only after it runs again. Each engine owns one Rng, handed out by getRng.
 */
package com.h5g.math;

import com.h5g.math.util.Rng;

public abstract class SlotEngine {
	/**
	 * Indexed by strip symbol; each value is that symbol's type.
	 */
	private int[] symbols;
	private byte[][] reelStrips;
	private byte[][] bonusReelStrips;
	private int[][] paylines;
	private int numberOfStops;
	private int maxOfAKind;
	private Rng rng = new Rng();

	public abstract void initializeEngine();

	public abstract EngineResponse doSpin(EngineRequest request);

	/**
	 * Counts the base strips, so it throws until setReelStrips has run.
	 */
	public int getNumberOfReels() {
		return reelStrips.length;
	}

	public Rng getRng() {
		return rng;
	}

	public int[] getSymbols() {
		return symbols;
	}

	public byte[][] getReelStrips() {
		return reelStrips;
	}

	public byte[][] getBonusReelStrips() {
		return bonusReelStrips;
	}

	public int[][] getPaylines() {
		return paylines;
	}

	public int getNumberOfStops() {
		return numberOfStops;
	}

	public int getMaxOfAKind() {
		return maxOfAKind;
	}

	public void setSymbols(int[] symbols) {
		this.symbols = symbols;
	}

	public void setReelStrips(byte[][] reelStrips) {
		this.reelStrips = reelStrips;
	}

	public void setBonusReelStrips(byte[][] bonusReelStrips) {
		this.bonusReelStrips = bonusReelStrips;
	}

	public void setPaylines(int[][] paylines) {
		this.paylines = paylines;
	}

	public void setNumberOfStops(int numberOfStops) {
		this.numberOfStops = numberOfStops;
	}

	public void setMaxOfAKind(int maxOfAKind) {
		this.maxOfAKind = maxOfAKind;
	}
}
