/*
 * Keeps the preference screen's current page and nav selection in step with the pager, and shows
 * the next step for stage 1 when the grade and term page is selected; the scroll callbacks do
 * nothing.
 */
package app.ui.callback;

import android.support.v4.view.ViewPager;

import com.alvodex.stu.ui.activity.PreferenceSettingActivity;

public class PreferencePageChangeListener implements ViewPager.OnPageChangeListener {
	public final PreferenceSettingActivity activity;

	public PreferencePageChangeListener(PreferenceSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		this.activity.currentPage = position;
		PreferenceSettingActivity.updateNavSelectionFrom(this.activity);
		//选中年级学期页时进入下一步
		if (this.activity.pageViews.get(position) == this.activity.gradeAndTermView){
			// The page is matched by view identity, not by index, so this still works wherever
			// that view sits in pageViews.
			PreferenceSettingActivity.showNextForStageFrom(this.activity, 1);
		}
	}

	@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	@Override public void onPageScrollStateChanged(int state) {
	}
}
