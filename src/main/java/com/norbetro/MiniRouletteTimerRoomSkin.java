package com.norbetro;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.ImageIcon;

/**
 * Skin of the mini roulette table: 13 numbers, 0 to 12, the 56 betting regions of the board and
 * the wheel, in the 1000 x 581 layout.
 *
 * 0 is a tall cell on the left of the board; 1 to 12 stand in four columns of three, n in column
 * (n-1)/3 with the lowest number at the bottom. Rows are right of the grid, the other outside bets
 * below it. Number cells and outside bets are drawn INSET inside their box, so that the thin boxes
 * of the splits, streets and corners on the lines between them can be hit.
 */
public class MiniRouletteTimerRoomSkin extends RoomSkin {
	static final int GRID_X = 260, GRID_Y = 260, CELL_W = 110, CELL_H = 60;
	static final int INSET = 5;

	/**
	 * The numbers each region covers. 0-12 single numbers; 13-15 rows; 16 1-6, 17 7-12; 18 even,
	 * 19 odd; 20 red, 21 black; 22 the first four; 23-31 splits in a row, 32-39 splits in a
	 * column; 40-45 corners; 46-49 streets; 50-52 six lines; 53-55 splits with 0.
	 */
	public static final int[][] NOS_IN_REGION = {
		{0}, {1}, {2}, {3}, {4}, {5}, {6}, {7}, {8}, {9}, {10}, {11}, {12},
		{3, 6, 9, 12}, {2, 5, 8, 11}, {1, 4, 7, 10},
		{1, 2, 3, 4, 5, 6}, {7, 8, 9, 10, 11, 12},
		{2, 4, 6, 8, 10, 12}, {1, 3, 5, 7, 9, 11},
		{1, 3, 5, 7, 9, 12}, {2, 4, 6, 8, 10, 11},
		{0, 1, 2, 3},
		{3, 6}, {6, 9}, {9, 12}, {2, 5}, {5, 8}, {8, 11}, {1, 4}, {4, 7}, {7, 10},
		{2, 3}, {1, 2}, {5, 6}, {4, 5}, {8, 9}, {7, 8}, {11, 12}, {10, 11},
		{2, 3, 5, 6}, {1, 2, 4, 5}, {5, 6, 8, 9}, {4, 5, 7, 8}, {8, 9, 11, 12}, {7, 8, 10, 11},
		{1, 2, 3}, {4, 5, 6}, {7, 8, 9}, {10, 11, 12},
		{1, 2, 3, 4, 5, 6}, {4, 5, 6, 7, 8, 9}, {7, 8, 9, 10, 11, 12},
		{0, 3}, {0, 2}, {0, 1}};

	/** Box of each region: x, y, width, height. Regions from 23 on are thin boxes on cell borders. */
	static final int[][] BOXES = new int[56][];
	/** Outline of each region in layout units. From region 23 on the first two points are opposite corners of the box. */
	public static final int[][][] REG_POINTS = new int[56][][];
	/** Top left of the chip label of each region, at the current scale. */
	public static int[][] region_coords = new int[56][2];
	/** Top left of the marker on each number. */
	public static final int[][] b = new int[13][2];

	/** Pockets of the wheel, clockwise from the top of frame 0. */
	public static final int[] resInWheel = new int[37];
	static final int[] WHEEL_ORDER = {0, 11, 4, 7, 2, 9, 5, 12, 3, 8, 1, 10, 6};
	/** Ball in each pocket at wheel frame 0, within the wheel. */
	public static final int[][] binw = new int[37][2];
	/** Ball in the pocket of each number at each of the 36 wheel frames. */
	public static final int[][] binw0 = new int[36][2], binw1 = new int[36][2], binw2 = new int[36][2],
			binw3 = new int[36][2], binw4 = new int[36][2], binw5 = new int[36][2], binw6 = new int[36][2],
			binw7 = new int[36][2], binw8 = new int[36][2], binw9 = new int[36][2], binw10 = new int[36][2],
			binw11 = new int[36][2], binw12 = new int[36][2];
	static final int[][][] BINW = {binw0, binw1, binw2, binw3, binw4, binw5, binw6, binw7, binw8, binw9, binw10, binw11, binw12};
	/** Ball in the zoom view. */
	public static final int[][] ball = {{60, 40}, {66, 44}, {54, 44}, {60, 50}};

	public static final int[] c_chip1 = {0, 0}, c_chip5 = {0, 0}, c_chip10 = {0, 0}, c_chip50 = {0, 0}, c_chip100 = {0, 0};

