/*
 * Gives BaseFileActivity this app's row layout and its icons for files, folders, the parent
 * folder, external storage and internal storage. getAcceptedFileTypes returns null instead of a
 * list of types.
 */
package com.RalneRa;

import com.ZensaNor.R;

import java.util.List;

public class FileActivity extends BaseFileActivity {

	@Override
	public int getTextView() {
		return R.layout.listactivities_textview;
	}

	@Override
	public int getFileImage() {
		return R.drawable.movie_icon;
	}

	@Override
	public int getFolderImage() {
		return R.drawable.folder;
	}

	@Override
	public int getParentFolderImage() {
		return R.drawable.parent;
	}

	@Override
	public int getExternalStorageImage() {
		return R.drawable.media_flash_sd_mmc;
	}

	@Override
	public int getInternalStorageImage() {
		return R.drawable.drive_harddisk;
	}

	@Override
	public List<String> getAcceptedFileTypes() {
		return null;
	}

}
