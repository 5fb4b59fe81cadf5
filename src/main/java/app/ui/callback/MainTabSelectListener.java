/*
 * Switches the main screen's current fragment when a bottom tab is selected and logs the position;
 * reselecting a tab only writes a debug log.
 */
package app.ui.callback;

import android.annotation.SuppressLint;
import android.util.Log;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.ui.activity.MainActivity;

import app.util.Logger;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class MainTabSelectListener implements OnTabItemSelectedListener {
	public final MainActivity activity;

	public MainTabSelectListener(MainActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("RestrictedApi")
	@Override
	public void onSelected(int position, int last) {
		Logger.logInfoTagged("SpecialActivity ", position + "");
		// The fragment list must be non-empty and the position must lie between 0 and size minus
		// one. With three fragments, position 3 is ignored and the current fragment stays as it
		// was.
		if (!ListU.isEmpty(MainActivity.getFragments(this.activity)) &&
				position >= 0 &&
				position <= MainActivity.getFragments(this.activity).size() - 1) {
			MainActivity.setCurrentFragment(this.activity,MainActivity.getFragments(this.activity).get(position));
		}
	}

	@Override
	public void onRepeat(int position) {
		Log.d("SpecialActivity  onR", position + "");
	}
}
