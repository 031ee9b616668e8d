package com.norbetro;

import java.awt.Rectangle;

import javax.swing.ImageIcon;

public class Utils {
	/**
	 * The image at a classpath path, e.g. "images/ball.png".
	 */
	public static ImageIcon getIcon(String path) {
		return new ImageIcon(Utils.class.getClassLoader().getResource(path));
	}

	/**
	 * The area the chips cover together; empty when there are none.
	 */
	public static Rectangle getChipsArea(Chip[] chips) {
		Rectangle r = new Rectangle();
		for (int i = 0; i < chips.length; i++) {
			if (r.isEmpty()) {
				r = new Rectangle(chips[i].bounds);
			} else {
				r.add(chips[i].bounds);
			}
		}
		return r;
	}
}
