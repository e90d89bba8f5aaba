// Stand-in for the AdsMogo SDK (not served by any registry): its log calls, to android.util.Log.
package com.adsmogo.informationflow.util;

import android.util.Log;

public final class L {

	public static void e(final String tag, final String msg) {
		Log.e(tag, msg);
	}

	public static void i(final String tag, final String msg) {
		Log.i(tag, msg);
	}
}
