/*
 * Records one base or free spin: its stops, visible window, a bonus flag and its outcomes in the
 * order added. getCreditsWon sums every outcome's credits, while getSpinsWon sums only
 * ScatterOutcome awards, and bonusTriggered is true when that sum is positive.
 */
package com.h5g.math.util.beans;

import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.ScatterOutcome;

import java.util.ArrayList;
import java.util.List;

public class SpinRecord {
	private int[] stops;
	private byte[][] visibleWindow;
	private boolean bonus;
	private List<Outcome> wins = new ArrayList<>();

	public SpinRecord(int[] stops, byte[] replacement) {
		this.stops = stops;
	}

	public void addOutcome(Outcome outcome) {
		wins.add(outcome);
	}

	public void addOutcomes(List<Outcome> outcomes) {
		wins.addAll(outcomes);
	}

	public long getCreditsWon() {
		return wins.stream().mapToLong(Outcome::getCreditsValue).sum();
	}

	/**
	 * Line and pick outcomes are skipped, so scatters awarding 3 and 0 spins give 3.
	 */
	public int getSpinsWon() {
		return wins.stream().filter(o -> o instanceof ScatterOutcome).mapToInt(o -> ((ScatterOutcome) o).getSpinsWon())
				.sum();
	}

	public boolean bonusTriggered() {
		return getSpinsWon() > 0;
	}

	public int[] getStops() {
		return stops;
	}

	public byte[][] getVisibleWindow() {
		return visibleWindow;
	}

	public void setVisibleWindow(byte[][] visibleWindow) {
		this.visibleWindow = visibleWindow;
	}

	public boolean isBonus() {
		return bonus;
	}

	public void setIsBonus() {
		bonus = true;
	}

	public List<Outcome> getWins() {
		return wins;
	}
}
