/*
 * Scrolls a WheelView forward by itemHeight minus offset from its last scroll position, selects
 * itemOffset + position + 1 and notifies; for example, lastScrollY 300, offset 30 and itemHeight
 * 50 scroll to 320.
 */
package app.widget;

import com.alvodex.stu.views.widgets.WheelView;

public class WheelOffsetScrollTask implements Runnable {

    public final WheelView wheel;
    public final int offset;
    public final int position;

    public WheelOffsetScrollTask(WheelView wheel, int offset, int position) {
        this.wheel = wheel;
        this.offset = offset;
        this.position = position;
    }

    @Override
    public void run() {
        wheel.smoothScrollTo(0, wheel.lastScrollY - offset + wheel.itemHeight);
        wheel.selectedIndex = wheel.itemOffset + position + 1;
        WheelView.notifySelected(wheel);
    }
}
