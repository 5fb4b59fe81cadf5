package app.ui.callback;

import android.support.v4.view.ViewPager;

import com.alvodex.stu.ui.activity.MyOrderActivity;

public class OrderPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MyOrderActivity activity;

    public OrderPageChangeListener(MyOrderActivity activity) {
        this.activity = activity;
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
