/*
 * Carries forced results: base stops, a base replacement, per-free-spin stops and replacements,
 * and a pick string. ReelStops wraps stops with floorMod, so 10 and -8 on an 8-symbol strip become
 * 2 and 0. A null bonus array, or one with no entry for a spin, falls back to a random draw.
 */
package com.h5g.math.util.beans;

public class Gaffe {
	private int[] baseStops;
	private byte[] replacement;
	private int[][] bonusStops;
	private byte[][] bonusReplacements;
	private String bonusOption;

	public int[] getBaseStops() {
		return baseStops;
	}

	public byte[] getReplacement() {
		return replacement;
	}

	public int[][] getBonusStops() {
		return bonusStops;
	}

	public byte[][] getBonusReplacements() {
		return bonusReplacements;
	}

	public String getBonusOption() {
		return bonusOption;
	}

	public void setBaseStops(int[] baseStops) {
		this.baseStops = baseStops;
	}

	public void setReplacement(byte[] replacement) {
		this.replacement = replacement;
	}

	public void setBonusStops(int[][] bonusStops) {
		this.bonusStops = bonusStops;
	}

	public void setBonusReplacements(byte[][] bonusReplacements) {
		this.bonusReplacements = bonusReplacements;
	}

	public void setBonusOption(String bonusOption) {
		this.bonusOption = bonusOption;
	}
}
