/*
 * Ties a line win to its payline index and paytable entry; LinesEvaluation passes credits already
 * multiplied by the line bet.
 */
package com.h5g.math.util.beans.outcome;

import com.h5g.math.util.beans.EvalStruct;

public class LineOutcome extends Outcome {
	private int line;
	private EvalStruct eval;

	public LineOutcome(int line, EvalStruct eval, long creditsValue) {
		this.line = line;
		this.eval = eval;
		setCreditsValue(creditsValue);
	}

	public int getLine() {
		return line;
	}

	public EvalStruct getEval() {
		return eval;
	}
}
