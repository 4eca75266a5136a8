/*
 * Initializes the AppBucks SDK with fixed arguments whenever a broadcast reaches it.
 */
package com.ZensaNor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.appbucks.sdk.AppBucksAPI;

public class BootReceiver extends BroadcastReceiver {//开机自动启动接收

	@Override
	public void onReceive(Context context, Intent intent) {
				// Runs for every broadcast without checking the intent's action.
				AppBucksAPI.initialize(context, 0L, "YOUR_APPBUCKS_API_KEY", false, null, null);// 注册通知开机启动

	}


}
