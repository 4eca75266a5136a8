/*
 * Once set up, StartActivity must start VideoActivity at once, with a fixed file path as its data
 * and "test" as its displayName extra.
 */
package com.ZensaNor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import io.vov.vitamio.activity.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	@Test
	public void startOpensThePlayerOnTheTestFile() {
		StartActivity start = Robolectric.setupActivity(StartActivity.class);
		// Takes the earliest started intent not yet read, here the one started during setup.
		Intent play = shadowOf(start).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(Uri.parse("/sdcard/d_11.rmvb"), play.getData());
		assertEquals("test", play.getStringExtra("displayName"));
	}
}
