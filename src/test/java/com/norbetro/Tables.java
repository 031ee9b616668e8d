package com.norbetro;

import com.norbetro.actions.RainForestPlayAction;
import com.norbetro.models.CasinoModel;
import com.norbetro.stubs.GameServer;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import static org.junit.Assert.fail;

/**
 * Runs the client as its start class does against the stand-in game server, and gives a test the
 * user's mouse and keys on a table's window.
 */
class Tables {
	static GameServer server;
	/** exit codes the client asked for */
	static Vector<Integer> exits = new Vector<Integer>();

	static void startServer(long seed, double balance) throws Exception {
		server = new GameServer(0, seed, balance);
		server.start();
	}

	/**
	 * Opens the tables for the player from the start class; returns the first one's window.
	 */
	static ClientRoom open(String player, String... tables) throws Exception {
		System.setProperty("casino.port", "" + server.getPort());
		String[] args = new String[tables.length + 1];
		args[0] = player;
		System.arraycopy(tables, 0, args, 1, tables.length);
		CasinoClient.main(args);
		return room(tables[0]);
	}

	static ClientRoom room(String game) {
		for (ClientRoom room : ClientRoom._rooms.toArray(new ClientRoom[0])) {
			if (room.game.equals(game)) {
				return room;
			}
		}
		return null;
	}

	/**
	 * The client's System.exit is recorded instead of ending the tests.
	 */
	static void trapExit() {
		exits.clear();
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			public void checkExit(int status) {
				exits.add(status);
				throw new SecurityException("exit " + status);
			}
		});
	}

	/**
	 * Leaves every open table, closes the message boxes, and waits for the tables' threads to end.
	 */
	static void closeAll() throws Exception {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog) {
				w.dispose();
			}
		}
		for (final ClientRoom room : ClientRoom._rooms.toArray(new ClientRoom[0])) {
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					try {
						room.controller.tryExit();
					} catch (SecurityException e) {
						// the last table asked to end the program
					}
				}
			});
		}
		System.setSecurityManager(null);
		Thread.sleep(1500);
	}

	/** a point of the 1000 x 581 layout on the screen */
	static Point at(int x, int y) {
		return new Point((int)(x * (ClientRoom.screenSize.width / 1000.0)), (int)(y * (ClientRoom.screenSize.height / 581.0)));
	}

	static void click(ClientRoom room, int x, int y) throws Exception {
		click(room, x, y, MouseEvent.BUTTON1);
	}

	/**
	 * Presses, releases and clicks the mouse button at the layout point, as the window does.
	 */
	static void click(final ClientRoom room, int x, int y, final int button) throws Exception {
		final Point p = at(x, y);
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				Component c = room.controller;
				long t = System.currentTimeMillis();
				int down = button == MouseEvent.BUTTON1 ? MouseEvent.BUTTON1_DOWN_MASK : MouseEvent.BUTTON3_DOWN_MASK;
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, t, down, p.x, p.y, 1, button == MouseEvent.BUTTON3, button));
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, t, 0, p.x, p.y, 1, false, button));
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, t, 0, p.x, p.y, 1, false, button));
			}
		});
		idle();
	}

	static void move(final ClientRoom room, int x, int y) throws Exception {
		final Point p = at(x, y);
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				Component c = room.controller;
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0, p.x, p.y, 0, false));
			}
		});
		idle();
	}

	static void key(final ClientRoom room, final int code) throws Exception {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				Component c = room.controller;
				c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED));
			}
		});
		idle();
	}

	/**
	 * Waits until the events so far were handled; a message box shown meanwhile stays open.
	 */
	static void idle() throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	/**
	 * The text of the message box that shows within 5 s, which is then closed with OK; null when
	 * none shows.
	 */
	static String message() throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && ((JDialog)w).getContentPane().getComponent(0) instanceof JOptionPane) {
					final JOptionPane pane = (JOptionPane)((JDialog)w).getContentPane().getComponent(0);
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							pane.setValue(JOptionPane.OK_OPTION);
						}
					});
					idle();
					return String.valueOf(pane.getMessage());
				}
			}
			Thread.sleep(100);
		}
		return null;
	}

	interface Check {
		boolean holds() throws Exception;
	}

	static void waitFor(String what, long ms, Check condition) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			Thread.sleep(5);
		}
	}

	/**
	 * Points the setting browser.command at a script that writes the address it is given to the
	 * returned file.
	 */
	static File browserLog() throws Exception {
		File log = File.createTempFile("browser", ".log");
		File browser = File.createTempFile("browser", ".sh");
		Files.writeString(browser.toPath(), "#!/bin/sh\necho \"$1\" > " + log + "\n");
		browser.setExecutable(true);
		System.setProperty("browser.command", browser.getPath());
		return log;
	}

	/**
	 * Spins the slot for the player from a second client, whose link the caller closes.
	 */
	static Socket spinElsewhere(String player, double stake) throws Exception {
		Socket other = new Socket("localhost", server.getPort());
		ObjectOutputStream out = new ObjectOutputStream(other.getOutputStream());
		out.writeObject(player);
		out.writeObject("RainForest");
		out.writeObject(new RainForestPlayAction(135, stake, 2, 1, 0, null));
		out.flush();
		new ObjectInputStream(other.getInputStream()).readObject();
		return other;
	}

	/**
	 * The player's balance at the server, as a second client joining sees it.
	 */
	static double serverBalance(String player) throws Exception {
		Socket s = new Socket("localhost", server.getPort());
		try {
			ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
			out.flush();
			ObjectInputStream in = new ObjectInputStream(s.getInputStream());
			out.writeObject(player);
			out.writeObject("MiniRouletteTimer");
			out.flush();
			return ((CasinoModel)in.readObject()).getPlayers()[0].getChips();
		} finally {
			s.close();
		}
	}
}
