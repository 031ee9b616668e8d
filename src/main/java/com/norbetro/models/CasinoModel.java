package com.norbetro.models;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * A table as the server sends it on joining: its id, the seats, and for a timed game the
 * milliseconds left in the current round, counted from when the table arrived.
 */
public class CasinoModel implements Serializable {
	private int _id;
	private PlayerModel[] _players;
	private long _timer;
	private transient long _arrived = System.currentTimeMillis();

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

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		_arrived = System.currentTimeMillis();
	}

	public long getTimer() {
		return Math.max(0, _timer - (System.currentTimeMillis() - _arrived));
	}
}
