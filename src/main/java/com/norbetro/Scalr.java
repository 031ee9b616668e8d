package com.norbetro;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;

import javax.swing.ImageIcon;

/**
 * Scales images for the screen the table is drawn on.
 */
public class Scalr {

	/**
	 * The icon's image drawn at width x height, at least 1 x 1.
	 */
	public static Image resize(ImageIcon icon, int width, int height, ImageObserver observer) {
		BufferedImage img = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(icon.getImage(), 0, 0, img.getWidth(), img.getHeight(), observer);
		g.dispose();
		return img;
	}
}
