package com.norbetro.actions;

/**
 * The server's word that a hand was won; target is the winning seat, or -1 for none.
 */
public class WinAction extends Action {
	public WinAction(int id, int target) {
		super(id, target);
	}
}
