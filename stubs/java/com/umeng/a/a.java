// Stand-in for the analytics service's SDK: the members that the app calls, recording nothing.
package com.umeng.a;

import android.content.Context;

public final class a {
	private a() {
	}

	/** Page left. */
	public static void a(Context context) {
	}

	/** Page shown. */
	public static void b(Context context) {
	}

	/** A named event. */
	public static void a(Context context, String event) {
	}
}
