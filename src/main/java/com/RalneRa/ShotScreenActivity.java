/*
 * Reads the Screenshots folder once, in onCreate. Each accepted file goes into shots and also gets
 * a map with an icon and a name in the adapter's data, in the same step. Row position i and shots
 * index i therefore name the same file. A tap turns that file into a file Uri and hands it to any
 * activity that views images.
 */
package com.RalneRa;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.ZensaNor.R;
import com.RT1.Util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the images in the public Pictures/Screenshots folder; tapping one opens it in a viewer.
 */
public class ShotScreenActivity extends ListActivity {
	/**
	 * Matched against FileUtil.getExtension, which lower-cases, so "SHOT.PNG" matches "png"; a
	 * name with no dot gives "" and is left out.
	 */
	private static final List<String> IMAGE_TYPES = Arrays.asList("bmp", "gif", "jpeg", "jpg",
			"png", "webp");

	private ArrayList<File> shots = new ArrayList<File>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File[] files = new File(Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots")
				.listFiles();
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		// listFiles returns null when the folder is missing or can't be read, so the list then
		// stays empty.
		if (files != null) {
			// Sorting File objects orders them by path, which inside one folder is by name.
			Arrays.sort(files);
			for (File f : files) {
				if (f.isFile() && IMAGE_TYPES.contains(FileUtil.getExtension(f.getName()))) {
					shots.add(f);
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("icon", R.drawable.notification);
					map.put("name", f.getName());
					data.add(map);
				}
			}
		}
		setListAdapter(new SimpleAdapter(this, data, R.layout.file_item, new String[] { "icon",
				"name" }, new int[] { R.id.file_icon, R.id.file_name }));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The position indexes shots directly; this holds because shots and data gain their
		// entries together.
		startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(
				Uri.fromFile(shots.get(position)), "image/*"));
	}
}
