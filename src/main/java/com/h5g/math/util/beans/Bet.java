/*
 * Holds a per-line stake and a line count; getTotalBet multiplies in long, so Bet(1, 5) gives 5
 * without int overflow.
 */
package com.h5g.math.util.beans;

public class Bet {
	private int lineBet;
	private int lines;

	public Bet(int lineBet, int lines) {
		this.lineBet = lineBet;
		this.lines = lines;
	}

	public int getLineBet() {
		return lineBet;
	}

	public long getTotalBet() {
		return (long) lineBet * lines;
	}
}
