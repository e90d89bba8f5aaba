// Stand-in for the AdsMogo SDK (not served by any registry): its debug switch.
package com.adsmogo.util;

public final class L {
	public static boolean debug;
}
