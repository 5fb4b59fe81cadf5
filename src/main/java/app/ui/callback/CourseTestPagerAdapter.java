/*
 * Feeds the activity's fragments list to a ViewPager: the page count and each page come straight
 * from that list, so the list has to be filled before the pager asks for pages.
 */
package app.ui.callback;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvodex.stu.ui.activity.CourseTestActivity;

public class CourseTestPagerAdapter extends FragmentPagerAdapter {
	public final CourseTestActivity activity;

	public CourseTestPagerAdapter(CourseTestActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.activity.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return this.activity.fragments.get(position);
	}
}
