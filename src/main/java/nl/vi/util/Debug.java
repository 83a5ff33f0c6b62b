/*
 * Holds a shared log tag constant and a variadic print method.
 */
package nl.vi.util;

public class Debug {
	
	public static final String TAG = "__VI__";
	
	public static void print(Object... messages) {
	}
}
