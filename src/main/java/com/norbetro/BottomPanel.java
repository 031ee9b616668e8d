package com.norbetro;

import com.norbetro.actions.Action;
import com.norbetro.actions.BetRequestAction;
import com.norbetro.server.ServerProxy;

import org.apache.log4j.Logger;

/**
 * The table's bet and server state: the stake on the table, last round's stake, the slot stake,
 * and the link the table's requests go through.
 */
public class BottomPanel {
	static Logger _cat = Logger.getLogger(BottomPanel.class.getName());

	public double currentBet = 0;
	public double tempCurrentBet = 0;
	public double currentBet3 = 0;
	/** the client's id, sent with each request */
	public String guid;
	public ServerProxy _serverProxy;
	public ClientCasinoController clientCasinoController;
	/** set once the player asked to leave */
	boolean leave = false;

	public BottomPanel(ServerProxy proxy, String guid) {
		_serverProxy = proxy;
		this.guid = guid;
	}

	public void tableProxySendToServer(Action action) {
		_serverProxy.send(action);
	}

	public boolean haveToLeave() {
		return leave;
	}

	public void updatePlayerState(int state) {
		_cat.debug("Player state " + state);
	}

	public void getBetRequest(BetRequestAction brq) {
		_cat.info("Bet request " + brq);
	}

	public void requestAnswer(BetRequestAction brq) {
		_cat.info("Request answered " + brq);
	}

	public void cardShowButton() {
		_cat.debug("Cards may be shown");
	}

	public void appendChat(String chat) {
		_cat.info("Chat: " + chat);
	}
}
