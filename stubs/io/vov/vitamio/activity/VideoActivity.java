/*
 * Stand-in for the Vitamio player's VideoActivity (a renderer, not rebuilt here): plays the
 * intent's Uri in android.widget.VideoView and is titled by its "displayName" extra.
 */
package io.vov.vitamio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("displayName"));
		VideoView video = new VideoView(this);
		video.setMediaController(new MediaController(this));
		setContentView(video);
		video.setVideoURI(getIntent().getData());
		video.start();
	}
}
