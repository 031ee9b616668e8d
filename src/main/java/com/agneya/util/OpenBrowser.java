package com.agneya.util;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Opens an address in the system browser: the command of the setting browser.command, by
 * default xdg-open.
 */
public class OpenBrowser {
	static Logger _cat = Logger.getLogger(OpenBrowser.class.getName());

	public static void openURL(String url) {
		try {
			new ProcessBuilder(System.getProperty("browser.command", "xdg-open"), url).start();
		} catch (IOException e) {
			_cat.error("Cannot open " + url, e);
		}
	}
}
