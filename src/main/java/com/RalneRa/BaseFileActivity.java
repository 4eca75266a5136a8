package com.RalneRa;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.RT1.Util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A file browser. The top level lists the storage roots; inside a folder come a parent row, its
 * folders and then its files of the accepted types. Picking a file returns RESULT_OK with its
 * "path" extra. Subclasses give the row layout (a TextView) and the icons.
 */
public abstract class BaseFileActivity extends ListActivity {

	/**
	 * One row: the file it opens (null for the top level), its text and its icon.
	 */
	private static class Row {
		File file;
		String name;
		int image;

		Row(File file, String name, int image) {
			this.file = file;
			this.name = name;
			this.image = image;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	private ArrayList<Row> rows = new ArrayList<Row>();
	private ArrayList<File> roots = new ArrayList<File>();
	private ArrayAdapter<Row> adapter;

	public abstract int getTextView();

	public abstract int getFileImage();

	public abstract int getFolderImage();

	public abstract int getParentFolderImage();

	public abstract int getExternalStorageImage();

	public abstract int getInternalStorageImage();

	/**
	 * Extensions, lower case and without the dot, of the files listed; null lists every file.
	 */
	public abstract List<String> getAcceptedFileTypes();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new ArrayAdapter<Row>(this, getTextView(), rows) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView tv = (TextView) super.getView(position, convertView, parent);
				tv.setCompoundDrawablesWithIntrinsicBounds(getItem(position).image, 0, 0, 0);
				return tv;
			}
		};
		setListAdapter(adapter);
		showFolder(null);
	}

	/**
	 * Lists the folder, or the storage roots when it is null.
	 */
	private void showFolder(File folder) {
		rows.clear();
		if (folder == null) {
			roots.clear();
			roots.add(Environment.getExternalStorageDirectory());
			roots.addAll(FileUtil.getSdRoots(this));
			for (int i = 0; i < roots.size(); i++) {
				rows.add(new Row(roots.get(i), roots.get(i).getPath(),
						i == 0 ? getInternalStorageImage() : getExternalStorageImage()));
			}
		} else {
			rows.add(new Row(roots.contains(folder) ? null : folder.getParentFile(), "..",
					getParentFolderImage()));
			File[] files = folder.listFiles();
			if (files != null) {
				Arrays.sort(files);
				List<String> types = getAcceptedFileTypes();
				for (File f : files) {
					if (f.isDirectory()) {
						rows.add(new Row(f, f.getName(), getFolderImage()));
					}
				}
				for (File f : files) {
					if (f.isFile()
							&& (types == null || types.contains(FileUtil.getExtension(f.getName())))) {
						rows.add(new Row(f, f.getName(), getFileImage()));
					}
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		File file = rows.get(position).file;
		if (file == null || file.isDirectory()) {
			showFolder(file);
		} else {
			setResult(RESULT_OK, new Intent().putExtra("path", file.getPath()));
			finish();
		}
	}
}
