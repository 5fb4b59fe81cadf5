package app.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller {
    private int scrollDuration = 250;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public void setScrollDuration(int duration) { scrollDuration = duration; }
    public void setDuration(int duration) { scrollDuration = duration; }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void attach(ViewPager viewPager) { initViewPagerScroll(viewPager); }
    public void attachTo(ViewPager viewPager) { initViewPagerScroll(viewPager); }
    public void attachToViewPager(ViewPager viewPager) { initViewPagerScroll(viewPager); }
    public void bindViewPager(ViewPager viewPager) { initViewPagerScroll(viewPager); }
}
