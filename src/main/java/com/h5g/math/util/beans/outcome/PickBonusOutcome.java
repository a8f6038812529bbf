/*
 * Holds pick positions into options and the option values; its credits stay 0 until
 * setCreditsValue is called.
 */
package com.h5g.math.util.beans.outcome;

public class PickBonusOutcome extends Outcome {
	private int[] picks;
	private int[] options;

	public PickBonusOutcome(int[] picks, int[] options) {
		this.picks = picks;
		this.options = options;
	}

	public int[] getPicks() {
		return picks;
	}

	public int[] getOptions() {
		return options;
	}
}
