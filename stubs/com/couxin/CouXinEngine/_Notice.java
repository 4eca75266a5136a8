/*
 * Stand-in for the CouXin engine's rating notice (an outside library that can't be had): a dialog
 * with the given icon asks for a 5-star rating, and yes opens the app's market page.
 */
package com.couxin.CouXinEngine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class _Notice {
	private int icon;
	private Context context;

	public _Notice(int icon, Context context) {
		this.icon = icon;
		this.context = context;
	}

	public void set5Star() {
		new AlertDialog.Builder(context).setIcon(icon).setTitle("Rate this app")
				.setMessage("Enjoying it? Please give it 5 stars.")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=" + context.getPackageName())));
					}
				}).setNegativeButton("No", null).show();
	}
}
