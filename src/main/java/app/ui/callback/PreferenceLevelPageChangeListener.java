package app.ui.callback;

import android.support.v4.view.ViewPager;

import com.alvodex.stu.ui.activity.PreferenceSettingSetLevelActivity;

public class PreferenceLevelPageChangeListener implements ViewPager.OnPageChangeListener {
	public final PreferenceSettingSetLevelActivity activity;

	public PreferenceLevelPageChangeListener(PreferenceSettingSetLevelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		this.activity.currentPage = position;
		PreferenceSettingSetLevelActivity.updateNavSelectionFrom(this.activity);
	}

	@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	@Override public void onPageScrollStateChanged(int state) {
	}
}
