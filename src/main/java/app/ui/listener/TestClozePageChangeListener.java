package app.ui.listener;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

import com.alvodex.stu.ui.fragment.TestClozeFragment;

/**
 * Turning to a question makes its blank the current one in the text and marks its indicator.
 */
public class TestClozePageChangeListener implements ViewPager.OnPageChangeListener {
    public final TestClozeFragment fragment;

    public TestClozePageChangeListener(TestClozeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentIndex = fragment.firstSequence + position;
        if (fragment.indicators != null) {
            for (int i = 0; i < fragment.indicators.length; i++) {
                fragment.indicators[i].setTextColor(i == position ? Color.BLACK : Color.GRAY);
            }
        }
        fragment.defaultTextColor();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
