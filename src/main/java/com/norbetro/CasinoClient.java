package com.norbetro;

import com.norbetro.models.CasinoModel;
import com.norbetro.server.ServerProxy;

import java.io.IOException;

/**
 * Starts the client: CasinoClient player table... where a table is MiniRouletteTimer or
 * RainForest. The game server is the one of the settings casino.host and casino.port, by default
 * port 7777 of this machine.
 */
public class CasinoClient {

	public static void main(String[] args) throws Exception {
		String host = System.getProperty("casino.host", "localhost");
		int port = Integer.getInteger("casino.port", 7777);
		if (args.length < 2) {
			System.err.println("usage: CasinoClient player MiniRouletteTimer|RainForest...");
			System.exit(1);
		}
		ServerProxy proxy = null;
		try {
			proxy = ServerProxy.connect(host, port, args[0]);
		} catch (IOException e) {
			System.err.println("No game server at " + host + ":" + port + " (" + e.getMessage() + ")");
			System.exit(1);
		}
		for (int i = 1; i < args.length; i++) {
			openTable(proxy, args[0], args[i]);
		}
		proxy.start();
	}

	/**
	 * Joins the game's table and opens its window.
	 */
	static ClientRoom openTable(ServerProxy proxy, String player, String game) throws Exception {
		CasinoModel table = proxy.joinTable(game);
		ClientRoom room = new ClientRoom(game, table.getId());
		ClientCasinoController owner = room.controller;
		BottomPanel bottomPanel = new BottomPanel(proxy, player);
		bottomPanel.clientCasinoController = owner;
		if (game.equals("RainForest")) {
			owner.model = new ClientRainForestModel(table, new RainForestRoomSkin(), owner, bottomPanel);
		} else {
			owner.model = new ClientMiniRouletteTimerModel(table, new MiniRouletteTimerRoomSkin(), owner, bottomPanel);
		}
		proxy.addTable(owner);
		room.setVisible(true);
		owner.requestFocusInWindow();
		return room;
	}
}
