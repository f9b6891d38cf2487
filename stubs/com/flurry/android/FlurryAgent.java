// Stand-in for Flurry analytics: it sends nothing and keeps the key.
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {
	public static String apiKey;

	public static void onStartSession(Context context, String apiKey) {
		FlurryAgent.apiKey = apiKey;
	}
}
