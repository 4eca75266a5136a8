/*
 * Stand-in for the CouXin engine's toast helper (an outside library that can't be had): shows
 * the text in a short Toast.
 */
package com.couxin.CouXinEngine;

import android.content.Context;
import android.widget.Toast;

public class _DisplayToast {
	private Context context;

	public _DisplayToast(Context context) {
		this.context = context;
	}

	public void DisplayToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
