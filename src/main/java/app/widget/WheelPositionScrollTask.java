/*
 * Smooth-scrolls a WheelView to position × itemHeight, so position 3 with items 50 px high goes to
 * 150; this task sets no selection itself.
 */
package app.widget;

import com.alvodex.stu.views.widgets.WheelView;

public class WheelPositionScrollTask implements Runnable {

    public final WheelView wheel;
    public final int position;

    public WheelPositionScrollTask(WheelView wheel, int position) {
        this.wheel = wheel;
        this.position = position;
    }

    @Override
    public void run() {
        wheel.smoothScrollTo(0, position * wheel.itemHeight);
    }
}
