/*
 * Keeps the information screen in step with its pager. When a page is selected, it reports the
 * move from the stored title to the new page's title, then stores the new title. Page 0 shows the
 * buy-semester text and hides the right image button. Page 1 hides that text and leaves the right
 * button to refreshContactButton.
 */
package app.ui.callback;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.alvodex.stu.ui.activity.InformationActivity;

import app.util.EventTracker;

public class InformationPageChangeListener implements ViewPager.OnPageChangeListener {
	public final InformationActivity activity;

	public InformationPageChangeListener(InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
			case 0:
				// The report reads the old title, so it must run before setCurrentTitle overwrites
				// it. Positions other than 0 and 1 change nothing.
				EventTracker.reportCriticalPath(InformationActivity.getCurrentTitle(activity), "ranking");
				InformationActivity.setCurrentTitle(activity, "ranking");
				activity.ibRight.setVisibility(View.GONE);
				activity.tvBuySemester.setVisibility(View.VISIBLE);
				break;
			case 1:
				EventTracker.reportCriticalPath(InformationActivity.getCurrentTitle(activity), "insant_message");
				InformationActivity.setCurrentTitle(activity, "insant_message");
				InformationActivity.refreshContactButton(activity);
				activity.tvBuySemester.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
