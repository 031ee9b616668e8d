package com.norbetro;

import com.norbetro.actions.Action;
import com.norbetro.models.CasinoModel;
import com.norbetro.models.PlayerModel;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * Base of the table models. The controller hands a model the paint, mouse and key events of its
 * table, and each server message to the handler of its kind; a game overrides the handlers of
 * the messages it plays.
 */
public abstract class ClientCasinoModel {
	public ClientCasinoController owner;
	public BottomPanel bottomPanel;
	public ClientPlayerController[] players;
	public PlayerModel playerModel;
	/** the table as the server sent it on joining */
	public CasinoModel lobbyTable;
	public int playerPos;
	private int handId;

	public ClientCasinoModel() {
	}

	public ClientCasinoModel(CasinoModel model) {
		lobbyTable = model;
	}

	public int getHandId() {
		return handId;
	}

	public void setHandId(int handId) {
		this.handId = handId;
	}

	public int getSittingPlayerCount() {
		int count = 0;
		for (int i = 0; i < players.length; i++) {
			if (players[i] != null && !players[i].isNullPlayer()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Empty seats are shown for the client's sex.
	 */
	public void updateNullPlayerSex(char clientSex) {
		for (int i = 0; i < players.length; i++) {
			if (players[i] != null && players[i].isNullPlayer()) {
				players[i].sex = clientSex;
			}
		}
	}

	public void repaintRectangles(Rectangle r1, Rectangle r2) {
		owner.repaint(r1);
		owner.repaint(r2);
	}

	/**
	 * The bets of the seats go to the pot; the table is drawn anew.
	 */
	public void moveAllBetsToCenterNow() {
		owner.repaint();
	}

	/**
	 * Leaves the table once the player asked to: the server is told and the window closed.
	 */
	public void checkLeftButtonsState() {
		if (bottomPanel.haveToLeave()) {
			bottomPanel._serverProxy.leaveTable(owner.clientRoom.getId());
			owner.clientRoom.closeRoom();
		}
	}

	public abstract void paint(JComponent c, Graphics g);

	public abstract void mouseMoved(int mouseX, int mouseY);

	public abstract void mouseClicked(int mouseX, int mouseY);

	public abstract void mousePressed(MouseEvent e);

	public abstract void keyPressed(KeyEvent e);

	public abstract void keyReleased(KeyEvent e);

	public abstract void keyTyped(KeyEvent e);

	/**
	 * Tears the table down when it is left.
	 */
	public abstract void clearWaitingList();

	public void doMiniRouletteTimer(Action action) {
	}

	public void doRainForest(Action action) {
	}

	public void doChatRecive(Action action) {
	}

	public void doBetting(Action action) {
	}

	public void doBettingWin(Action action) {
	}

	public void doLeave(Action action) {
	}
}
