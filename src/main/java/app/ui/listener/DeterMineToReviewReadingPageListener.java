/*
 * Page-change listener for the reading review fragment. It records the current page and raises the
 * fragment's finished count to the furthest page selected.
 */
package app.ui.listener;

import android.support.v4.view.ViewPager;

import com.alvodex.stu.ui.fragment.DeterMineToReviewReadingFragment;

public class DeterMineToReviewReadingPageListener implements ViewPager.OnPageChangeListener {
    public final DeterMineToReviewReadingFragment fragment;

    public DeterMineToReviewReadingPageListener(DeterMineToReviewReadingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Scroll progress and scroll state are not tracked here. Only page selection has an effect.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        DeterMineToReviewReadingFragment.setCurrentPage(fragment, position);
        // The count only moves forward. With a count of 2, selecting page 3 sets it to 3, while
        // going back to page 1 leaves it at 2.
        if (position >= DeterMineToReviewReadingFragment.getFinishedCount(fragment)) {
            DeterMineToReviewReadingFragment.setFinishedCount(fragment, position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
