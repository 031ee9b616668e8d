package com.norbetro.actions;

/**
 * A seat's bet, sent when the player acts on a bet request.
 */
public class BettingAction extends Action {
	private double _bet;
	private boolean _allIn;

	public BettingAction(int id, int target, double bet, boolean isAllIn) {
		super(id, target);
		_bet = bet;
		_allIn = isAllIn;
	}
}
