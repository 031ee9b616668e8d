/*
 * Drives the slot table against a test game server started afresh for each test with a chosen seed
 * and balance and closed afterwards, so every test begins from a known first spin. Helpers raise
 * the stake with Up, spin with Enter and wait until the reels have stopped and no answer is
 * awaited, then press Space until the shown balance equals the server's.
 */
package com.norbetro;

import static com.norbetro.Tables.*;
import static org.junit.Assert.*;

import com.norbetro.actions.Action;
import com.norbetro.actions.LastMoveAction;
import com.norbetro.actions.RainForestResultAction;
import com.norbetro.actions.TableServerAction;

import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Locale;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;

/**
 * The jobs of the slot table, run from the start class against the stand-in game server. Seeds
 * of the stand-in bring each bonus on the first spin of 30; the free spins come with a win of 3
 * on a TEN line and win nothing themselves.
 */
public class RainForestTest {
	/**
	 * Each name says what its seed's spins bring; the numbers only select a seed.
	 */
	static final int CARPET = 15, GENIE = 16, MONKEY = 17, FREE_SPINS = 891, JACKPOT = 95, LINES = 3, LOSS = 2;

	@Rule
	public TestName name = new TestName();
	ClientRoom room;
	ClientRainForestModel model;

	@Before
	public void setUp() {
		trapExit();
	}

	@After
	public void tearDown() throws Exception {
		closeAll();
		// Closed after each test because every test starts its own server.
		server.close();
	}

	void open(long seed) throws Exception {
		open(seed, 1000);
	}

	void open(long seed, double balance) throws Exception {
		startServer(seed, balance);
		room = Tables.open(player(), "RainForest");
		model = (ClientRainForestModel)room.controller.model;
	}

	String player() {
		return name.getMethodName();
	}

	double balance() {
		return model.players[0].getPlayerChips();
	}

	/** Up raises the stake by 5 */
	void stake(int amount) throws Exception {
		// Stops at the first stake not below amount, so an amount that is not a multiple of 5 ends
		// above it; e.g. 12 ends at 15.
		while (model.bottomPanel.currentBet3 < amount) {
			key(room, KeyEvent.VK_UP);
		}
	}

	/** Spins with Enter and waits until the reels have stopped. */
	void spin() throws Exception {
		key(room, KeyEvent.VK_ENTER);
		// Needs the answer, the icon counter at 300 or more, and no answer awaited, all at once.
		waitFor("the reels to stop", 20000, () -> ClientRainForestModel.resultIcons != null
				&& ClientRainForestModel.counterDisplayIcons >= 300 && !ClientRainForestModel.flagResponseAwaited);
	}

	/** Takes the win with Space until the balance is the server's. */
	void takeAll() throws Exception {
		waitFor("the balance of the server", 30000, () -> {
			// Space is pressed every 300 ms because a take may need several presses with a stepped
			// payout running in between.
			key(room, KeyEvent.VK_SPACE);
			Thread.sleep(300);
			return balance() == serverBalance(player());
		});
	}

	@Test
	public void f1OpenRestoresTheLastStake() throws Exception {
		open(LOSS);
		stake(25);
		spin();
		// Escape leaves the table; on reopening, the server's move details restore the stake of
		// 25, the balance shows 975 and no spin result is shown.
		key(room, KeyEvent.VK_ESCAPE);
		assertNull(room("RainForest"));
		room = Tables.open(player(), "RainForest");
		model = (ClientRainForestModel)room.controller.model;
		waitFor("the move details", 5000, () -> model.bottomPanel.currentBet3 == 25);
		assertEquals(975, balance(), 0);
		assertEquals(1000.25, ClientRainForestModel.jackpotBroadcast, 0.001);
		assertNull(ClientRainForestModel.resultIcons);
	}

	@Test
	public void f2StakeButtonsAndKeys() throws Exception {
		open(LOSS);
		// Left clicks on this button add 5 each (15) and a right click takes 5 away (10).
		click(room, 650, 515);
		click(room, 650, 515);
		click(room, 650, 515);
		assertEquals(15, model.bottomPanel.currentBet3, 0);
		click(room, 650, 515, MouseEvent.BUTTON3);
		assertEquals(10, model.bottomPanel.currentBet3, 0);
		key(room, KeyEvent.VK_UP);
		key(room, KeyEvent.VK_DOWN);
		key(room, KeyEvent.VK_DOWN);
		assertEquals(5, model.bottomPanel.currentBet3, 0);
		// This button sets the stake to 1000, the whole balance here, after which Up is refused
		// for funds.
		click(room, 510, 515);
		assertEquals(1000, model.bottomPanel.currentBet3, 0);
		key(room, KeyEvent.VK_UP);
		assertEquals("Insufficient Funds for adding 5 to play amount", message());
		// This button clears the stake to 0, and C keeps it at 0 after Up.
		click(room, 400, 515);
		assertEquals(0, model.bottomPanel.currentBet3, 0);
		key(room, KeyEvent.VK_UP);
		key(room, KeyEvent.VK_C);
		assertEquals(0, model.bottomPanel.currentBet3, 0);
	}

