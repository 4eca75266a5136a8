/*
 * Builds the home screen: a four-cell action grid and a list of video files taken from the static
 * _list, with each file played in VideoActivity. The grid's first cell drops down a source popup
 * (menu). Each of its entries sets FileUtil.type to a code from 0 to 3, refreshes status through
 * DataAccess, finishes this activity and opens LoadingActivity. The menu key raises a second popup
 * (more) with edit, mode and about entries. A file picked in FileActivity comes back through
 * onActivityResult as a "path" extra and is played the same way. Touches and the back key close
 * any open popup before doing anything else.
 */
package com.RT1;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ZensaNor.R;
import com.RalneRa.FileActivity;
import com.RalneRa.ShotScreenActivity;
import com.RT1.Util.DataAccess;
import com.RT1.Util.FileInfo;
import com.RT1.Util.FileUtil;
import com.appbucks.sdk.AppBucksAPI;
import com.couxin.CouXinEngine._DisplayToast;
import com.couxin.CouXinEngine._Notice;

import io.vov.vitamio.activity.VideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity implements AdapterView.OnItemClickListener,
		View.OnClickListener {
	private GridView mGridView;
	private ListView mListView;
	/**
	 * Keys paired by index with the view ids in to, so "name" fills type_name and "icon" fills
	 * type_image; both arrays must keep the same length and order.
	 */
	private String[] from = { "name", "icon" };
	private String[] typeNames;
	private int to[] = { R.id.type_name, R.id.type_image };
	/**
	 * Set to -1 after the phone source and to 1 after the SD source or edit; the back key steps it
	 * back to 0 before default handling runs.
	 */
	private int flag = 0;
	private int type;
	private LinearLayout mFromPhone;
	private LinearLayout mFromSd;
	private LinearLayout mSetMode;
	private LinearLayout mAbout;
	private LinearLayout mFromDcim;
	private LinearLayout mEditRing;
	private LinearLayout mFromMovies;
	private int type_;
	private PopupWindow menu;
	private PopupWindow more;
	private View menuLayout;
	@SuppressWarnings("unused")
	private Intent service;
	private View moreLayout;
	private LayoutInflater inflater;
	/**
	 * Paired by index with to2 in the same way that from pairs with to.
	 */
	private String[] from2 = { "icon", "name" };
	private int[] to2 = { R.id.file_icon, R.id.file_name };
	/**
	 * Static and shared; rows are copied from it only when setList runs, so later changes do not
	 * reach the list already on screen.
	 */
	public static ArrayList<FileInfo> _list = new ArrayList<FileInfo>();
	/**
	 * Used only on back presses while flag is -1; every onClick sets it to true again.
	 */
	private boolean isChooseType = true;
	private boolean isEdit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// AppBucks is initialized before the opt-out dialog is requested, since that dialog call
		// goes through the same API.
		AppBucksAPI.initialize(this, 0L, // placeholder app id
				"YOUR_APPBUCKS_API_KEY",
				false,
				null,
				null
				);
		AppBucksAPI.userOptOutDialog(this, "com.ZensaNor");
		typeNames = new String[] { getResources().getString(R.string.type_1),
				getResources().getString(R.string.type_2),
				getResources().getString(R.string.type_3),
				getResources().getString(R.string.type_4),
				getResources().getString(R.string.type_5),
				getResources().getString(R.string.type_6)

		};
		mListView = findViewById(R.id.ViewFlipper01);
		mGridView = findViewById(R.id.main_grid);
		mGridView.setOnItemClickListener(this);
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		menuLayout = inflater.inflate(R.layout.menu, null);
		moreLayout = inflater.inflate(R.layout.more, null);
		mFromPhone = menuLayout.findViewById(R.id.from_phone);
		mFromSd = menuLayout.findViewById(R.id.from_sd);
		mSetMode = moreLayout.findViewById(R.id.set_mode);
		mEditRing = moreLayout.findViewById(R.id.editring);
		mAbout = moreLayout.findViewById(R.id.lin_about);
		mFromDcim = menuLayout.findViewById(R.id.record_myring);
		mFromMovies = menuLayout.findViewById(R.id.record_myring2);
		mFromPhone.setOnClickListener(this);
		mFromSd.setOnClickListener(this);
		mSetMode.setOnClickListener(this);
		mEditRing.setOnClickListener(this);
		mAbout.setOnClickListener(this);
		mFromDcim.setOnClickListener(this);
		mFromMovies.setOnClickListener(this);
		// Both popups are sized to their inflated layouts; they are only shown later, from the
		// menu key or from grid cell 0.
		menu = new PopupWindow(menuLayout, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		more = new PopupWindow(moreLayout, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The grid is filled before the list, and both are filled before the screen is first
		// drawn.
		setGrid();
		findViewById(R.id.maintest).setVisibility(View.VISIBLE);
		setList();
	}

	private void setList() {
		TextView tv = new TextView(this);
		tv.setText(getResources().getString(R.string.tuijian));
		tv.setTextSize(25);
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		tv.setTextColor(getResources().getColor(R.color.color_1));
		// The header takes adapter position 0, so data rows start at 1 and onItemClick subtracts
		// one before indexing _list; it is not selectable, so tapping it plays nothing.
		mListView.addHeaderView(tv, null, false);
		SimpleAdapter mSimpleAdapter = new SimpleAdapter(this, getListData(),
				R.layout.file_item, from2, to2);
		mListView.setAdapter(mSimpleAdapter);
		mListView.setOnItemClickListener(this);
	}

	/**
	 * Builds one row per FileInfo in its current order, so adapter position n plus one maps back
	 * to _list index n.
	 */
	private ArrayList<HashMap<String, Object>> getListData() {
		ArrayList<HashMap<String, Object>> fileList = new ArrayList<HashMap<String, Object>>();
		for (FileInfo f : _list) {
			HashMap<String, Object> tempHashMap = new HashMap<String, Object>();
			tempHashMap.put("icon", R.drawable.movie_icon);
			tempHashMap.put("name", f.Name);
			fileList.add(tempHashMap);
		}
		return fileList;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (menu != null && menu.isShowing()) {
			menu.dismiss();
		}
		if (more != null && more.isShowing()) {
			more.dismiss();
		}
		return super.onTouchEvent(event);
	}

	/**
	 * The order of entries fixes grid positions 0 to 3, which the switch in onItemClick depends
	 * on; reordering them here means changing that switch too.
	 */
	private void setGrid() {
		ArrayList<HashMap<String, Object>> mainList = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("name", getResources().getString(R.string.call));
		map.put("icon", R.drawable.alarm);
		mainList.add(map);
		HashMap<String, Object> map1 = new HashMap<String, Object>();
		map1.put("name", getResources().getString(R.string.al));
		map1.put("icon", R.drawable.sdcard);
		mainList.add(map1);
		HashMap<String, Object> map2 = new HashMap<String, Object>();
		map2.put("name", getResources().getString(R.string.noti));
		map2.put("icon", R.drawable.notification);
		mainList.add(map2);
		HashMap<String, Object> map3 = new HashMap<String, Object>();
		map3.put("name", getResources().getString(R.string.set_volume));
		map3.put("icon", R.drawable.about);
		mainList.add(map3);
		SimpleAdapter mSimpleAdapter = new SimpleAdapter(this, mainList,
				R.layout.grid_item, from, to);
		mGridView.setAdapter(mSimpleAdapter);
	}

	/**
	 * Back first closes an open popup, then steps flag back to 0; default handling runs only when
	 * none of these apply. The menu key shows the more popup.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			more.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (menu.isShowing()) {
				menu.dismiss();
				return true;
			} else if (more.isShowing()) {
				more.dismiss();
				return true;
			} else if (!menu.isShowing() && flag == -1) {
				if (!isChooseType) {
					isChooseType = true;
				} else
					flag = 0;
				return true;
			} else if (!menu.isShowing() && flag == 1) {
				flag = 0;
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// Ids not listed here fall through the switch, but isChooseType is still set to true
		// below.
		switch (v.getId()) {
		case R.id.from_phone:
			DataAccess.FreshStatus.setFreshStatus(this);
			// FileUtil.type is static and is set before LoadingActivity starts, so that activity
			// can read which source was chosen.
			FileUtil.type = 0;
			finish();
			startActivity(new Intent().setClass(this, LoadingActivity.class));
			flag = -1;
			menu.dismiss();
			break;
		case R.id.from_sd:
			isEdit = false;
			FileUtil.type = 1;
			DataAccess.FreshStatus.setFreshStatus(this);
			finish();
			startActivity(new Intent().setClass(this, LoadingActivity.class));
			flag = 1;
			menu.dismiss();
			break;
		case R.id.record_myring:
			FileUtil.type = 2;
			DataAccess.FreshStatus.setFreshStatus(this);
			finish();
			startActivity(new Intent().setClass(this, LoadingActivity.class));
			menu.dismiss();
			break;
		case R.id.record_myring2:
			FileUtil.type = 3;
			DataAccess.FreshStatus.setFreshStatus(this);
			finish();
			startActivity(new Intent().setClass(this, LoadingActivity.class));
			menu.dismiss();
			break;
		case R.id.editring:
			// Edit mode only sets flags and shows a toast; a back press with flag at 1 returns
			// flag to 0.
			flag = 1;
			isEdit = true;
			more.dismiss();
			new _DisplayToast(this).DisplayToast(getResources().getString(
					R.string.editmessage));
			break;
		case R.id.set_mode:
			more.dismiss();
			break;
		case R.id.lin_about:
			new _Notice(R.drawable.icon, this).set5Star();
			more.dismiss();
			break;
		}
		isChooseType = true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (menu.isShowing()) {
			menu.dismiss();
		}
		if (more.isShowing()) {
			more.dismiss();
		}
		if (parent.getId() == R.id.main_grid) {
			switch (position) {
			case 0:
				menu.showAsDropDown(view);
				break;
			case 1: {
				Intent miIntent = new Intent(this, FileActivity.class);
				// Request code 0; onActivityResult checks only the result code, so any request
				// code would take the same path.
				startActivityForResult(miIntent, 0);
			}
				break;
			case 2:
				{
					Intent miIntent = new Intent(this,
							ShotScreenActivity.class);
					startActivity(miIntent);
				}
				break;
			case 3:
				new _Notice(R.drawable.icon, this).set5Star();
				break;
			}
			// Saves the tapped grid position for every cell, including positions the switch does
			// nothing with.
			type = position;
		} else if (parent.getId() == R.id.ViewFlipper01) {
			// position 0 is the list header
			FileInfo f = _list.get(position - 1);
			openFile(f.Path);
		}

	}

	/**
	 * Extra keys and value types must match what VideoActivity reads. startPosition is put as a
	 * float, so a reader expecting an int would not find it.
	 */
	public void startPlayer(String path, String name) {
		Intent i = new Intent(MainActivity.this, VideoActivity.class);
		// A plain file path such as /sdcard/a.mp4 parses into a Uri with no scheme.
		i.setData(Uri.parse(path));
		i.putExtra("lockScreen", false);
		i.putExtra("displayName", name);
		i.putExtra("fromStart", false);
		i.putExtra("saveUri", false);
		i.putExtra("startPosition", (float) -1);
		i.putExtra("loopCount", 1);
		i.putExtra("parentId", 0);
		i.putExtra("subPath", "");
		i.putExtra("subShown", false);
		i.putExtra("hwCodec", false);
		MainActivity.this.startActivity(i);
	}

	/**
	 * The display name is the last path segment; for example, /sdcard/Movies/clip.mp4 gives
	 * clip.mp4.
	 */
	public void openFile(String path) {
		File file = new File(path);
		startPlayer(path, file.getName());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled; a cancelled pick does nothing.
		switch (resultCode) {
		case RESULT_OK:
			String path = data.getStringExtra("path");
			openFile(path);
			break;
		}
	}
}
