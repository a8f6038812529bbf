/*
 * Names a line win by its leading strip symbol and by how many reels in a row, from the left,
 * carry it.
 */
package com.h5g.math.util.beans;

public class EvalStruct {
	private int symbol;
	private int count;

	public EvalStruct(int symbol, int count) {
		this.symbol = symbol;
		this.count = count;
	}

	public int getSymbol() {
		return symbol;
	}

	public int getCount() {
		return count;
	}
}
