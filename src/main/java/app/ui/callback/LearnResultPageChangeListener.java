/*
 * Page listener that makes the LearnResultActivity fragment matching the selected pager page the
 * current one; scroll progress and scroll state are ignored.
 */
package app.ui.callback;

import android.support.v4.view.ViewPager;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.ui.activity.LearnResultActivity;
import com.alvodex.stu.ui.commons.BaseFragment;

public class LearnResultPageChangeListener implements ViewPager.OnPageChangeListener {

    private final LearnResultActivity activity;

    public LearnResultPageChangeListener(LearnResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Nothing happens while the fragments list is empty. Positions 0 and 1 select the
        // same-index fragment and any other position changes nothing, so the list must hold an
        // entry at each selected index.
        if (ListU.notEmpty(activity.fragments)) {
            switch (position) {
                case 0:
                    // Entries are cast to BaseFragment, so any other type would throw
                    // ClassCastException.
                    LearnResultActivity.setCurrentFragment(activity, (BaseFragment) activity.fragments.get(0));
                    break;
                case 1:
                    LearnResultActivity.setCurrentFragment(activity, (BaseFragment) activity.fragments.get(1));
                    break;
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
