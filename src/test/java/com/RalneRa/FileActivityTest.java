/*
 * Browses a tree built before each test, Movies/clip.avi under external storage, with
 * FileActivity, picking rows by their text. One test checks that the picked file plays in
 * MainActivity; the other checks the way back up through parent rows.
 */
package com.RalneRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListAdapter;

import com.RT1.MainActivity;
import com.RT1.MainActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileActivityTest {
	private File storage;
	private File video;

	@Before
	public void makeFiles() throws Exception {
		storage = Environment.getExternalStorageDirectory();
		File folder = new File(storage, "Movies");
		folder.mkdirs();
		video = new File(folder, "clip.avi");
		video.createNewFile();
	}

	/**
	 * Matches each item's toString, the row's text: a root's full path, a folder or file name, or
	 * "..". Fails the test when no row has that text.
	 */
	private static void click(FileActivity browser, String row) {
		ListAdapter adapter = browser.getListAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i).toString().equals(row)) {
				browser.getListView().performItemClick(null, i, i);
				return;
			}
		}
		fail("no row " + row);
	}

	@Test
	public void pickedFilePlaysInMainActivity() {
		MainActivity main = MainActivityTest.start();
		MainActivityTest.clickCell(main, 1);
		IntentForResult browse = shadowOf(main).getNextStartedActivityForResult();
		FileActivity browser = Robolectric.buildActivity(FileActivity.class, browse.intent)
				.setup().get();
		click(browser, storage.getPath());
		click(browser, "Movies");
		click(browser, "clip.avi");
		assertTrue(browser.isFinishing());
		// The browser's result code and intent are passed to MainActivity by hand, to act as the
		// delivery of the result.
		shadowOf(main).receiveResult(browse.intent, shadowOf(browser).getResultCode(),
				shadowOf(browser).getResultIntent());
		Intent play = shadowOf(main).getNextStartedActivity();
		assertEquals(Uri.parse(video.getPath()), play.getData());
		assertEquals("clip.avi", play.getStringExtra("displayName"));
	}

	@Test
	public void parentRowLeadsBackUpToTheStorageRoots() {
		FileActivity browser = Robolectric.setupActivity(FileActivity.class);
		click(browser, storage.getPath());
		click(browser, "Movies");
		// Row 0 inside a folder is "..", so the only file in Movies comes at 1.
		assertEquals("clip.avi", browser.getListAdapter().getItem(1).toString());
		// The first ".." goes from Movies to the storage root; the second goes from a root to the
		// top level.
		click(browser, "..");
		click(browser, "..");
		// A count of 1 shows that the top level lists only the internal root here.
		assertEquals(1, browser.getListAdapter().getCount());
		assertEquals(storage.getPath(), browser.getListAdapter().getItem(0).toString());
	}
}
