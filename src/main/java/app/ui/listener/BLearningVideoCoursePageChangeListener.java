package app.ui.listener;

import android.support.v4.view.ViewPager;

import com.alvodex.stu.ui.fragment.BLearningVideoCourseFragment;

/**
 * Updates the test, activity and annotation buttons for the selected article page.
 */
public class BLearningVideoCoursePageChangeListener implements ViewPager.OnPageChangeListener {
    public final BLearningVideoCourseFragment fragment;

    public BLearningVideoCoursePageChangeListener(BLearningVideoCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        BLearningVideoCourseFragment.onArticleChanged(fragment, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
