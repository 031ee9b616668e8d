/*
 * Drives the roulette table through the start class against a test game server, opening tables
 * under the test's method name so each test has its own player and balance at the server. Tests
 * run in name order because they share one server whose 60 s rounds began in startServer, so
 * elapsed time modulo 60000 places a test within the round. Helpers wait for the betting window,
 * for a round's result, and for the shown balance to equal the server's before the assertions.
 */
package com.norbetro;

import static com.norbetro.Tables.*;
import static org.junit.Assert.*;

import com.norbetro.actions.MiniRouletteTimerResultAction;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JTextField;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runners.MethodSorters;

/**
 * The jobs of the roulette table, run from the start class against the stand-in game server. The
 * server's rounds run on through the tests, each player starting with 5000; a test that needs a
 * result waits for the end of the round. The seed's first slot spin wins nothing.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MiniRouletteTimerTest {
	/**
	 * Screen points of bet spots; the asserts tie SEVEN to region 7, RED to region 20, SPLIT_3_6
	 * to region 23 covering 3 and 6, and TWELVE to region 12.
	 */
	static final int[] SEVEN = {535, 410}, RED = {425, 500}, SPLIT_3_6 = {370, 290}, TWELVE = {645, 290};
	/**
	 * Origin of the server's 60 s rounds for every timing check in the class.
	 */
	static long serverStart;

	@Rule
	public TestName name = new TestName();
	ClientRoom room;
	ClientMiniRouletteTimerModel model;

	@BeforeClass
	public static void startServer() throws Exception {
		// Started once for the whole class, so rounds keep running between tests.
		Tables.startServer(2, 5000);
		serverStart = System.currentTimeMillis();
	}

	@AfterClass
	public static void stopServer() {
		server.close();
	}

	@Before
	public void setUp() {
		trapExit();
	}

	@After
	public void tearDown() throws Exception {
		closeAll();
	}

	void open(String... tables) throws Exception {
		// The method name is the player name, giving each test its own account at the server.
		room = Tables.open(name.getMethodName(), tables);
		model = (ClientMiniRouletteTimerModel)room.controller.model;
	}

	double balance() {
		return model.players[0].getPlayerChips();
	}

	double serverBalance() throws Exception {
		return Tables.serverBalance(name.getMethodName());
	}

	/** centre of a number's cell */
	static int[] number(int n) {
		// Centre is x plus half the width and y plus half the height; e.g. a box {100, 200, 40,
		// 30} gives {120, 215}.
		int[] box = MiniRouletteTimerRoomSkin.BOXES[n];
		return new int[]{box[0] + box[2] / 2, box[1] + box[3] / 2};
	}

	void bet(int[] at) throws Exception {
		click(room, at[0], at[1]);
	}

	/** waits until bets are taken with time to spare in the round */
	void betWindow() throws Exception {
		// timeout follows the seconds into the round (see r01), so 1 to 45 leaves at least 15 s
		// for a test's bets; 0 counts as closed, and 70 s covers a full round.
		waitFor("the betting window", 70000, () -> ClientMiniRouletteTimerModel.timeout >= 1 && ClientMiniRouletteTimerModel.timeout <= 45
				&& !ClientMiniRouletteTimerModel.move);
	}

	/**
	 * Waits until the round's result has been shown and the table cleared for the next; true when
	 * the wheel ran, false when the result came back dropped.
	 */
	boolean waitForResult() throws Exception {
		// The hand id changes and the stake returns to 0 only once the result has been applied.
		int hand = model.getHandId();
		boolean[] moved = {false};
		waitFor("the round's result", 75000, () -> {
			// move is sampled on every poll and ORed in, because the wheel may start and stop
			// between polls.
			moved[0] |= ClientMiniRouletteTimerModel.move;
			return model.getHandId() != hand && model.bottomPanel.currentBet == 0;
		});
		return moved[0];
	}

	/** Takes a win, if any, and waits until the balance is the server's. */
	void takeAndSettle() throws Exception {
		// A win shows as anything other than "0.00"; Space is pressed until payoutState leaves
		// 0.1, the state the payout test treats as finished, or the win is cleared.
		if (!model.winString.equals("0.00")) {
			waitFor("Take", 5000, () -> {
				key(room, KeyEvent.VK_SPACE);
				Thread.sleep(100);
				return ClientMiniRouletteTimerModel.payoutState != 0.1 || model.winString.equals("0.00");
			});
		}
		// Also covers a stepped payout that is still adding to the balance.
		waitFor("the balance of the server", 10000, () -> balance() == serverBalance());
	}

	/** the box a right-click opens */
	JTextField amountBox() {
		// Returns the first text field among the table's components, or null when there is none.
		for (Component c : room.controller.getComponents()) {
			if (c instanceof JTextField) {
				return (JTextField)c;
			}
		}
		return null;
	}

	void amount(int[] at, String text) throws Exception {
		click(room, at[0], at[1], MouseEvent.BUTTON3);
		assertTrue(amountBox().isVisible());
		// Set and submitted on the event thread, where Swing components are to be touched; the
		// caller checks only after idle() returns.
		EventQueue.invokeLater(() -> {
			amountBox().setText(text);
			amountBox().postActionEvent();
		});
		idle();
	}

	@Test
	public void c2EscapeAndClosingTheWindowLeave() throws Exception {
		open("MiniRouletteTimer", "RainForest");
		// Escape closes only the roulette table and clears the shared wheel while the slot table
		// stays open, so no exit is recorded yet.
		key(room, KeyEvent.VK_ESCAPE);
		assertFalse(room.isDisplayable());
		assertNull(ClientMiniRouletteTimerModel.wheel);
		ClientRoom slots = room("RainForest");
		assertTrue(slots.isDisplayable());
		assertTrue(exits.isEmpty());
		EventQueue.invokeAndWait(() -> {
			try {
				// Closing the last table asks for exit with status 0, which the trapped exit
				// records in exits and reports by throwing SecurityException.
				slots.dispatchEvent(new WindowEvent(slots, WindowEvent.WINDOW_CLOSING));
			} catch (SecurityException e) {
				// the last table ends the program
			}
		});
		assertFalse(slots.isDisplayable());
		assertEquals(Arrays.asList(0), exits);
	}

	@Test
	public void c3GameRules() throws Exception {
		// The address the rules click opens is written to this file, which the test reads back.
		File log = browserLog();
		open("MiniRouletteTimer");
		click(room, 930, 495);
		waitFor("the browser", 5000, () -> log.length() > 0);
		assertEquals("http://www.game-site.example/gamerules/MiniRouletteTimer.html\n", Files.readString(log.toPath()));
	}

	@Test
	public void c4SlotSpinHeldBalanceIsAppliedLessTheStake() throws Exception {
		open("MiniRouletteTimer", "RainForest");
		betWindow();
		bet(SEVEN);
		ClientRoom slots = room("RainForest");
		key(slots, KeyEvent.VK_UP);
		key(slots, KeyEvent.VK_ENTER);
		waitFor("the refresh button", 5000, () -> ClientMiniRouletteTimerModel.flagChipsUpdate);
		// The slot spin changed the server balance, so the refresh shows; clicking it applies the
		// server balance less the 1 unit staked on SEVEN, e.g. 4995 after a 5 spin gives 4994.
		click(room, 50, 250);
		assertFalse(ClientMiniRouletteTimerModel.flagChipsUpdate);
		assertEquals(serverBalance() - 1, balance(), 0);
		// Another connection of the same player changes the server balance without this table's
		// doing, raising the refresh again; the round's result then clears it.
		Socket other = spinElsewhere(name.getMethodName(), 5);
		waitFor("the refresh button", 5000, () -> ClientMiniRouletteTimerModel.flagChipsUpdate);
		waitForResult();
		assertFalse(ClientMiniRouletteTimerModel.flagChipsUpdate);
		takeAndSettle();
		other.close();
	}

	@Test
	public void r01OpenShowsBalanceClockAndLastNumbers() throws Exception {
		// More than 63 s after start at least one round has been drawn, so the join brings a
		// non-empty history.
		waitFor("a drawn round", 70000, () -> System.currentTimeMillis() - serverStart > 63000);
		// A raw second client sends its name and the game, reads the table first and then the
		// result message carrying the history.
		Socket other = new Socket("localhost", server.getPort());
		ObjectOutputStream out = new ObjectOutputStream(other.getOutputStream());
		out.writeObject("other");
		out.writeObject("MiniRouletteTimer");
		out.flush();
		ObjectInputStream in = new ObjectInputStream(other.getInputStream());
		in.readObject();
		String history = ((MiniRouletteTimerResultAction)in.readObject()).getHistory();
		other.close();
		open("MiniRouletteTimer");
		waitFor("the last numbers", 5000, () -> !model.resultNos.isEmpty());
		assertEquals(5000, balance(), 0);
		// Seconds into the current round; e.g. 185000 ms after start gives 185000 % 60000 = 5000,
		// so 5 s.
		long elapsed = (System.currentTimeMillis() - serverStart) % 60000 / 1000;
		assertTrue(Math.abs(ClientMiniRouletteTimerModel.timeout - elapsed) <= 2);
		Vector<Integer> numbers = new Vector<Integer>();
		// The history lists numbers separated by apostrophes in the order the strip keeps them.
		for (String n : history.split("'")) {
			numbers.add(Integer.parseInt(n));
		}
		assertEquals(numbers, model.resultNos);
	}

	@Test
	public void r02ClickPlacesOneUnit() throws Exception {
		open("MiniRouletteTimer");
		betWindow();
		bet(SEVEN);
		bet(SEVEN);
		bet(RED);
		bet(SPLIT_3_6);
		// Each click adds one unit to its region: four clicks give a stake of 4 and 5000 - 4 =
		// 4996.
		assertEquals(2, ClientMiniRouletteTimerModel.bettingRegions.get(7), 0);
		assertEquals(1, ClientMiniRouletteTimerModel.bettingRegions.get(20), 0);
		assertEquals(1, ClientMiniRouletteTimerModel.bettingRegions.get(23), 0);
		assertEquals(4, model.bottomPanel.currentBet, 0);
		assertEquals(4996, balance(), 0);
		int[] label = MiniRouletteTimerRoomSkin.region_coords[7];
		// posArr keeps "amount'x'y" with the region's label point, so two units on 7 read
		// "2.0'x'y".
		assertEquals("2.0'" + label[0] + "'" + label[1], model.posArr[7]);
	}

	@Test
	public void r02ClickOnASecondTableShowsItsLabel() throws Exception {
		open("MiniRouletteTimer", "MiniRouletteTimer");
		ClientRoom second = ClientRoom._rooms.get(1);
		betWindow();
		// The click goes to the second of two open roulette tables, whose own model must record
		// the label.
		click(second, SEVEN[0], SEVEN[1]);
		int[] label = MiniRouletteTimerRoomSkin.region_coords[7];
		assertEquals("1.0'" + label[0] + "'" + label[1], ((ClientMiniRouletteTimerModel)second.controller.model).posArr[7]);
	}

	@Test
	public void r03RightClickOpensTheAmountBox() throws Exception {
		open("MiniRouletteTimer");
		betWindow();
		// Text that is not a number leaves the box open and empty; 7.9 then becomes 7 units on
		// region 12.
		amount(TWELVE, "abc");
		assertTrue(amountBox().isVisible());
		assertEquals("", amountBox().getText());
		EventQueue.invokeLater(() -> {
			amountBox().setText("7.9");
			amountBox().postActionEvent();
		});
		idle();
		assertFalse(amountBox().isVisible());
		assertEquals(7, ClientMiniRouletteTimerModel.bettingRegions.get(12), 0);
		// Once region 12 holds a stake, a right-click there no longer opens the box.
		click(room, TWELVE[0], TWELVE[1], MouseEvent.BUTTON3);
		assertFalse(amountBox().isVisible());
	}

	@Test
	public void r04HoverHighlightsAndShowsTheStake() throws Exception {
		open("MiniRouletteTimer");
		betWindow();
		// Hovering lists the numbers a spot covers; the tooltip appears only over a spot with a
		// stake and shows its amount.
		move(room, SPLIT_3_6[0], SPLIT_3_6[1]);
		assertArrayEquals(new int[]{3, 6}, model.h_nos);
		assertFalse(model.jtt.isVisible());
		bet(SEVEN);
		move(room, SEVEN[0], SEVEN[1]);
		assertArrayEquals(new int[]{7}, model.h_nos);
		assertTrue(model.jtt.isVisible());
		assertEquals("1.0", model.jtt.getTipText());
	}

	@Test
	public void r05KeysAdjustAndClearTheLastBet() throws Exception {
		open("MiniRouletteTimer");
		betWindow();
		bet(SEVEN);
		// Up adds and Down removes a unit on the last bet: 1+1+1-1 = 2 units and 4998 left; C then
		// removes it and returns the stake.
		key(room, KeyEvent.VK_UP);
		key(room, KeyEvent.VK_UP);
		key(room, KeyEvent.VK_DOWN);
		assertEquals(2, ClientMiniRouletteTimerModel.bettingRegions.get(7), 0);
		assertEquals(4998, balance(), 0);
		key(room, KeyEvent.VK_C);
		assertTrue(ClientMiniRouletteTimerModel.bettingRegions.isEmpty());
		assertEquals(0, model.bottomPanel.currentBet, 0);
		assertEquals(5000, balance(), 0);
	}

	@Test
	public void r06BetOkFreezesTheBet() throws Exception {
		open("MiniRouletteTimer");
		betWindow();
		bet(SEVEN);
		// This click confirms the bet, after which C leaves it standing.
		click(room, 880, 300);
		key(room, KeyEvent.VK_C);
		assertEquals(1, ClientMiniRouletteTimerModel.bettingRegions.get(7), 0);
		assertEquals(1, model.bottomPanel.currentBet, 0);
	}

	@Test
	public void r07TimedSpinBringsTheResult() throws Exception {
		open("MiniRouletteTimer");
		betWindow();
		bet(SEVEN);
		bet(RED);
		// A false from waitForResult means the wheel never moved, i.e. the bets came back dropped.
		assertTrue("the bets came back dropped", waitForResult());
		assertEquals(ClientMiniRouletteTimerModel.lastRoundResult, (int)model.resultNos.lastElement());
		assertEquals(0, model.bottomPanel.currentBet, 0);
		// The hand id advances past 1 once a round has been played.
		assertTrue(model.getHandId() > 1);
		assertTrue(room.getTitle().contains("Hand " + model.getHandId()));
		takeAndSettle();
	}

	@Test
	public void r08UntakenWinVoidsTheNextResult() throws Exception {
		open("MiniRouletteTimer");
		betWindow();
		// Thirteen straight bets on 0 to 12 cost 13 units; the test expects a shown win of 12.00.
		for (int n = 0; n <= 12; n++) {
			bet(number(n));
		}
		waitForResult();
		assertEquals("12.00", model.winString);
		int results = model.resultNos.size();
		// the table's round ends well before the server answers the next SPIN
		ClientMiniRouletteTimerModel.timeout += 10;
		waitFor("the next SPIN", 70000, () -> ClientMiniRouletteTimerModel.flagResponseAwaited);
		waitFor("the next round's answer", 70000, () -> !ClientMiniRouletteTimerModel.flagResponseAwaited);
		// While that win is not taken, the next round's answer must add no number to the strip and
		// leave the win as it was; only Space pays it.
		assertEquals(results, model.resultNos.size());
		assertEquals("12.00", model.winString);
		key(room, KeyEvent.VK_SPACE);
		waitFor("the payout", 10000, () -> model.winString.equals("0.00"));
		assertEquals(serverBalance(), balance(), 0);
	}

	@Test
	public void r09RebetRestoresLastRoundsBets() throws Exception {
		open("MiniRouletteTimer");
		betWindow();
		bet(SEVEN);
		bet(SEVEN);
		bet(RED);
		waitForResult();
		takeAndSettle();
		// Rebet turns on only after the round was played and its win taken.
		waitFor("rebet", 5000, () -> ClientMiniRouletteTimerModel.isRebetOn);
		betWindow();
		double before = balance();
		// The rebet click restores 2 units on 7 and 1 on red, a stake of 3, taking 3 from the
		// balance.
		click(room, 895, 370);
		assertEquals(3, model.bottomPanel.currentBet, 0);
		assertEquals(2, ClientMiniRouletteTimerModel.bettingRegions.get(7), 0);
		assertEquals(before - 3, balance(), 0);
	}

	@Test
	public void r10LateBetIsDropped() throws Exception {
		open("MiniRouletteTimer");
		betWindow();
		bet(SEVEN);
		bet(SEVEN);
		assertEquals(4998, balance(), 0);
		// holds the table's clock back, then lets it send the bets in the round's last 2 s
		ClientMiniRouletteTimerModel.timeout -= 10;
		// Waits for more than 58.1 s into the round, then sets the clock to 54 so the table sends
		// the held bets in the round's last 2 s; the wheel does not move, the result still lands
		// in the strip, and the 2 units come back.
		waitFor("the round's last 2 s", 70000, () -> (System.currentTimeMillis() - serverStart) % 60000 > 58100);
		ClientMiniRouletteTimerModel.timeout = 54;
		assertFalse(waitForResult());
		assertEquals(ClientMiniRouletteTimerModel.lastRoundResult, (int)model.resultNos.lastElement());
		waitFor("the stake back", 5000, () -> balance() == 5000);
		assertEquals(5000, serverBalance(), 0);
	}

	@Test
	public void rulesBetRefusals() throws Exception {
		open("MiniRouletteTimer");
		betWindow();
		// With the clock at 0 a click is refused.
		ClientMiniRouletteTimerModel.timeout = 0;
		bet(SEVEN);
		assertEquals("No more play please", message());
		betWindow();
		// 6000 exceeds the 5000 balance, so nothing is placed on region 20.
		amount(RED, "6000");
		assertEquals("Insufficient Funds", message());
		// After 1000 on 5, one more click would pass the 1000 limit and is refused, leaving 1000
		// there.
		amount(number(5), "1000");
		bet(number(5));
		assertTrue(message().startsWith("Play should be Between  1.0 and 1000.0"));
		assertEquals(1000, ClientMiniRouletteTimerModel.bettingRegions.get(5), 0);
		assertNull(ClientMiniRouletteTimerModel.bettingRegions.get(20));
	}

	@Test
	public void rulesUpKeyCapsEachNumber() throws Exception {
		open("MiniRouletteTimer");
		betWindow();
		amount(number(6), "1000");
		// This click puts 1 unit on region 24; Up on it is then refused with the straight-play
		// message and region 24 stays at 1.
		click(room, 480, 290);
		assertEquals(1, ClientMiniRouletteTimerModel.bettingRegions.get(24), 0);
		key(room, KeyEvent.VK_UP);
		assertEquals("Straight play should be less than 1000", message());
		assertEquals(1, ClientMiniRouletteTimerModel.bettingRegions.get(24), 0);
	}

	@Test
	public void rulesStripKeepsTheLastFive() throws Exception {
		open("MiniRouletteTimer");
		// Rounds drawn since start, capped at 5, is how many numbers the join shows; e.g. 130 s
		// gives 2.
		long drawn = Math.min(5, (System.currentTimeMillis() - serverStart) / 60000);
		waitFor("the join's last numbers", 5000, () -> model.resultNos.size() == drawn);
		MiniRouletteTimerResultAction history = new MiniRouletteTimerResultAction();
		// Seven numbers keep only the last five: 3, 4, 5, 6, 0.
		history.history = "1'2'3'4'5'6'0";
		room.controller.handle(history);
		assertEquals(Arrays.asList(3, 4, 5, 6, 0), model.resultNos);
		// The list and its index are reset together so the strip starts empty.
		model.resultNos.clear();
		model.indexResultNos = 0;
		// Dropped results 7 to 12 each still add their number; the sixth pushes out the oldest, 7.
		for (int n = 7; n <= 12; n++) {
			MiniRouletteTimerResultAction dropped = new MiniRouletteTimerResultAction();
			dropped.rouletteResult = new int[]{n};
			dropped.dropFlag = true;
			dropped.totAmt = 5000;
			room.controller.handle(dropped);
		}
		assertEquals(Arrays.asList(8, 9, 10, 11, 12), model.resultNos);
	}

	@Test
	public void rulesTakePaysOutInSteps() throws Exception {
		open("MiniRouletteTimer");
		Vector<Double> seen = new Vector<Double>();
		// A win of 250.00 taken from state 1 pays in steps, two of 84 and then steps of 9: 5000,
		// 5084, 5168, 5177, 5186.
		model.winString = "250.00";
		ClientMiniRouletteTimerModel.payoutState = 1;
		waitFor("the payout", 20000, () -> {
			double b = balance();
			// Each balance is recorded once, when it changes.
			if (seen.isEmpty() || seen.lastElement() != b) {
				seen.add(b);
			}
			return ClientMiniRouletteTimerModel.payoutState == 0.1;
		});
		assertEquals(Arrays.asList(5000.0, 5084.0, 5168.0, 5177.0, 5186.0), seen.subList(0, 5));
	}

	@Test
	public void rulesRebetNeedsFunds() throws Exception {
		open("MiniRouletteTimer");
		// A previous stake of 6000 against a balance of 5000 makes rebet refuse and place nothing.
		model.bottomPanel.tempCurrentBet = 6000;
		ClientMiniRouletteTimerModel.isRebetOn = true;
		click(room, 895, 370);
		assertEquals("Insufficient funds for repeating the previous play", message());
		assertEquals(0, model.bottomPanel.currentBet, 0);
	}
}
