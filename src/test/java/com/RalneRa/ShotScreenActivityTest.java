/*
 * Puts two images and a text file in Pictures/Screenshots and opens the screenshots cell from
 * MainActivity. It checks that only the images are listed, in sorted order, and that a tap sends a
 * view intent for the tapped file.
 */
package com.RalneRa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListAdapter;

import com.RT1.MainActivity;
import com.RT1.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShotScreenActivityTest {

	@Test
	public void screenshotsCellListsImagesAndTapViewsOne() throws Exception {
		File folder = new File(Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
		folder.mkdirs();
		new File(folder, "a.png").createNewFile();
		File shot = new File(folder, "b.jpg");
		shot.createNewFile();
		new File(folder, "notes.txt").createNewFile();
		MainActivity main = MainActivityTest.start();
		MainActivityTest.clickCell(main, 2);
		ShotScreenActivity shots = Robolectric.buildActivity(ShotScreenActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		ListAdapter adapter = shots.getListAdapter();
		assertEquals(2, adapter.getCount());
		// Sorting by path puts b.jpg after a.png at position 1, which is also its index in shots.
		assertEquals("b.jpg", ((Map<?, ?>) adapter.getItem(1)).get("name"));
		shots.getListView().performItemClick(null, 1, 1);
		Intent view = shadowOf(shots).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The data is a file Uri made from the shot, and the type accepts any image.
		assertEquals(Uri.fromFile(shot), view.getData());
		assertEquals("image/*", view.getType());
	}
}
