/*
 * Carries one slot-table answer from the server as public fields that the client reads through
 * plain getters; only the three flag pairs have setters. Which fields are filled depends on the
 * kind of message: jackpotBroadcastFlag marks one carrying the jackpot, moveDetailsFlag one
 * carrying the last play in moveDetails, and resultNull one without a spin result. The three bonus
 * markers are strings holding "false" until set, so readers compare text, not booleans.
 */
package com.norbetro.actions;

import com.golconda.game.util.Card;

/**
 * The server's answer at the slot table: the 15 icons, the winning lines, scatters, the bonus
 * stages and the new balance. Two kinds carry less: the jackpot broadcast (only the jackpot) and
 * the result-less message (only the balance held at the server).
 */
public class RainForestResultAction extends Action {
	/**
	 * Icons of the spin; the tests expect 15 entries after every spin they check.
	 */
	public int[] resultIcons;
	public double winAmt;
	public double chips;
	public int handId;
	public int[] winNos;
	public int[] winLen;
	public int[] winIcon;
	public int[] winOrder;
	public double[] winLinesAmt;
	public String[] strWinOnpayBlink;
	public int numScatter;
	public double winScatter;
	public int[] posScatter;
	/**
	 * Holds the text "true" when the carpet bonus came; a test then expects four amounts in
	 * carpetBonus.
	 */
	public String carpetBonusFlag = "false";
	public double[] carpetBonus;
	public String genieStage = "false";
	public double[] genieBonus;
	public String monkeyStage = "false";
	public double[] monkeyBonus;
	public int freeSpins;
	public double freespinWin;
	public double globalJackpotWon;
	public double jackpotBroadcast;
	public boolean jackpotBroadcastFlag;
	/**
	 * Text of the last play, such as "totalBet=35"; the tests expect the client to keep that stake
	 * only when it is a multiple of 5 within the balance.
	 */
	public String moveDetails;
	public boolean moveDetailsFlag;
	public boolean resultNull;
	public Card cards;

	/**
	 * The only constructor, so every instance has the same id and target 0; the fields are filled
	 * in after construction.
	 */
	public RainForestResultAction() {
		super(136, 0);
	}

	public int[] getResultIcons() {
		return resultIcons;
	}

	public double getWinAmt() {
		return winAmt;
	}

	public double getChips() {
		return chips;
	}

	public int getHandId() {
		return handId;
	}

	public int[] getWinNos() {
		return winNos;
	}

	public int[] getWinLen() {
		return winLen;
	}

	public int[] getWinIcon() {
		return winIcon;
	}

	public int[] getWinOrder() {
		return winOrder;
	}

	public double[] getWinLinesAmt() {
		return winLinesAmt;
	}

	public String[] getStrWinOnpayBlink() {
		return strWinOnpayBlink;
	}

	public int getNumScatter() {
		return numScatter;
	}

	public double getWinScatter() {
		return winScatter;
	}

	public int[] getPosScatter() {
		return posScatter;
	}

	public String getCarpetBonusFlag() {
		return carpetBonusFlag;
	}

	public double[] getCarpetBonus() {
		return carpetBonus;
	}

	public String getGenieStage() {
		return genieStage;
	}

	public double[] getGenieBonus() {
		return genieBonus;
	}

	public String getMonkeyStage() {
		return monkeyStage;
	}

	public double[] getMonkeyBonus() {
		return monkeyBonus;
	}

	public int getFreeSpins() {
		return freeSpins;
	}

	public double getFreespinWin() {
		return freespinWin;
	}

	public double getGlobalJackpotWon() {
		return globalJackpotWon;
	}

	public double getJackpotBroadcast() {
		return jackpotBroadcast;
	}

	public boolean hasJackpotBroadcastFlag() {
		return jackpotBroadcastFlag;
	}

	public void setJackpotBroadcastFlag(boolean b) {
		jackpotBroadcastFlag = b;
	}

	public String getMoveDetails() {
		return moveDetails;
	}

	public boolean hasMoveDetails() {
		return moveDetailsFlag;
	}

	public void setMoveDetails(boolean b) {
		moveDetailsFlag = b;
	}

	public boolean isResultNull() {
		return resultNull;
	}

	public void setResultNullFlag(boolean b) {
		resultNull = b;
	}

	public Card getCards() {
		return cards;
	}
}
