package com.norbetro.actions;

/**
 * The server's answer at the roulette table. A round's result carries the number, the win, the
 * new balance and the hand id; a history message carries only the last numbers; a result-less
 * message carries only the balance the player holds at the server.
 */
public class MiniRouletteTimerResultAction extends Action {
	public int[] rouletteResult;
	public int[][] roulette;
	public double winAmt;
	public double totAmt;
	public double chips;
	public int handId;
	public boolean dropFlag;
	public String history;
	public boolean resultNull;

	public MiniRouletteTimerResultAction() {
		super(136, 0);
	}

	public int[] getRouletteResult() {
		return rouletteResult;
	}

	public int[][] getRoulette() {
		return roulette;
	}

	public double getWinAmt() {
		return winAmt;
	}

	public double getTotAmt() {
		return totAmt;
	}

	public double getChips() {
		return chips;
	}

	public int getHandId() {
		return handId;
	}

	public boolean getDropFlag() {
		return dropFlag;
	}

	public boolean hasHistory() {
		return history != null;
	}

	public String getHistory() {
		return history;
	}

	public boolean isResultNull() {
		return resultNull;
	}

	public void setResultNullFlag(boolean b) {
		resultNull = b;
	}
}
