package app.ui.listener;

import android.support.v4.view.ViewPager;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.TestReadingFragment;

public class TestReadingPageChangeListener implements ViewPager.OnPageChangeListener {

	public final TestReadingFragment fragment;

	public TestReadingPageChangeListener(TestReadingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Runs on every scroll callback. During a drag, ViewPager reports the leftmost visible
		// page, so the highlight stays on that page until the scroll settles.
		for (int i = 0; i < TestReadingFragment.getIndicatorViews(this.fragment).length; i++) {
			if (i == position)
				TestReadingFragment.getIndicatorViews(this.fragment)[i].setBackgroundResource(R.drawable.little_select);
			else
				TestReadingFragment.getIndicatorViews(this.fragment)[i].setBackgroundResource(R.drawable.little_unselect);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Once the test is submitted, each page change posts the submit event again.
		if (TestReadingFragment.isSubmitted(this.fragment)) {
			this.fragment.postSubmitEvent();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
