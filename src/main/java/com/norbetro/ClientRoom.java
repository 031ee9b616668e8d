package com.norbetro;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * The window of one table, sized to the screen. Closing it leaves the table; the program ends
 * when its last table is closed.
 */
public class ClientRoom extends JFrame {
	public static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	/** the size the tables' layout is drawn for */
	public static Dimension frameSize = new Dimension(1000, 581);
	static Vector<ClientRoom> _rooms = new Vector<ClientRoom>();

	private int _id;
	String game;
	ClientCasinoController controller;

	public ClientRoom(String game, int id) {
		super(game);
		this.game = game;
		_id = id;
		controller = new ClientCasinoController(this);
		setContentPane(controller);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				controller.tryExit();
			}
		});
		_rooms.add(this);
	}

	/**
	 * The table's id at the server.
	 */
	public int getId() {
		return _id;
	}

	/**
	 * Players waiting for a seat: the tables keep no waiting list.
	 */
	public int getWaiterCount() {
		return 0;
	}

	/**
	 * Sizes the window and sets the scale the skin draws the layout at.
	 */
	public void resizeAllComponents(Dimension size, RoomSkin skin) {
		setSize(size);
		skin.setScale(size);
	}

	public void closeRoom() {
		controller.model.clearWaitingList();
		dispose();
		_rooms.remove(this);
		if (_rooms.isEmpty()) {
			System.exit(0);
		}
	}
}
