/*
 * Scrolls a WheelView back by a given distance from its last scroll position, sets the selection
 * to itemOffset + position and notifies; for example, lastScrollY 300 and distance 20 scroll to
 * 280.
 */
package app.widget;

import com.alvodex.stu.views.widgets.WheelView;

public class WheelDistanceScrollTask implements Runnable {

    public final WheelView wheel;
    public final int distance;
    public final int position;

    public WheelDistanceScrollTask(WheelView wheel, int distance, int position) {
        this.wheel = wheel;
        this.distance = distance;
        this.position = position;
    }

    @Override
    public void run() {
        wheel.smoothScrollTo(0, wheel.lastScrollY - distance);
        wheel.selectedIndex = wheel.itemOffset + position;
        WheelView.notifySelected(wheel);
    }
}
