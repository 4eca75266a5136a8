package com.RT1.Util;

import android.content.Context;
import android.content.SharedPreferences;

public class DataAccess {

	/**
	 * The "fresh" flag: set when a source is picked, so LoadingActivity scans it once and then
	 * clears the flag.
	 */
	public static class FreshStatus {
		private static final String FRESH = "fresh";

		private static SharedPreferences getPreferences(Context context) {
			return context.getSharedPreferences("DataAccess", Context.MODE_PRIVATE);
		}

		public static void setFreshStatus(Context context) {
			getPreferences(context).edit().putBoolean(FRESH, true).commit();
		}

		public static boolean getFreshStatus(Context context) {
			return getPreferences(context).getBoolean(FRESH, false);
		}

		public static void clearFreshStatus(Context context) {
			getPreferences(context).edit().remove(FRESH).commit();
		}
	}
}
