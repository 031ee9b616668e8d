/*
 * Checks the amount formatting helpers and how Chip.MoneyToChips breaks a sum into the roulette
 * skin's chip values.
 */
package com.norbetro;

import static org.junit.Assert.*;

import com.agneya.util.Utils;

import java.awt.Rectangle;

import org.junit.Test;

/**
 * How amounts are shown, read back and split into chips.
 */
public class AmountsTest {

	@Test
	public void amountsAreShownWithTwoDecimalsOrNoTrailingZeros() {
		assertEquals("0.00", Utils.getRoundedString(0));
		assertEquals("12.50", Utils.getRoundedString(12.5));
		assertEquals("12.5", Utils.trimTrailingZero(12.50));
		assertEquals("7", Utils.trimTrailingZero(7.0));
		// The test checks only that the text for zero parses back to 0, not its exact form.
		assertEquals(0.0, Double.parseDouble(Utils.trimTrailingZero(0)), 0);
	}

	@Test
	public void moneyIsSplitIntoTheSkinsChipsLargestFirst() {
		// 1766.5 splits into 1000+500+100+100+50+10+5+1 = 1766; the half unit gives no chip.
		Chip[] chips = Chip.MoneyToChips(1766.5, 10, 100, new MiniRouletteTimerRoomSkin().getChips(), null);
		double[] values = new double[chips.length];
		for (int i = 0; i < chips.length; i++) {
			values[i] = chips[i].value;
		}
		assertArrayEquals(new double[]{1000, 500, 100, 100, 50, 10, 5, 1}, values, 0);
		// Eight chips stack up from y=100, each above the first one STEP higher, so the area
		// starts 7 steps higher and is 7 steps taller.
		assertEquals(new Rectangle(10, 100 - 7 * Chip.STEP, Chip.WIDTH, Chip.HEIGHT + 7 * Chip.STEP), com.norbetro.Utils.getChipsArea(chips));
	}
}
