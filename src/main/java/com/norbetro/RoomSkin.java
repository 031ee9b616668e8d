package com.norbetro;

import java.awt.Dimension;

/**
 * What the skins of all tables share: the scale their 1000 x 581 layout is drawn at, set by
 * ClientRoom.resizeAllComponents.
 */
public class RoomSkin {
	static double scaleX = 1;
	static double scaleY = 1;

	public void setScale(Dimension size) {
		scaleX = size.width / 1000.0;
		scaleY = size.height / 581.0;
	}
}