	static {
		BOXES[0] = new int[]{200, GRID_Y, GRID_X - 200, 3 * CELL_H};
		for (int n = 1; n <= 12; n++) {
			BOXES[n] = new int[]{col(n), row(n), CELL_W, CELL_H};
		}
		for (int r = 0; r < 3; r++) {
			BOXES[13 + r] = new int[]{GRID_X + 4 * CELL_W, GRID_Y + r * CELL_H, 80, CELL_H};
		}
		int bottom = GRID_Y + 3 * CELL_H;
		BOXES[16] = new int[]{GRID_X, bottom, 2 * CELL_W, 40};
		BOXES[17] = new int[]{GRID_X + 2 * CELL_W, bottom, 2 * CELL_W, 40};
		BOXES[18] = new int[]{GRID_X, bottom + 40, CELL_W, 40};
		BOXES[20] = new int[]{GRID_X + CELL_W, bottom + 40, CELL_W, 40};
		BOXES[21] = new int[]{GRID_X + 2 * CELL_W, bottom + 40, CELL_W, 40};
		BOXES[19] = new int[]{GRID_X + 3 * CELL_W, bottom + 40, CELL_W, 40};
		BOXES[22] = new int[]{200, bottom, GRID_X - 200, 80};
		for (int i = 23; i < 56; i++) {
			int[] nos = NOS_IN_REGION[i];
			int left = GRID_X + 4 * CELL_W, top = bottom, lower = 0;
			for (int k = 0; k < nos.length; k++) {
				if (nos[k] > 0) {
					left = Math.min(left, col(nos[k]));
					top = Math.min(top, row(nos[k]));
					lower = Math.max(lower, row(nos[k]) + CELL_H);
				}
			}
			if (nos[0] == 0) {
				// on the border of 0 and its neighbour
				BOXES[i] = new int[]{GRID_X - 4, top + 12, 8, CELL_H - 24};
			} else if (nos.length == 2 && top == lower - CELL_H) {
				BOXES[i] = new int[]{left + CELL_W - 4, top + 12, 8, CELL_H - 24};
			} else if (nos.length == 2) {
				BOXES[i] = new int[]{left + 12, top + CELL_H - 4, CELL_W - 24, 8};
			} else if (nos.length == 4) {
				BOXES[i] = new int[]{left + CELL_W - 6, top + CELL_H - 6, 12, 12};
			} else if (nos.length == 3) {
				BOXES[i] = new int[]{left + 12, bottom - 4, CELL_W - 24, 8};
			} else {
				BOXES[i] = new int[]{left + CELL_W - 6, bottom - 6, 12, 12};
			}
		}
		for (int i = 0; i < 56; i++) {
			int[] r = BOXES[i];
			if (i < 23) {
				int x0 = r[0] + INSET, y0 = r[1] + INSET, x1 = r[0] + r[2] - INSET, y1 = r[1] + r[3] - INSET;
				REG_POINTS[i] = new int[][]{{x0, y0}, {x1, y0}, {x1, y1}, {x0, y1}};
			} else {
				int x0 = r[0], y0 = r[1], x1 = r[0] + r[2], y1 = r[1] + r[3];
				// the diagonal twice, so that the outline still fills the whole box
				REG_POINTS[i] = new int[][]{{x0, y0}, {x1, y1}, {x0, y1}, {x0, y0}, {x1, y0}, {x1, y1}};
			}
		}
		for (int n = 0; n < 13; n++) {
			b[n][0] = BOXES[n][0] + BOXES[n][2] / 2 - 22;
			b[n][1] = BOXES[n][1] + BOXES[n][3] / 2 - 31;
		}
		for (int k = 0; k < 37; k++) {
			resInWheel[k] = WHEEL_ORDER[k % WHEEL_ORDER.length];
			binw[k] = pocket(k, 0);
		}
		for (int n = 0; n < 13; n++) {
			for (int f = 0; f < 36; f++) {
				BINW[n][f] = pocket(n, f);
			}
		}
		scaleLabels();
	}

	static final String WHEEL = "images/MiniRouletteTimer/wheel.png";
	/** the wheel's 36 frames side by side, each the size of the wheel at the current scale */
	ImageIcon rouletteWheel = Utils.getIcon(WHEEL);

	static int col(int n) {
		return GRID_X + (n - 1) / 3 * CELL_W;
	}

	static int row(int n) {
		return GRID_Y + (2 - (n - 1) % 3) * CELL_H;
	}

	/**
	 * Ball in pocket k of the wheel at frame f; the wheel turns 10 degrees a frame.
	 */
	static int[] pocket(int k, int f) {
		double a = Math.toRadians(k * 360.0 / 37 + f * 10 - 90);
		return new int[]{(int)(138 + 70 * Math.cos(a)), (int)(68 + 38 * Math.sin(a))};
	}

	static void scaleLabels() {
		for (int i = 0; i < 56; i++) {
			region_coords[i][0] = (int)((BOXES[i][0] + BOXES[i][2] / 2 - 14) * scaleX);
			region_coords[i][1] = (int)((BOXES[i][1] + BOXES[i][3] / 2 - 10) * scaleY);
		}
	}

	/**
	 * The outline of a region at the current scale.
	 */
	public static int[][] getRegPoints(int region) {
		int[][] p = REG_POINTS[region];
		int[][] scaled = new int[p.length][2];
		for (int i = 0; i < p.length; i++) {
			scaled[i][0] = (int)(p[i][0] * scaleX);
			scaled[i][1] = (int)(p[i][1] * scaleY);
		}
		return scaled;
	}

	public void setScale(Dimension size) {
		super.setScale(size);
		scaleLabels();
		rouletteWheel = new ImageIcon(Scalr.resize(Utils.getIcon(WHEEL), (int)(36 * 276 * scaleX), (int)(136 * scaleY), null));
	}

	/**
	 * Where the pot's chips are heaped.
	 */
	public Point getHeapPlace() {
		return new Point((int)(500 * scaleX), (int)(240 * scaleY));
	}

	/**
	 * Values of the table's chips, smallest first.
	 */
	public double[] getChips() {
		return new double[]{1, 5, 10, 50, 100, 500, 1000, 5000};
	}
}
