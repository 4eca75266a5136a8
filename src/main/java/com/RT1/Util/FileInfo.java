package com.RT1.Util;

/**
 * A file found by a scan: its name, shown in the list, and its full path, which is played.
 */
public class FileInfo {
	public String Name;
	public String Path;
}
