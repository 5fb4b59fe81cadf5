/*
 * Watches a course test's pager to decide when to open the result screen. Selecting the last page
 * marks a result as pending, and the scroll states set the submitted and ready flags on the
 * activity through its static helpers.
 */
package app.ui.callback;

import android.support.v4.view.ViewPager;

import com.alvodex.stu.ui.activity.CourseTestActivity;

public class CourseTestPageChangeListener implements ViewPager.OnPageChangeListener {
	public final CourseTestActivity activity;

	public CourseTestPageChangeListener(CourseTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int scrollState) {
		switch (scrollState) {
			// Opens the result only once the last page was reached and the latest drag had no
			// settling after it; on the last page, states 1 then 0 open it, while 1, 2, 0 do not.
			case 0: //IDLE
				this.activity.viewpager.setIsScrolled(false);
				if (CourseTestActivity.isResultPending(activity) && CourseTestActivity.isResultSubmitted(activity)) {
					activity.openLearnResult();
				}
				break;
			case 1: //DRAGGING
				CourseTestActivity.setResultSubmitted(activity,true);
				CourseTestActivity.setResultReady(activity,false);
				// Ready was just set to false, so the pager is told it is not scrolled.
				this.activity.viewpager.setIsScrolled(CourseTestActivity.isResultReady(this.activity));
				break;
			case 2: //SETTLING
				CourseTestActivity.setResultSubmitted(activity,false);
				CourseTestActivity.setResultReady(activity,true);
				this.activity.viewpager.setIsScrolled(CourseTestActivity.isResultReady(this.activity));
				break;
		}
		// Runs after every state, unknown ones too, so ready is always true on return and the
		// false set while dragging reaches only the call above.
		CourseTestActivity.setResultReady(activity,true);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The last index is size minus one, so with an empty fragment list no position matches.
		if (position == activity.fragments.size() - 1) {
			CourseTestActivity.setResultPending(activity,true);
		}
		// Stored first, so advancePage runs with the new position already saved.
		CourseTestActivity.setCurrentPage(activity,position);
		activity.advancePage();
	}
}
