/*
 * Builds whichever activity the launch intent names, loading that class by name at run time. It
 * then prints the text of each child of the grid and the list.
 */
package com.ZensaNor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the README's start command. Starts the app in Robolectric from its launcher intent
 * and prints what the main screen shows, the grid's labels and the list's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// getLaunchIntentForPackage finds the manifest's launcher activity; it returns null if
		// there is none, and the next line would then throw.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ZensaNor");
		Activity main = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class),
				launch).setup().get();
		System.out.println("Started " + launch.getComponent().getClassName());
		print("Grid", (ViewGroup) main.findViewById(R.id.main_grid));
		print("List", (ViewGroup) main.findViewById(R.id.ViewFlipper01));
	}

	private static void print(String title, ViewGroup group) {
		System.out.println(title + ":");
		// Only direct children are printed, one line each, so the list shows just the rows it has
		// laid out.
		for (int i = 0; i < group.getChildCount(); i++) {
			System.out.println("  " + text(group.getChildAt(i)));
		}
	}

	/**
	 * A TextView gives its text. A group gives its children's text joined with no separator, depth
	 * first. Any other view gives an empty string.
	 */
	private static String text(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		String text = "";
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				text += text(((ViewGroup) view).getChildAt(i));
			}
		}
		return text;
	}
}
