package com.RT1.Util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FileUtil {
	/**
	 * The source that LoadingActivity scans: 0 phone, 1 SD card, 2 the DCIM folder and 3 the
	 * Movies folder.
	 */
	public static int type;

	private static final List<String> VIDEO_TYPES = Arrays.asList("3gp", "asf", "avi", "flv",
			"m4v", "mkv", "mov", "mp4", "mpeg", "mpg", "rm", "rmvb", "ts", "webm", "wmv");

	/**
	 * Every video file found under the folders of the source that type names, at any depth.
	 */
	public static ArrayList<FileInfo> getVideoFiles(Context context) {
		ArrayList<File> folders = new ArrayList<File>();
		switch (type) {
		case 0:
			folders.add(Environment.getExternalStorageDirectory());
			break;
		case 1:
			folders.addAll(getSdRoots(context));
			break;
		case 2:
			folders.add(Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
			break;
		case 3:
			folders.add(Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
			break;
		}
		ArrayList<FileInfo> list = new ArrayList<FileInfo>();
		for (File folder : folders) {
			addVideoFiles(folder, list);
		}
		return list;
	}

	private static void addVideoFiles(File folder, ArrayList<FileInfo> list) {
		File[] files = folder.listFiles();
		// A folder that can't be read is skipped.
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				addVideoFiles(f, list);
			} else if (VIDEO_TYPES.contains(getExtension(f.getName()))) {
				FileInfo info = new FileInfo();
				info.Name = f.getName();
				info.Path = f.getPath();
				list.add(info);
			}
		}
	}

	/**
	 * The roots of the removable volumes: each app folder after the first (the phone's own),
	 * cut before "/Android/". A volume that is not mounted has no folder and is left out.
	 */
	public static ArrayList<File> getSdRoots(Context context) {
		ArrayList<File> roots = new ArrayList<File>();
		File[] dirs = context.getExternalFilesDirs(null);
		for (int i = 1; i < dirs.length; i++) {
			if (dirs[i] != null) {
				String path = dirs[i].getPath();
				int end = path.indexOf("/Android/");
				roots.add(new File(end < 0 ? path : path.substring(0, end)));
			}
		}
		return roots;
	}

	/**
	 * The lower-case text after the name's last dot, or "" when it has none.
	 */
	public static String getExtension(String name) {
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
	}
}
