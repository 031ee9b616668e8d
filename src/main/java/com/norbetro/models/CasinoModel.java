package com.norbetro.models;

import java.io.Serializable;

/**
 * A table as the server sends it on joining: its id, the seats, and for a timed game the
 * milliseconds left in the current round.
 */
public class CasinoModel implements Serializable {
	private int _id;
	private PlayerModel[] _players;
	private long _timer;

	public CasinoModel(int id, PlayerModel[] players, long timer) {
		_id = id;
		_players = players;
		_timer = timer;
	}

	public int getId() {
		return _id;
	}

	public PlayerModel[] getPlayers() {
		return _players;
	}

	public int getPlayerCapacity() {
		return _players.length;
	}

	public long getTimer() {
		return _timer;
	}
}
