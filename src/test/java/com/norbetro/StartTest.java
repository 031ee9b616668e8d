package com.norbetro;

import static com.norbetro.Tables.*;
import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;

/**
 * The start class: joining the tables at the game server, and failing cleanly without one.
 */
public class StartTest {

	@After
	public void tearDown() throws Exception {
		closeAll();
		// The server is null until some test has started one.
		if (server != null) {
			server.close();
		}
	}

	@Test
	public void joiningOpensEachTableWithTheServersBalance() throws Exception {
		// The trap goes in before the client starts, because leaving the last table asks to end
		// the program.
		trapExit();
		// Seed 1, and every new player name starts with 750 chips.
		startServer(1, 750);
		ClientRoom roulette = open("bob", "MiniRouletteTimer", "RainForest");
		ClientRoom slots = room("RainForest");
		assertTrue(roulette.isShowing());
		assertTrue(slots.isShowing());
		assertEquals(ClientRoom.screenSize, roulette.getSize());
		assertNotEquals(roulette.getId(), slots.getId());
		// The last argument is the tolerance allowed when comparing the double balance.
		assertEquals(750, roulette.controller.model.players[0].getPlayerChips(), 0);
		assertEquals(750, slots.controller.model.players[0].getPlayerChips(), 0);
	}

	@Test
	public void withNoServerItSaysSoAndExits() throws Exception {
		// Binding port 0 and closing it right away gives a port that was just free, so no server
		// listens there.
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		// The client runs in a child JVM with this JVM's java and class path, so its exit code and
		// standard error can be read without ending the tests.
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), "-Dcasino.port=" + port, CasinoClient.class.getName(), "bob", "RainForest")
				.redirectErrorStream(false).start();
		// Reading standard error to its end also waits until the process closes it.
		String err = new BufferedReader(new InputStreamReader(p.getErrorStream())).lines().collect(Collectors.joining("\n"));
		assertEquals(1, p.waitFor());
		assertTrue(err, err.startsWith("No game server at localhost:" + port));
		// The message must be a single line, with nothing such as a stack trace after it.
		assertFalse(err.contains("\n"));
	}
}
