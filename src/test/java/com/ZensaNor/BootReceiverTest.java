/*
 * Sending the boot-completed broadcast and idling the main looper, where receivers run, must raise
 * the ad SDK's initialize count by exactly one.
 */
package com.ZensaNor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.appbucks.sdk.AppBucksAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

	@Test
	public void bootCompletedInitialisesTheAdSdk() {
		// The count is static and lasts across the process, so the check is made relative to this
		// value.
		int before = AppBucksAPI.getInitializeCount();
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(before + 1, AppBucksAPI.getInitializeCount());
	}
}
