/*
 * Records a counted symbol type, how many cells showed it, its credits and its free spins;
 * SpinRecord sums spinsWon only from this class, so only it can trigger free spins.
 */
package com.h5g.math.util.beans.outcome;

public class ScatterOutcome extends Outcome {
	private int winningType;
	private int count;
	private int spinsWon;

	public ScatterOutcome(int winningType, int count, long creditsValue, int spinsWon) {
		this.winningType = winningType;
		this.count = count;
		this.spinsWon = spinsWon;
		setCreditsValue(creditsValue);
	}

	public int getWinningType() {
		return winningType;
	}

	public int getCount() {
		return count;
	}

	public int getSpinsWon() {
		return spinsWon;
	}
}
