package com.norbetro.stubs;

import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.log4j.Logger;

import com.norbetro.MiniRouletteTimerRoomSkin;
import com.norbetro.actions.MiniRouletteTimerPlayAction;
import com.norbetro.actions.MiniRouletteTimerResultAction;
import com.norbetro.actions.RainForestPlayAction;
import com.norbetro.actions.RainForestResultAction;
import com.norbetro.actions.TableServerAction;
import com.norbetro.models.CasinoModel;
import com.norbetro.models.PlayerModel;

/**
 * Stands in for the game server: a plain TCP host speaking Java serialization that runs the
 * mini roulette (one round a minute) and the slot for any number of clients. A player's balance
 * is kept per name and shared by all of that name's tables and connections.
 */
public class GameServer {
	static Logger _cat = Logger.getLogger(GameServer.class.getName());

	static final String ROULETTE = "MiniRouletteTimer", SLOT = "RainForest";
	/** a round lasts ROUND_MS and is answered at its end; a SPIN in its last LATE_MS comes back dropped */
	static final long ROUND_MS = 60000, LATE_MS = 2000;
	static final double JACKPOT_START = 1000;
	static final int DEAL = 0, FREESPIN = 3, MONKEYSTAGE = 5, GENIESTAGE = 7;
	static final int WILD = 0, FAIRY = 1, SCATTER = 15, NINE = 16;
	/** slot icon codes and their draw weights; each feature comes about once in ten spins */
	static final int[] ICONS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 16, 15};
	static final int[] WEIGHTS = {35, 75, 90, 90, 90, 90, 90, 90, 90, 90, 90, 75};
	static final int WEIGHT_SUM = Arrays.stream(WEIGHTS).sum();

	/** positions of each pay line, reel 1 to 5 */
	static final int[][] LINES = {
		{5, 6, 7, 8, 9}, {0, 1, 2, 3, 4}, {10, 11, 12, 13, 14}, {0, 6, 12, 8, 4}, {10, 6, 2, 8, 14},
		{0, 1, 7, 3, 4}, {10, 11, 7, 13, 14}, {5, 11, 12, 13, 9}, {5, 1, 2, 3, 9}, {5, 1, 7, 3, 9},
		{5, 11, 7, 13, 9}, {0, 6, 2, 8, 4}, {10, 6, 12, 8, 14}, {5, 6, 2, 8, 9}, {5, 6, 12, 8, 9},
		{0, 6, 7, 8, 4}, {10, 6, 7, 8, 14}, {0, 6, 12, 13, 14}, {10, 6, 2, 3, 4}, {0, 11, 2, 13, 4},
		{10, 1, 12, 3, 14}, {0, 11, 12, 13, 4}, {10, 1, 2, 3, 14}, {0, 1, 12, 3, 4}, {10, 11, 2, 13, 14},
		{0, 11, 7, 3, 14}, {10, 1, 7, 13, 4}, {5, 1, 12, 8, 14}, {0, 11, 7, 13, 9}, {10, 6, 2, 3, 9}};

	/** what the server keeps per player name */
	static class Player {
		double balance;
		double lastStake = -1;
		int freeLeft;
		/** freeGrantWin: the win of the spin that granted the free spins, still to be taken after them */
		double freeTotal, freeGrantWin, pendingMonkey;
		boolean genieOpen;
		RainForestResultAction lastDeal;

		Player(double balance) {
			this.balance = balance;
		}
	}

	record Table(int id, boolean slot, Conn conn) {
	}

	/** a SPIN held until the end of its round; late ones come back dropped */
	record Bet(Table table, Map<Integer, Double> regions, long round, boolean late) {
	}

	class Conn implements Runnable {
		final Socket socket;
		final Object lock = new Object();
		ObjectOutputStream out;
		String name;
		final List<Table> tables = new ArrayList<Table>();

		Conn(Socket s) {
			socket = s;
		}

		void send(Object o) {
			synchronized (lock) {
				try {
					out.writeObject(o);
					out.reset();
					out.flush();
				} catch (IOException e) {
					_cat.debug("write to " + name + " failed: " + e);
					quiet(socket);
				}
			}
		}

		public void run() {
			synchronized (GameServer.this) {
				conns.add(this);
			}
			try {
				if (!running) {
					return;
				}
				out = new ObjectOutputStream(socket.getOutputStream());
				out.flush();
				ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
				Object first = in.readObject();
				if (!(first instanceof String)) {
					return;
				}
				synchronized (GameServer.this) {
					name = (String)first;
					player(name);
				}
				_cat.info("player " + name + " connected");
				while (running) {
					handle(this, in.readObject());
				}
			} catch (Exception e) {
				_cat.debug("connection of " + name + " ended: " + e);
			} finally {
				drop(this);
			}
		}
	}

	private final int _port;
	private final double _startBalance;
	private final Random _slotRandom, _wheelRandom;
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final List<Conn> conns = new ArrayList<Conn>();
	private final List<Bet> held = new ArrayList<Bet>();
	private final LinkedList<Integer> history = new LinkedList<Integer>();
	private ServerSocket _server;
	private Thread _roundThread;
	private volatile boolean running;
	private long _start;
	private int nextTable = 1, nextHand = 100;
	private double jackpot = JACKPOT_START;

	public GameServer(int port, long seed, double balance) {
		_port = port;
		_startBalance = balance;
		_slotRandom = new Random(seed);
		_wheelRandom = new Random(seed + 1);
	}

	public void start() throws IOException {
		_server = new ServerSocket(_port);
		_start = System.currentTimeMillis();
		running = true;
		daemon(this::acceptLoop, "game-server-accept");
		_roundThread = daemon(this::roundLoop, "game-server-rounds");
	}

	static Thread daemon(Runnable r, String name) {
		Thread t = new Thread(r, name);
		t.setDaemon(true);
		t.start();
		return t;
	}

	public int getPort() {
		return _server == null ? _port : _server.getLocalPort();
	}

	public void close() {
		running = false;
		quiet(_server);
		if (_roundThread != null) {
			_roundThread.interrupt();
		}
		synchronized (this) {
			conns.forEach(c -> quiet(c.socket));
		}
	}

	static void quiet(Closeable c) {
		try {
			if (c != null) {
				c.close();
			}
		} catch (IOException e) {
			// closing anyway
		}
	}

	void acceptLoop() {
		while (running) {
			try {
				daemon(new Conn(_server.accept()), "game-server-conn");
			} catch (IOException e) {
				if (running) {
					_cat.warn("accept failed: " + e);
				}
			}
		}
	}

	void roundLoop() {
		for (long k = 1; running; k++) {
			try {
				Thread.sleep(Math.max(0, _start + k * ROUND_MS - System.currentTimeMillis()));
			} catch (InterruptedException e) {
				return;
			}
			endRound(k);
		}
	}

	synchronized Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(_startBalance));
	}

	synchronized void drop(Conn c) {
		held.removeIf(b -> b.table().conn() == c);
		c.tables.clear();
		conns.remove(c);
		quiet(c.socket);
	}

	synchronized void handle(Conn c, Object o) {
		if (o instanceof String) {
			join(c, (String)o);
		} else if (o instanceof TableServerAction && ((TableServerAction)o).getId() == 303) {
			int id = ((TableServerAction)o).getTarget();
			held.removeIf(b -> b.table().conn() == c && b.table().id() == id);
			c.tables.removeIf(t -> t.id() == id);
		} else if (o instanceof MiniRouletteTimerPlayAction) {
			Table t = table(c, false);
			if (t != null) {
				long now = System.currentTimeMillis(), round = (now - _start) / ROUND_MS + 1;
				Map<Integer, Double> regions = ((MiniRouletteTimerPlayAction)o).getBettingRegions();
				held.add(new Bet(t, regions == null ? new HashMap<Integer, Double>() : regions, round,
						_start + round * ROUND_MS - now <= LATE_MS));
			}
		} else if (o instanceof RainForestPlayAction) {
			Table t = table(c, true);
			if (t != null) {
				slot(t, (RainForestPlayAction)o);
			}
		} else {
			_cat.debug("ignored " + o);
		}
	}

	static Table table(Conn c, boolean slot) {
		return c.tables.stream().filter(t -> t.slot() == slot).findFirst().orElse(null);
	}

	void join(Conn c, String game) {
		boolean slot = SLOT.equals(game);
		if (!slot && !ROULETTE.equals(game)) {
			_cat.warn("unknown game " + game);
			return;
		}
		Player p = player(c.name);
		Table t = new Table(nextTable++, slot, c);
		c.tables.add(t);
		long timer = slot ? 0 : ROUND_MS - (System.currentTimeMillis() - _start) % ROUND_MS;
		c.send(new CasinoModel(t.id(), new PlayerModel[]{new PlayerModel(c.name, ' ', p.balance)}, timer));
		if (!slot) {
			if (!history.isEmpty()) {
				MiniRouletteTimerResultAction h = new MiniRouletteTimerResultAction();
				h.history = history.stream().map(String::valueOf).collect(Collectors.joining("'"));
				c.send(h);
			}
			return;
		}
		if (p.lastStake >= 0) {
			RainForestResultAction m = new RainForestResultAction();
			m.moveDetailsFlag = true;
			m.moveDetails = "totalBet=" + (int)p.lastStake;
			m.jackpotBroadcast = jackpot;
			c.send(m);
		}
		c.send(jackpotMessage());
	}

	RainForestResultAction jackpotMessage() {
		RainForestResultAction j = new RainForestResultAction();
		j.jackpotBroadcastFlag = true;
		j.jackpotBroadcast = jackpot;
		return j;
	}

	/** tells the player's other open tables the new balance */
	void balanceChanged(Player p, Table from) {
		for (Conn c : new ArrayList<Conn>(conns)) {
			if (!from.conn().name.equals(c.name)) {
				continue;
			}
			for (Table t : new ArrayList<Table>(c.tables)) {
				if (t == from) {
					continue;
				}
				if (t.slot()) {
					RainForestResultAction m = new RainForestResultAction();
					m.resultNull = true;
					m.chips = p.balance;
					c.send(m);
				} else {
					MiniRouletteTimerResultAction m = new MiniRouletteTimerResultAction();
					m.resultNull = true;
					m.chips = p.balance;
					c.send(m);
				}
			}
		}
	}

	synchronized void endRound(long k) {
		int n = _wheelRandom.nextInt(13);
		history.add(n);
		if (history.size() > 5) {
			history.removeFirst();
		}
		_cat.info("round " + k + " drew " + n);
		for (Bet b : new ArrayList<Bet>(held)) {
			if (b.round() > k) {
				continue;
			}
			held.remove(b);
			Player p = player(b.table().conn().name);
			double before = p.balance, stake = 0, win = 0;
			for (Map.Entry<Integer, Double> e : b.regions().entrySet()) {
				stake += e.getValue();
				int reg = e.getKey();
				if (reg >= 0 && reg < MiniRouletteTimerRoomSkin.NOS_IN_REGION.length) {
					int[] nos = MiniRouletteTimerRoomSkin.NOS_IN_REGION[reg];
					if (Arrays.stream(nos).anyMatch(x -> x == n)) {
						win += e.getValue() * 12 / nos.length;
					}
				}
			}
			MiniRouletteTimerResultAction r = new MiniRouletteTimerResultAction();
			r.rouletteResult = new int[]{n};
			r.handId = nextHand++;
			if (b.late() || stake > p.balance) {
				r.dropFlag = true;
			} else {
				r.winAmt = cents(win);
				p.balance = cents(p.balance - stake + r.winAmt);
			}
			r.totAmt = p.balance;
			b.table().conn().send(r);
			if (p.balance != before) {
				balanceChanged(p, b.table());
			}
		}
	}

	static double cents(double x) {
		return Math.round(x * 100) / 100.0;
	}

	int drawIcon() {
		int r = _slotRandom.nextInt(WEIGHT_SUM);
		int i = 0;
		while (r >= WEIGHTS[i]) {
			r -= WEIGHTS[i++];
		}
		return ICONS[i];
	}

	/** draws the reels and pays lines, and scatters when they count; returns the win */
	double reels(RainForestResultAction r, double stake, boolean scatters) {
		int[] icons = new int[15];
		for (int i = 0; i < 15; i++) {
			icons[i] = drawIcon();
		}
		r.resultIcons = icons;
		List<int[]> wins = new ArrayList<int[]>();
		for (int l = 0; l < LINES.length; l++) {
			int icon = -1, len = 0;
			for (int pos : LINES[l]) {
				int c = icons[pos];
				if (c == SCATTER || (c != WILD && icon >= 0 && c != icon)) {
					break;
				}
				icon = c == WILD ? icon : c;
				len++;
			}
			if (len >= 3) {
				wins.add(new int[]{l + 1, len, icon < 0 ? WILD : icon == NINE ? 10 : icon});
			}
		}
		double win = 0;
		int k = wins.size();
		if (k > 0) {
			r.winNos = new int[k];
			r.winLen = new int[k];
			r.winIcon = new int[k];
			r.winOrder = new int[k];
			r.winLinesAmt = new double[k];
			r.strWinOnpayBlink = new String[k];
			for (int i = 0; i < k; i++) {
				int[] w = wins.get(i);
				r.winNos[i] = w[0];
				r.winLen[i] = w[1];
				r.winIcon[i] = w[2];
				r.winLinesAmt[i] = cents(stake / 30 * w[1]);
				r.strWinOnpayBlink[i] = w[2] + "'" + w[1] + "'0";
				win += r.winLinesAmt[i];
			}
		}
		int[] scat = IntStream.range(0, 15).filter(i -> icons[i] == SCATTER).toArray();
		if (scatters && scat.length >= 3) {
			r.numScatter = scat.length;
			r.posScatter = scat;
			r.winScatter = cents(stake * scat.length);
			win += r.winScatter;
		}
		return cents(win);
	}

	void slot(Table t, RainForestPlayAction a) {
		Player p = player(t.conn().name);
		double before = p.balance;
		RainForestResultAction r = new RainForestResultAction();
		r.handId = nextHand++;
		switch (a.getType()) {
		case DEAL:
			deal(p, r, a.getBet());
			break;
		case FREESPIN:
			if (p.freeLeft <= 0) {
				r.freeSpins = -1;
				break;
			}
			double win = reels(r, p.lastStake, false);
			p.balance = cents(p.balance + win);
			p.freeTotal = cents(p.freeTotal + win);
			p.freeLeft--;
			r.freeSpins = p.freeLeft > 0 ? p.freeLeft : -1;
			r.freespinWin = p.freeTotal;
			r.winAmt = p.freeLeft > 0 ? win : cents(p.freeGrantWin + p.freeTotal);
			break;
		case GENIESTAGE:
			if (p.genieOpen) {
				p.genieOpen = false;
				stage(r, p.lastDeal);
				r.genieBonus = new double[4];
				for (int i = 0; i < 3; i++) {
					r.genieBonus[i] = 1 + _slotRandom.nextInt(Math.max(1, (int)p.lastStake));
					r.genieBonus[3] += r.genieBonus[i];
				}
				r.winAmt = r.genieBonus[3];
				p.balance = cents(p.balance + r.winAmt);
			}
			break;
		case MONKEYSTAGE:
			if (p.pendingMonkey > 0) {
				stage(r, p.lastDeal);
				r.winAmt = p.pendingMonkey;
				p.balance = cents(p.balance + p.pendingMonkey);
				p.pendingMonkey = 0;
			}
			break;
		default:
			_cat.debug("slot request type " + a.getType() + " not served");
		}
		r.chips = p.balance;
		t.conn().send(r);
		for (Conn c : new ArrayList<Conn>(conns)) {
			for (Table s : new ArrayList<Table>(c.tables)) {
				if (s.slot()) {
					c.send(jackpotMessage());
				}
			}
		}
		if (p.balance != before) {
			balanceChanged(p, t);
		}
	}

	void deal(Player p, RainForestResultAction r, double stake) {
		if (stake <= 0 || stake > p.balance) {
			return;
		}
		p.balance = cents(p.balance - stake);
		p.lastStake = stake;
		jackpot = cents(jackpot + stake / 100);
		double win = reels(r, stake, true);
		int[] icons = r.resultIcons;
		int bonusMax = (int)(stake / 5) + 1;
		if (icons[0] == WILD || icons[5] == WILD || icons[10] == WILD) {
			r.carpetBonusFlag = "true";
			r.carpetBonus = new double[4];
			for (int i = 0; i < 4; i++) {
				r.carpetBonus[i] = 1 + _slotRandom.nextInt(bonusMax);
				win += r.carpetBonus[i];
			}
		}
		// one stage a spin: the genie, else the monkey, else free spins
		p.genieOpen = r.numScatter >= 3;
		r.genieStage = String.valueOf(p.genieOpen);
		p.pendingMonkey = 0;
		if (!p.genieOpen && Arrays.stream(icons).filter(c -> c == FAIRY).count() >= 3) {
			r.monkeyStage = "true";
			r.monkeyBonus = new double[5];
			for (int i = 0; i < 4; i++) {
				r.monkeyBonus[i] = 1 + _slotRandom.nextInt(bonusMax);
				r.monkeyBonus[4] += r.monkeyBonus[i];
			}
			p.pendingMonkey = r.monkeyBonus[4];
		}
		if (!p.genieOpen && p.pendingMonkey == 0 && (icons[4] == WILD || icons[9] == WILD || icons[14] == WILD)) {
			r.freeSpins = 5;
			p.freeLeft = 5;
			p.freeTotal = 0;
		}
		r.winAmt = cents(win);
		p.freeGrantWin = r.winAmt;
		p.balance = cents(p.balance + r.winAmt);
		if (r.numScatter >= 4) {
			r.globalJackpotWon = jackpot;
			p.balance = cents(p.balance + jackpot);
			jackpot = JACKPOT_START;
		}
		p.lastDeal = r;
	}

	/** a stage answer repeats the reels of the last deal */
	static void stage(RainForestResultAction r, RainForestResultAction d) {
		if (d != null) {
			r.resultIcons = d.resultIcons;
			r.winLen = d.winLen;
			r.winIcon = d.winIcon;
			r.winOrder = d.winOrder;
			r.winLinesAmt = d.winLinesAmt;
			r.strWinOnpayBlink = d.strWinOnpayBlink;
			r.numScatter = d.numScatter;
			r.posScatter = d.posScatter;
			r.winScatter = d.winScatter;
		}
	}

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(System.getProperty("casino.port", "7777"));
		long seed = Long.parseLong(System.getProperty("casino.seed", "" + System.currentTimeMillis()));
		double balance = Double.parseDouble(System.getProperty("casino.balance", "1000"));
		GameServer s = new GameServer(port, seed, balance);
		s.start();
		_cat.info("listening on port " + s.getPort());
		Thread.currentThread().join();
	}
}
