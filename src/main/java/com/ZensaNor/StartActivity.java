/*
 * Opens the Vitamio VideoActivity as soon as the activity is created, to play one fixed local
 * file; onCreate supplies the path and title, and startPlayer puts them and the playback options
 * into the intent.
 */
package com.ZensaNor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import io.vov.vitamio.activity.VideoActivity;

public class StartActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		
		String uri="/sdcard/d_11.rmvb";
		String title = "test";
		
		startPlayer(uri,title);
	}
	
	public void startPlayer(String uri, String title){
		Intent i = new Intent(StartActivity.this, VideoActivity.class);
		i.setData(Uri.parse(uri));
		i.putExtra("lockScreen", false);
		i.putExtra("displayName", title);
		i.putExtra("fromStart", false);
		i.putExtra("saveUri", false);
		// The cast stores this extra as a float rather than an int.
		i.putExtra("startPosition", (float)-1);
		i.putExtra("loopCount", 1);
		i.putExtra("parentId", 0);
		i.putExtra("subPath", "");
		i.putExtra("subShown", false);
		i.putExtra("hwCodec", false);
		startActivity(i);
	}
}
