/*
 * Shrinks the text size so the current text fits the width inside the padding. Each onDraw draws
 * first and then adjusts, so a new size shows on a later draw; the search starts from the current
 * size and steps down 1 px at a time, so the size only ever gets smaller.
 */
package com.alvodex.stu.views.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import android.support.annotation.NonNull;

public class AdjustTextView extends TextView {

    public Paint paint;
    public float adjustedTextSize;

    public AdjustTextView(Context context) {
        super(context);
    }

    public AdjustTextView(Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustTextView(Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdjustTextView(Context context, @NonNull AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void adjustTextSize(String labelText, int labelWidth) {
        // Null text or a width of 0 or less, as before the first layout, leaves the size alone.
        if(labelText == null || labelWidth <= 0) {
            return;
        }
        // A copy of the view's paint takes the trial sizes, so the view's own paint only changes
        // through the final setTextSize.
        paint = new Paint();
        paint.set(getPaint());

        int desireWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float[] desiredTextWidths = new float[labelText.length()];

        Rect bounds = new Rect();
        paint.getTextBounds(labelText, 0, labelText.length(), bounds);
        int textWidth = bounds.width();
        adjustedTextSize = getTextSize();

        // Example: 40 px text measuring 300 px in a 250 px space drops a pixel at a time until its
        // bounds are 250 px or less.
        while (textWidth > desireWidth) {
            adjustedTextSize -= 1;
            paint.setTextSize(adjustedTextSize);
            paint.getTextBounds(labelText, 0, labelText.length(), bounds);
            textWidth = bounds.width();
        }

        // The size stays in pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, adjustedTextSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        adjustTextSize(getText().toString(), getWidth());
    }
}