	@Test
	public void f2StakeLimits() throws Exception {
		open(LOSS, 5000);
		// With 5000 the same button stops at the 1000 maximum, and both the raise button and Up
		// are refused.
		click(room, 510, 515);
		assertEquals(1000, model.bottomPanel.currentBet3, 0);
		click(room, 650, 515);
		assertEquals("Maximum play amount is 1000.", message());
		key(room, KeyEvent.VK_UP);
		assertEquals("Maximum play amount is 1000.", message());
		assertEquals(1000, model.bottomPanel.currentBet3, 0);
	}

	@Test
	public void f3SpinDebitsTheStakeAndShowsTheResult() throws Exception {
		open(LINES);
		// Because this send blocks until resultIcons arrives, the click below returns only after
		// the answer; the panel keeps the table's proxy and the test's player.
		model.bottomPanel = new BottomPanel(model.bottomPanel._serverProxy, player()) {
			/** the sender is held until the answer was handled */
			public void tableProxySendToServer(Action action) {
				super.tableProxySendToServer(action);
				try {
					waitFor("the answer", 5000, () -> ClientRainForestModel.resultIcons != null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		};
		stake(30);
		click(room, 770, 495);
		waitFor("the reels to stop", 20000, () -> ClientRainForestModel.counterDisplayIcons >= 300 && ClientRainForestModel.resultIcons != null
				&& !ClientRainForestModel.flagResponseAwaited);
		assertEquals(15, ClientRainForestModel.resultIcons.length);
		// 1000 less the 30 stake is 970; taking the win brings 984, so the seed's lines pay 14.
		assertEquals(970, balance(), 0);
		assertTrue(room.getTitle().contains("Hand " + model.getHandId()));
		takeAll();
		assertEquals(984, balance(), 0);
	}

	@Test
	public void f3SpinWinsCentsWhereTheDecimalSeparatorIsAComma() throws Exception {
		Locale locale = Locale.getDefault();
		// Under the German locale numbers print with a comma; the win must still reach the balance
		// in cents, and the default locale is restored even on failure.
		Locale.setDefault(Locale.GERMANY);
		try {
			open(LINES);
			stake(25);
			spin();
			takeAll();
			assertEquals(986.66, balance(), 0.001);
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void f3SpinRefusals() throws Exception {
		open(LOSS);
		// Enter with no stake is refused; then the whole 1000 is staked and lost, leaving 0.
		key(room, KeyEvent.VK_ENTER);
		assertEquals("Min play amount is 5", message());
		click(room, 510, 515);
		spin();
		assertEquals(0, balance(), 0);
		Point sign = at(910, 377);
		BufferedImage shot = new BufferedImage(room.controller.getWidth(), room.controller.getHeight(), BufferedImage.TYPE_INT_RGB);
		// Repaints into an image until the pixel at the try-again sign shows the expected colour,
		// so the next Enter tries a repeat the player cannot fund.
		waitFor("the try-again sign", 5000, () -> {
			EventQueue.invokeAndWait(() -> room.controller.paint(shot.createGraphics()));
			return shot.getRGB(sign.x, sign.y) == 0xff787878;
		});
		key(room, KeyEvent.VK_ENTER);
		assertEquals("Insufficient funds for repeating the previous play", message());
		assertEquals(0, model.bottomPanel.currentBet3, 0);
	}

	@Test
	public void f4TakeRunsTheWinIntoTheBalance() throws Exception {
		open(LINES);
		// Stake 300 leaves 700; the first Space starts the stepped take and the second finishes it
		// at once, jumping straight to 840, which the server also holds.
		stake(300);
		spin();
		key(room, KeyEvent.VK_SPACE);
		waitFor("the first steps", 5000, () -> balance() > 700);
		double seen = balance();
		key(room, KeyEvent.VK_SPACE);
		assertTrue(seen < 840);
		assertEquals(840, balance(), 0);
		assertEquals(840, serverBalance(player()), 0);
	}

	@Test
	public void f5AutoSpin() throws Exception {
		open(LOSS);
		stake(5);
		// Ticking the box sets one auto spin; after five more clicks a sixth is refused with the
		// 50 cap.
		EventQueue.invokeAndWait(() -> room.controller.cb.doClick());
		assertEquals(1, room.controller._autoSpin);
		for (int i = 0; i < 5; i++) {
			click(room, 315, 520);
		}
		click(room, 315, 520);
		assertEquals("Only 50 auto plays allowed..", message());
		click(room, 236, 520);
		spin();
		double after = serverBalance(player());
		// A later fall of the server balance shows that the next automatic spin happened.
		waitFor("the next spin", 15000, () -> serverBalance(player()) < after);
	}

	@Test
	public void f6PayTablePages() throws Exception {
		open(LOSS);
		// One button opens page 1, others move to 2, 3 and 4, the next click after page 4 wraps to
		// 1, and another point closes the table at 0.
		click(room, 100, 515);
		assertEquals(1, ClientRainForestModel.showOrder);
		click(room, 800, 515);
		assertEquals(2, ClientRainForestModel.showOrder);
		click(room, 700, 515);
		assertEquals(3, ClientRainForestModel.showOrder);
		click(room, 500, 515);
		assertEquals(4, ClientRainForestModel.showOrder);
		click(room, 500, 515);
		assertEquals(1, ClientRainForestModel.showOrder);
		click(room, 110, 500);
		assertEquals(0, ClientRainForestModel.showOrder);
	}

	@Test
	public void f7GameHistory() throws Exception {
		open(LOSS);
		stake(10);
		spin();
		click(room, 930, 525);
		String html = null;
		// The history window is found among the open windows; its HTML must name the player, the
		// hand id and the stake of 10.0.
		for (Window w : Window.getWindows()) {
			if (w instanceof GameHistory && w.isShowing()) {
				html = ((JEditorPane)((JScrollPane)((GameHistory)w).getContentPane().getComponent(0)).getViewport().getView()).getText();
			}
		}
		assertTrue(html.contains(player()));
		assertTrue(html.contains("" + model.getHandId()));
		assertTrue(html.contains("10.0"));
	}

	@Test
	public void f8CarpetBonus() throws Exception {
		open(CARPET);
		stake(30);
		spin();
		assertEquals("true", ClientRainForestModel.carpetBonusFlag);
		assertEquals(4, ClientRainForestModel.carpetBonus.length);
		takeAll();
		// 1000 - 30 + 20 = 990, so the carpet pays 20 here.
		assertEquals(990, balance(), 0);
	}

	@Test
	public void f9GenieStage() throws Exception {
		open(GENIE);
		stake(30);
		spin();
		pickThreeFlowers();
		// After the three flowers, clicked holds 1, 7, 13 and a trailing 0.
		assertArrayEquals(new int[]{1, 7, 13, 0}, model.clicked);
		takeAll();
		assertTrue(balance() > 1063);
	}

	/** waits for the genie's flowers and opens three */
	void pickThreeFlowers() throws Exception {
		// clicked gets length 4 once the flowers are shown.
		waitFor("the flowers", 30000, () -> model.clicked.length == 4);
		click(room, 215, 162);
		click(room, 349, 268);
		click(room, 479, 374);
	}

	@Test
	public void f10MonkeyStage() throws Exception {
		open(MONKEY);
		stake(30);
		spin();
		int[][] boxes = {{505, 90}, {355, 220}, {650, 220}, {505, 336}};
		for (int i = 0; i < 4; i++) {
			final int pick = i;
			// Each box is clicked repeatedly until clickedMe records the pick's number 1 to 4,
			// since a click may come before the monkey accepts it.
			waitFor("the monkey to take pick " + (i + 1), 30000, () -> {
				click(room, boxes[pick][0], boxes[pick][1]);
				Thread.sleep(200);
				return model.clickedMe[pick] == pick + 1;
			});
		}
		takeAll();
		assertTrue(balance() > 974);
	}

	@Test
	public void f11FreeSpinsArePlayedOneAfterAnother() throws Exception {
		open(FREE_SPINS);
		stake(30);
		// Enter is pressed without spin() because the free spins keep the reels turning until all
		// 5 are played.
		key(room, KeyEvent.VK_ENTER);
		waitFor("the free spins", 10000, () -> ClientRainForestModel.freespins == 5);
		waitFor("the last free spin", 90000, () -> ClientRainForestModel.freespins == 0 && ClientRainForestModel.counterDisplayIcons >= 300);
		// freespinWin is private, so it is read by reflection; it stays 0 and the balance ends at
		// 1000 - 30 + 3 = 973.
		Field freespinWin = ClientRainForestModel.class.getDeclaredField("freespinWin");
		freespinWin.setAccessible(true);
		assertEquals(0, freespinWin.getDouble(model), 0);
		takeAll();
		assertEquals(973, balance(), 0);
	}

	@Test
	public void f12Jackpot() throws Exception {
		open(JACKPOT);
		stake(30);
		spin();
		// The jackpot of 1000.3 is added at once: 1000 - 30 + 1000.3 = 1970.3, while the broadcast
		// shows 1000.
		assertEquals(1000.3, model.globalJackpotWon, 0.001);
		assertEquals(1970.3, balance(), 0.001);
		assertEquals(1000, ClientRainForestModel.jackpotBroadcast, 0);
		pickThreeFlowers();
		takeAll();
	}

	@Test
	public void c2EscapeLeavesTheTableAfterATakeFinishedAtOnce() throws Exception {
		open(LINES);
		stake(300);
		spin();
		key(room, KeyEvent.VK_SPACE);
		// payoutState 0.9 marks the take running; the second Space finishes it, so Escape closes
		// the table, clears displayBlurred and ends the program with status 0.
		waitFor("the take", 5000, () -> ClientRainForestModel.payoutState == 0.9);
		key(room, KeyEvent.VK_SPACE);
		key(room, KeyEvent.VK_ESCAPE);
		assertFalse(room.isDisplayable());
		assertNull(ClientRainForestModel.displayBlurred);
		assertEquals(0, (int)exits.get(0));
	}

	@Test
	public void c3GameRules() throws Exception {
		File log = browserLog();
		open(LOSS);
		click(room, 950, 490);
		waitFor("the browser", 5000, () -> log.length() > 0);
		assertEquals("http://www.casino.example/gamerules/RainForest.html\n", Files.readString(log.toPath()));
	}

	@Test
	public void c4HeldBalanceIsAppliedLessTheStake() throws Exception {
		open(LOSS);
		stake(20);
		Socket other = spinElsewhere(player(), 100);
		waitFor("the refresh button", 5000, () -> ClientRainForestModel.flagChipsUpdate);
		// The stake of 20 is only chosen, not yet debited, so the refreshed balance equals the
		// server's.
		click(room, 900, 370);
		assertFalse(ClientRainForestModel.flagChipsUpdate);
		assertEquals(serverBalance(player()), balance(), 0);
		spin();
		takeAll();
		other.close();
	}

	@Test
	public void c5NoAnswerDisconnects() throws Exception {
		open(LOSS);
		stake(5);
		// With the server closed the spin gets no answer; after 19 s the client must show the
		// disconnect message and then exit with status 0.
		server.close();
		key(room, KeyEvent.VK_ENTER);
		Thread.sleep(19000);
		String text = null;
		long end = System.currentTimeMillis() + 5000;
		while (text == null && System.currentTimeMillis() < end) {
			text = message();
		}
		assertEquals("Client disconnected. Please login again.", text);
		waitFor("the exit", 3000, () -> exits.contains(0));
	}

	@Test
	public void moveDetailsAreKeptOnlyAsAMultipleOf5WithinTheBalance() throws Exception {
		open(LOSS);
		// 7 is no multiple of 5 and 1005 exceeds the 1000 balance, so both leave the stake at 0;
		// 35 is kept.
		assertEquals(0, details("totalBet=7"), 0);
		assertEquals(0, details("totalBet=1005"), 0);
		assertEquals(35, details("totalBet=35"), 0);
	}

	double details(String moveDetails) {
		// A bare action with only the move details set, handled directly as if the server had sent
		// it.
		RainForestResultAction a = new RainForestResultAction();
		a.moveDetailsFlag = true;
		a.moveDetails = moveDetails;
		room.controller.handle(a);
		return model.bottomPanel.currentBet3;
	}

	@Test
	public void frameworkMessagesReachTheirHandlers() throws Exception {
		open(LOSS);
		// Sets the player position to 3; the leave message 303 then closes the only table and with
		// it the program.
		room.controller.handle(new LastMoveAction(0, 3));
		assertEquals(3, model.playerPos);
		EventQueue.invokeAndWait(() -> {
			try {
				room.controller.handle(new TableServerAction(303, 0));
			} catch (SecurityException e) {
				// the last table ends the program
			}
		});
		assertFalse(room.isDisplayable());
	}
}
