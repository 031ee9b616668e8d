/*
 * Holds one seat's player as sent with the table by the server; it travels serialized inside the
 * table, and only state and balance can change after construction.
 */
package com.norbetro.models;

import java.io.Serializable;

/**
 * A player at a table: name, sex ('M', 'F' or ' '), state flags and balance.
 */
public class PlayerModel implements Serializable {
	private String _name;
	private char _sex;
	/**
	 * Stays 0 until setState is called.
	 */
	private int _state;
	private double _chips;
	private boolean _maxMode;

	public PlayerModel(String name, char sex, double chips) {
		_name = name;
		_sex = sex;
		_chips = chips;
	}

	public String getName() {
		return _name;
	}

	public char getSex() {
		return _sex;
	}

	public int getState() {
		return _state;
	}

	public void setState(int state) {
		_state = state;
	}

	public double getChips() {
		return _chips;
	}

	public void setChips(double chips) {
		_chips = chips;
	}

	public void set_maxMode(boolean maxMode) {
		_maxMode = maxMode;
	}
}
