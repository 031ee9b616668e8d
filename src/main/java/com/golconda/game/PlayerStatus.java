package com.golconda.game;

/**
 * Flags of a player's state at a table.
 */
public class PlayerStatus {
	public static final int ACTIVE = 1;
	/** no player in the seat */
	public static final int NULL = 128;

	public static boolean isActive(int state) {
		return (state & ACTIVE) != 0;
	}
}
