package com.RT1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ZensaNor.R;
import com.RT1.Util.DataAccess;
import com.RT1.Util.FileInfo;
import com.RT1.Util.FileUtil;

import java.util.ArrayList;

/**
 * Shows a loading text while the source of FileUtil.type is scanned into MainActivity._list,
 * then starts MainActivity again. The scan runs only while the fresh flag is set.
 */
public class LoadingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tv = new TextView(this);
		tv.setText(R.string.progress_dialog_loading);
		setContentView(tv);
		new Thread() {
			@Override
			public void run() {
				final ArrayList<FileInfo> list = DataAccess.FreshStatus
						.getFreshStatus(LoadingActivity.this) ? FileUtil
						.getVideoFiles(LoadingActivity.this) : null;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (list != null) {
							MainActivity._list = list;
							DataAccess.FreshStatus.clearFreshStatus(LoadingActivity.this);
						}
						startActivity(new Intent(LoadingActivity.this, MainActivity.class));
						finish();
					}
				});
			}
		}.start();
	}
}
