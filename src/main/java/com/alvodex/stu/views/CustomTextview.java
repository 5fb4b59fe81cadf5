/*
 * A text view that can draw a red diagonal strike line over its text, switched on and off by
 * setIsDelete.
 */
package com.alvodex.stu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import android.support.annotation.Nullable;

public class CustomTextview extends AppCompatTextView {

    public boolean strikeEnabled = false;

    public int strikeWidth = 4;

    public CustomTextview(Context context) {
        super(context);
    }

    public CustomTextview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strikeEnabled) {
            Paint paint = new Paint();
            paint.setStrokeWidth(strikeWidth);
            paint.setColor(Color.parseColor("#fe4335"));
            paint.setAntiAlias(true);

            // Uses integer arithmetic: for a height of 60, the line runs across the full width
            // from y 20 at the left edge to y 48 at the right. strikeWidth is in pixels.
            canvas.drawLine(0, getHeight() / 3, getWidth(), getHeight() - getHeight() / 5, paint);

        }
    }

    public void setIsDelete(boolean isDelete) {
        strikeEnabled = isDelete;
        // Invalidating makes the change show on the next draw.
        invalidate();
    }

}
