package com.norbetro.actions;

import java.io.Serializable;

/**
 * A message between a table and the game server. id says what it is, target the seat it
 * concerns, guid the client that sent it.
 */
public class Action implements Serializable {
	private int _id;
	private int _target;
	private String _guid;

	public Action(int id, int target) {
		_id = id;
		_target = target;
	}

	public int getId() {
		return _id;
	}

	public int getTarget() {
		return _target;
	}

	public void setGuid(String guid) {
		_guid = guid;
	}

	public String toString() {
		return getClass().getSimpleName() + "[id=" + _id + ", target=" + _target + ", guid=" + _guid + "]";
	}
}
