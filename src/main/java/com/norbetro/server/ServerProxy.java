package com.norbetro.server;

import com.norbetro.ClientCasinoController;
import com.norbetro.actions.Action;
import com.norbetro.actions.TableServerAction;
import com.norbetro.models.CasinoModel;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * The client's link to the game server: Java objects both ways. The client sends its player's
 * name, then the name of each game it joins, each answered with the table; from then on a reader
 * thread hands every message of the server to the open tables.
 */
public class ServerProxy implements Runnable {
	static Logger _cat = Logger.getLogger(ServerProxy.class.getName());

	/** sex of the player: -1 unknown, 0 female, 1 male */
	public static int _gender = -1;
	private static ServerProxy _instance = null;

	/** the last play sent, "game^details" */
	public String lastMoveDetails;
	private Socket _socket;
	private ObjectOutputStream _out;
	private ObjectInputStream _in;
	/** messages that came before their table was open */
	private Vector<Object> _pending = new Vector<Object>();
	private Vector<ClientCasinoController> _tables = new Vector<ClientCasinoController>();

	private ServerProxy(Socket socket) throws IOException {
		_socket = socket;
		_out = new ObjectOutputStream(socket.getOutputStream());
		_out.flush();
		_in = new ObjectInputStream(socket.getInputStream());
	}

	/**
	 * Connects to the game server at host and port as the given player; the link becomes the
	 * client's one.
	 */
	public static ServerProxy connect(String host, int port, String player) throws IOException {
		ServerProxy proxy = new ServerProxy(new Socket(host, port));
		proxy.send(player);
		_instance = proxy;
		return proxy;
	}

	public static ServerProxy getInstance() {
		return _instance;
	}

	/**
	 * Joins the game's table and returns it as the server sent it.
	 */
	public CasinoModel joinTable(String game) throws IOException, ClassNotFoundException {
		send(game);
		while (true) {
			Object o = _in.readObject();
			if (o instanceof CasinoModel) {
				return (CasinoModel)o;
			}
			_pending.add(o);
		}
	}

	/**
	 * The table receives the server's messages from now on.
	 */
	public void addTable(ClientCasinoController table) {
		_tables.add(table);
	}

	/**
	 * Starts handing the server's messages to the tables.
	 */
	public void start() {
		Thread t = new Thread(this, "server link");
		t.setDaemon(true);
		t.start();
	}

	public void run() {
		try {
			while (true) {
				Object o = _pending.isEmpty() ? _in.readObject() : _pending.remove(0);
				_cat.debug("Received " + o);
				for (ClientCasinoController table : _tables.toArray(new ClientCasinoController[0])) {
					table.handle((Action)o);
				}
			}
		} catch (Exception e) {
			_cat.error("Server link closed", e);
		}
	}

	public synchronized void send(Object o) {
		try {
			_out.writeObject(o);
			_out.reset();
			_out.flush();
		} catch (IOException e) {
			_cat.error("Cannot send " + o, e);
		}
	}

	/**
	 * Tells the server the player left the table; it gets no more messages.
	 */
	public void leaveTable(int id) {
		send(new TableServerAction(303, id));
		for (ClientCasinoController table : _tables.toArray(new ClientCasinoController[0])) {
			if (table.clientRoom.getId() == id) {
				_tables.remove(table);
			}
		}
	}
}
