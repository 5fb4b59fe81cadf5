package app.ui.callback;

import android.support.design.widget.TabLayout;

import com.alvodex.stu.ui.activity.InformationActivity;

/**
 * The first and last callbacks highlight the given tab and the second dims it, through the
 * activity's static helpers.
 */
public class InformationTabListener implements TabLayout.OnTabSelectedListener {
	public final InformationActivity activity;

	public InformationTabListener(InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		InformationActivity.highlightTab(this.activity, tab);
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
		InformationActivity.dimTab(this.activity, tab);
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {
		InformationActivity.highlightTab(this.activity, tab);
	}
}
