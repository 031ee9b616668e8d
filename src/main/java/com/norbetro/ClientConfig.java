package com.norbetro;

/**
 * Client-wide settings the tables share.
 */
public class ClientConfig {
	/** size of the screen the tables are maximised to */
	public static int MAXIMISED_SCREEN_WIDTH;
	public static int MAXIMISED_SCREEN_HEIGHT;
}
