package com.norbetro.actions;

/**
 * The last move made at the table; target is the seat that made it.
 */
public class LastMoveAction extends Action {
	public LastMoveAction(int id, int target) {
		super(id, target);
	}
}
