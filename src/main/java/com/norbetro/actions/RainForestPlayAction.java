package com.norbetro.actions;

/**
 * A request of the slot table. type: 0 spin, 1 collect, 3 free spin, 5 monkey stage, 7 genie
 * stage. Every pay line plays, so the line setup is not sent.
 */
public class RainForestPlayAction extends Action {
	private double _bet;
	private int _type;

	public RainForestPlayAction(int id, double bet, int betOnLines, int coins, int type, int[] lines) {
		super(id, 0);
		_bet = bet;
		_type = type;
	}

	public double getBet() {
		return _bet;
	}

	public int getType() {
		return _type;
	}

	public String getMoveDetails() {
		return "totalBet=" + (int)_bet;
	}
}
