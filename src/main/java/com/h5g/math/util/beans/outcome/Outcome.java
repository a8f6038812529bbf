/*
 * Base for every win kind, holding the credit value that SpinRecord sums.
 */
package com.h5g.math.util.beans.outcome;

public abstract class Outcome {
	private long creditsValue;

	public long getCreditsValue() {
		return creditsValue;
	}

	public void setCreditsValue(long creditsValue) {
		this.creditsValue = creditsValue;
	}
}
