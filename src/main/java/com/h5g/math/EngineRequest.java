/*
 * Bundles a bet with a gaffe, which may be null as Example passes it, for an engine's doSpin to
 * read.
 */
package com.h5g.math;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Gaffe;

public class EngineRequest {
	private Bet bet;
	private Gaffe gaffe;

	public EngineRequest(Bet bet, Gaffe gaffe) {
		this.bet = bet;
		this.gaffe = gaffe;
	}

	public Bet getBet() {
		return bet;
	}

	public Gaffe getGaffe() {
		return gaffe;
	}
}
