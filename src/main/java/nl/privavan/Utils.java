/*
 * Parses strings as int or long, returning a default (zero unless given) instead of throwing.
 */
package nl.privavan;

public class Utils {
	
	public static int getInt(String s) {
		return getInt(s, 0);
	}
	
	public static int getInt(String s, int def) {
		int result = def;
		try {
			// Null or non-numeric text, such as "12a", keeps the default.
			result = Integer.parseInt(s);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static long getLng(String s) {
		return getLng(s, 0);
	}
	
	public static long getLng(String s, long def) {
		long result = def;
		try {
			result = Long.parseLong(s);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return result;
	}
}
