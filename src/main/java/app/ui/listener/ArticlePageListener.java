package app.ui.listener;

import android.support.v4.view.ViewPager;

import com.alvodex.stu.ui.fragment.BLearningReadingFrgment;

/**
 * Article pager listener; page changes are handled through the indicator's listener.
 */
public class ArticlePageListener implements ViewPager.OnPageChangeListener {
    public final BLearningReadingFrgment fragment;

    public ArticlePageListener(BLearningReadingFrgment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
