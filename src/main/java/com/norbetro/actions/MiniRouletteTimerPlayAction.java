/*
 * Carries one round's total stake and a map from betting region number to the amount placed on it;
 * getMoveDetails reports only the total.
 */
package com.norbetro.actions;

import java.util.HashMap;

/**
 * The bets of one roulette round: betting region to amount.
 */
public class MiniRouletteTimerPlayAction extends Action {
	private double _bet;
	private HashMap<Integer, Double> _regions;

	public MiniRouletteTimerPlayAction(int id, int target, double bet, HashMap<Integer, Double> regions) {
		super(id, target);
		_bet = bet;
		_regions = regions;
	}

	public HashMap<Integer, Double> getBettingRegions() {
		return _regions;
	}

	public String getMoveDetails() {
		return "totalBet=" + _bet;
	}
}
