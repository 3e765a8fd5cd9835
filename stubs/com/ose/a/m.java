/* Stand-in for an ad SDK's singleton that GameActivity starts (an ad service, not rebuilt here). */
package com.ose.a;

import android.content.Context;

public class m {
	private static m sInstance;

	public static synchronized m getInstance(final Context context) {
		if (sInstance == null) {
			sInstance = new m();
		}
		return sInstance;
	}
}
