/*
 * Stand-in for the AppBucks ad SDK (an ad service, not rebuilt here): takes the calls the app
 * makes, shows no ad and asks no server. It only counts the initializations.
 */
package com.appbucks.sdk;

import android.content.Context;

public class AppBucksAPI {
	private static int initializeCount;

	public static void initialize(Context context, long appId, String apiKey, boolean enabled,
			Object listener, Object options) {
		initializeCount++;
	}

	public static void userOptOutDialog(Context context, String packageName) {
	}

	/**
	 * How many times initialize has run in this process.
	 */
	public static int getInitializeCount() {
		return initializeCount;
	}
}
