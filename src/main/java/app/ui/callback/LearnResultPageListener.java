package app.ui.callback;

import android.support.v4.view.ViewPager;

import com.alvodex.stu.ui.activity.LearnResultMircoOnlineActivity;
import com.alvodex.stu.ui.commons.BaseFragment;

public class LearnResultPageListener implements ViewPager.OnPageChangeListener {
    public final LearnResultMircoOnlineActivity activity;

    public LearnResultPageListener(LearnResultMircoOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentFragment = (BaseFragment) activity.fragments.get(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
