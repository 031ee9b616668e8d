package com.norbetro.actions;

/**
 * A seat's move at the table itself; 303 leaves it.
 */
public class TableServerAction extends Action {
	public TableServerAction(int id, int target) {
		super(id, target);
	}
}
