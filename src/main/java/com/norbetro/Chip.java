package com.norbetro;

import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * One chip of a stack drawn on the table.
 */
public class Chip {
	static final int WIDTH = 25;
	static final int HEIGHT = 20;
	/** each chip of a stack sits this far above the one below */
	static final int STEP = 3;

	double value;
	Rectangle bounds;

	Chip(double value, int x, int y) {
		this.value = value;
		bounds = new Rectangle(x, y, WIDTH, HEIGHT);
	}

	/**
	 * Splits amount into the fewest chips of the given values, largest first, stacked upward
	 * from x, y. A rest smaller than the smallest value gets no chip.
	 */
	public static Chip[] MoneyToChips(double amount, int x, int y, double[] values, JComponent owner) {
		Vector<Chip> chips = new Vector<Chip>();
		for (int i = values.length - 1; i >= 0; i--) {
			while (amount >= values[i]) {
				amount -= values[i];
				chips.add(new Chip(values[i], x, y - chips.size() * STEP));
			}
		}
		return chips.toArray(new Chip[chips.size()]);
	}
}
