package com.agneya.util;

import java.math.BigDecimal;
import java.util.Locale;

public class Utils {

	/**
	 * The amount with two decimals: 0 gives "0.00", 12.5 gives "12.50".
	 */
	public static String getRoundedString(double d) {
		return String.format(Locale.US, "%.2f", d);
	}

	/**
	 * The amount with no trailing zeros: 12.50 gives "12.5", 7.0 gives "7".
	 */
	public static String trimTrailingZero(double d) {
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}
}
