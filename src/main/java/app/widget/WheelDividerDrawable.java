/*
 * Draws a WheelView's two divider lines as a Drawable. Each is a horizontal line from x 0 to the
 * wheel's width, at a y taken from the wheel's divider positions, drawn in the wheel's paint.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.alvodex.stu.views.widgets.WheelView;

public class WheelDividerDrawable extends Drawable {

    public final WheelView wheel;

    public WheelDividerDrawable(WheelView wheel) {
        this.wheel = wheel;
    }

    /**
     * See {@link Drawable#draw(android.graphics.Canvas)}.
     */
    @Override
    public void draw(Canvas canvas) {
        canvas.drawLine(0, WheelView.getDividerPositions(wheel)[0], wheel.viewWidth,
                WheelView.getDividerPositions(wheel)[0], wheel.paint);
        canvas.drawLine(0, WheelView.getDividerPositions(wheel)[1], wheel.viewWidth,
                WheelView.getDividerPositions(wheel)[1], wheel.paint);
    }

    /**
     * See {@link Drawable#setAlpha(int)}.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * See {@link Drawable#setColorFilter(android.graphics.ColorFilter)}.
     */
    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * See {@link Drawable#getOpacity()}.
     */
    @Override
    public int getOpacity() {
        // Opacity is reported as UNKNOWN, and alpha and color filter calls are ignored, so these
        // lines follow only the wheel's own paint.
        return PixelFormat.UNKNOWN;
    }

}
