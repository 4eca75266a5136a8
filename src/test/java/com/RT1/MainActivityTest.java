/*
 * Drives MainActivity under Robolectric through its grid cells, popups, list and keys, and checks
 * the intents it starts. start fills the static MainActivity._list before the activity is set up,
 * and the list rows then show that list. pickSource and load follow the source popup through
 * LoadingActivity and back to a new MainActivity. FileActivityTest and ShotScreenActivityTest
 * reuse start and clickCell.
 */
package com.RT1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ZensaNor.R;
import com.RT1.Util.FileInfo;

import io.vov.vitamio.activity.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Each path becomes a FileInfo whose Name is its last segment, so "/sdcard/b.mkv" gives
	 * "b.mkv"; with no paths the list is empty, not null.
	 */
	public static MainActivity start(String... paths) {
		MainActivity._list = new ArrayList<FileInfo>();
		for (String path : paths) {
			FileInfo f = new FileInfo();
			f.Path = path;
			f.Name = new File(path).getName();
			MainActivity._list.add(f);
		}
		return Robolectric.setupActivity(MainActivity.class);
	}

	/**
	 * Positions count from 0 in the order the first test checks: 0 local videos, 1 browse files, 2
	 * screenshots, 3 rate.
	 */
	public static void clickCell(MainActivity main, int position) {
		shadowOf((GridView) main.findViewById(R.id.main_grid)).performItemClick(position);
	}

	/**
	 * Gives the popup shown most recently anywhere in the application, so tests read it right
	 * after the click that shows it.
	 */
	static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	static ArrayList<Object> rows(MainActivity main) {
		ListAdapter adapter = ((ListView) main.findViewById(R.id.ViewFlipper01)).getAdapter();
		ArrayList<Object> names = new ArrayList<Object>();
		// Starts at 1 to skip the header at position 0; each later item is a map whose "name" is
		// the row's text.
		for (int i = 1; i < adapter.getCount(); i++) {
			names.add(((Map<?, ?>) adapter.getItem(i)).get("name"));
		}
		return names;
	}

	@Test
	public void mainScreenShowsGridHeaderAndOneRowPerFile() {
		MainActivity main = start("/sdcard/a.mp4", "/sdcard/b.mkv");
		ListAdapter grid = ((GridView) main.findViewById(R.id.main_grid)).getAdapter();
		ArrayList<Object> labels = new ArrayList<Object>();
		for (int i = 0; i < grid.getCount(); i++) {
			labels.add(((Map<?, ?>) grid.getItem(i)).get("name"));
		}
		assertEquals(Arrays.asList("Local videos", "Browse files", "Screenshots", "Rate"), labels);
		assertEquals(View.VISIBLE, main.findViewById(R.id.maintest).getVisibility());
		TextView header = (TextView) ((ListView) main.findViewById(R.id.ViewFlipper01))
				.getAdapter().getView(0, null, null);
		assertEquals(main.getString(R.string.tuijian), header.getText().toString());
		assertEquals(main.getColor(R.color.color_1), header.getCurrentTextColor());
		assertEquals(Arrays.asList("a.mp4", "b.mkv"), rows(main));
	}

	/** Picks a source in the popup of grid cell 0 and follows LoadingActivity back. */
	private static MainActivity pickSource(int id) {
		// The list starts with old.mp4, so the later checks show that the scan replaced _list
		// rather than adding to it.
		MainActivity main = start("/sdcard/old.mp4");
		clickCell(main, 0);
		latestPopup().getContentView().findViewById(id).performClick();
		// Picking a source finishes MainActivity, and load checks that its next started intent
		// goes to LoadingActivity.
		assertTrue(main.isFinishing());
		return load(shadowOf(main).getNextStartedActivity());
	}

	private static MainActivity load(Intent loading) {
		assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
		LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class, loading)
				.setup().get();
		Intent next;
		// LoadingActivity scans on its own thread and starts MainActivity from a Runnable posted
		// to the main thread. The main looper is idled until that start appears, and the loop has
		// no limit.
		while ((next = shadowOf(activity).getNextStartedActivity()) == null) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.isFinishing());
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	@Test
	public void fromPhoneListsItsVideosAndRescansOnlyWhenPickedAgain() throws Exception {
		File storage = Environment.getExternalStorageDirectory();
		File folder = new File(storage, "Movies/trip");
		folder.mkdirs();
		new File(folder, "a.mp4").createNewFile();
		// The upper-case extension still counts because the extension is lower-cased, and the scan
		// reaches Movies/trip two levels down; notes.txt is left out.
		new File(storage, "b.RMVB").createNewFile();
		new File(folder, "notes.txt").createNewFile();
		MainActivity main = pickSource(R.id.from_phone);
		assertEquals(new HashSet<Object>(Arrays.asList("a.mp4", "b.RMVB")),
				new HashSet<Object>(rows(main)));

		// No source is picked this time, so the fresh flag cleared after the first scan stays
		// clear. The scan is skipped and _list keeps its two rows without c.avi.
		new File(storage, "c.avi").createNewFile();
		main = load(new Intent(main, LoadingActivity.class));
		assertEquals(2, rows(main).size());
	}

	@Test
	public void fromSdWithoutCardListsNoneOfThePhone() throws Exception {
		// The SD source uses only the second and later app folders from getExternalFilesDirs, so
		// with no card the phone's DCIM video is not found.
		File camera = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		camera.mkdirs();
		new File(camera, "a.mp4").createNewFile();
		assertEquals(0, rows(pickSource(R.id.from_sd)).size());
	}

	@Test
	public void tappedHeaderPlaysNothingAndListRowPlaysItsFile() {
		MainActivity main = start("/sdcard/Movies/a.mp4", "/sdcard/b.mkv");
		ListView list = (ListView) main.findViewById(R.id.ViewFlipper01);
		View header = list.getChildAt(0);
		// The tap lands in the middle of header row 0; idling a second lets any delayed click run
		// before checking that nothing started.
		float x = header.getWidth() / 2f, y = header.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(null, shadowOf(main).getNextStartedActivity());
		// Row 1 is the first file; its path becomes the intent's data and its Name the displayName
		// extra.
		shadowOf(list).performItemClick(1);
		Intent play = shadowOf(main).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(Uri.parse("/sdcard/Movies/a.mp4"), play.getData());
		assertEquals("a.mp4", play.getStringExtra("displayName"));
	}

	@Test
	public void rateCellAsksForFiveStarsAndOpensTheMarket() {
		MainActivity main = start();
		// Cell 3 shows the rating dialog, and its positive button opens the market page for the
		// app's package.
		clickCell(main, 3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(R.drawable.icon, shadowOf(dialog).getIconId());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://details?id=com.ZensaNor"), market.getData());
	}

	@Test
	public void menuKeyShowsMoreWhoseItemsWork() {
		MainActivity main = start();
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_MENU, null));
		PopupWindow more = latestPopup();
		assertTrue(more.isShowing());
		more.getContentView().findViewById(R.id.editring).performClick();
		assertFalse(more.isShowing());
		assertEquals(main.getString(R.string.editmessage), ShadowToast.getTextOfLatestToast());

		// The click goes through the earlier reference, so it relies on the menu key showing the
		// same PopupWindow again.
		main.onKeyDown(KeyEvent.KEYCODE_MENU, null);
		more.getContentView().findViewById(R.id.lin_about).performClick();
		assertFalse(more.isShowing());
		assertEquals(R.drawable.icon, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getIconId());
	}

	/**
	 * Dispatches a full press, down then up, as a real back key would arrive.
	 */
	private static void back(MainActivity main) {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void touchOrBackClosesPopupThenBackResetsFlagThenLeaves() {
		MainActivity main = start();
		clickCell(main, 0);
		// While a popup is open, a touch or a back press only closes it and leaves the activity
		// running.
		main.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertFalse(latestPopup().isShowing());
		clickCell(main, 0);
		back(main);
		assertFalse(latestPopup().isShowing());
		assertFalse(main.isFinishing());

		main.onKeyDown(KeyEvent.KEYCODE_MENU, null);
		latestPopup().getContentView().findViewById(R.id.editring).performClick();
		// After the editring item, the first back press does not finish the activity; only the
		// second one does.
		back(main);
		assertFalse(main.isFinishing());
		back(main);
		assertTrue(main.isFinishing());
	}
}
