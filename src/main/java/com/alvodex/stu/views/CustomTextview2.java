/*
 * Text view that draws a red slanted strike line over its text when the delete flag is set;
 * setIsDelete toggles the flag and triggers a redraw.
 */
package com.alvodex.stu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import android.support.annotation.Nullable;

/**
 * Description :带特殊删除线的tv
 */

public class CustomTextview2 extends android.support.v7.widget.AppCompatTextView {

    public boolean isDelete = false ;//默认为没有删除线

    /**
     * Strike width in pixels, read on each draw.
     */
    public int strokeWidth = 4 ;

    public CustomTextview2(Context context) {
        super(context);
    }

    public CustomTextview2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextview2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isDelete){
            Paint paint = new Paint();
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(Color.parseColor("#fe4335"));
            paint.setAntiAlias(true);
            int heiht = getHeight();
            // Rises from y = 4h/5 at the left edge to y = h/3 at the right edge, in integer
            // arithmetic: a height of 50 gives 40 to 16.
            canvas.drawLine(0, heiht - heiht/5, getWidth() , heiht/3, paint);
        }
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
        // Without invalidate, the new flag would show only on some later redraw.
        invalidate();
    }
}
