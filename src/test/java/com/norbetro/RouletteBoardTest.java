/*
 * Checks the mini roulette board once the skin is scaled to the screen. A one-time setup scales
 * the skin, then rebuilds each entry of the model's regions array with getRegion. The tests then
 * use each region's scaled box. Its centre must lead findRegion back to its own index. Its label
 * point must fall inside it. A split on a cell border must win over the cell, and every number
 * from 0 to 12 must be on the wheel and carry its marker.
 */
package com.norbetro;

import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.Rectangle;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The roulette board at the screen's scale, as the table draws it after sizing its window.
 */
public class RouletteBoardTest {
	/**
	 * Screen pixels per layout unit: the layout is 1000 by 581, so a 2000 by 1162 screen gives 2.0
	 * for both.
	 */
	static double sx, sy;

	@BeforeClass
	public static void scale() {
		new MiniRouletteTimerRoomSkin().setScale(ClientRoom.screenSize);
		// The divisions are in double, since integer division would cut a 1.5 scale to 1.
		sx = ClientRoom.screenSize.width / 1000.0;
		sy = ClientRoom.screenSize.height / 581.0;
		for (int i = 0; i < ClientMiniRouletteTimerModel.regions.length; i++) {
			ClientMiniRouletteTimerModel.regions[i] = ClientMiniRouletteTimerModel.getRegion(i);
		}
	}

	static Rectangle box(int region) {
		int[] b = MiniRouletteTimerRoomSkin.BOXES[region];
		// A BOXES entry is read as x, y, width and height, and each value is cut to an int on its
		// own; x 100 with sx 1.5 gives 150.
		return new Rectangle((int)(b[0] * sx), (int)(b[1] * sy), (int)(b[2] * sx), (int)(b[3] * sy));
	}

	@Test
	public void everyRegionIsHitWhereItIsDrawnAndCarriesItsLabel() {
		for (int i = 0; i < 56; i++) {
			Rectangle r = box(i);
			assertEquals("region " + i, i, ClientMiniRouletteTimerModel.findRegion((int)r.getCenterX(), (int)r.getCenterY()));
			int[] label = MiniRouletteTimerRoomSkin.region_coords[i];
			assertTrue("label of region " + i, r.contains(label[0] + (int)(14 * sx), label[1] + (int)(10 * sy)));
		}
		// Layout point 900, 300 is expected to lie in no region, for which findRegion gives -1.
		assertEquals(-1, ClientMiniRouletteTimerModel.findRegion((int)(900 * sx), (int)(300 * sy)));
	}

	@Test
	public void aSplitOnTheBorderOfTwoCellsIsTheSplitNotACell() {
		Rectangle three = box(3), six = box(6);
		// The midpoint between the right edge of cell 3 and the left edge of cell 6; if 3 ends at
		// 300 and 6 starts at 310, the border is 305.
		int border = (three.x + three.width + six.x) / 2;
		int region = ClientMiniRouletteTimerModel.findRegion(border, (int)three.getCenterY());
		assertArrayEquals(new int[]{3, 6}, MiniRouletteTimerRoomSkin.NOS_IN_REGION[region]);
		// Twelve layout units left of that border must land back in cell 3 itself.
		assertEquals(3, ClientMiniRouletteTimerModel.findRegion(border - (int)(12 * sx), (int)three.getCenterY()));
	}

	@Test
	public void region20HoldsTheRedNumbersAndEveryNumberIsOnTheWheel() {
		assertArrayEquals(new int[]{1, 3, 5, 7, 9, 12}, MiniRouletteTimerRoomSkin.NOS_IN_REGION[20]);
		for (int n = 0; n <= 12; n++) {
			// Regions 0 to 12 are the single numbers, region n holding n alone.
			assertArrayEquals(new int[]{n}, MiniRouletteTimerRoomSkin.NOS_IN_REGION[n]);
			boolean onWheel = false;
			for (int k = 0; k < 37; k++) {
				// The first 37 wheel entries are scanned, and n counts as on the wheel if any of
				// them equals it.
				onWheel |= MiniRouletteTimerRoomSkin.resInWheel[k] == n;
			}
			assertTrue("number " + n, onWheel);
			Point marker = new Point((int)((MiniRouletteTimerRoomSkin.b[n][0] + 22) * sx), (int)((MiniRouletteTimerRoomSkin.b[n][1] + 31) * sy));
			assertTrue("marker on " + n, box(n).contains(marker));
		}
	}
}
