package com.norbetro.actions;

/**
 * The server asks a seat to act; the id says which request.
 */
public class BetRequestAction extends Action {
	public BetRequestAction(int id, int target) {
		super(id, target);
	}
}
