package com.alvodex.stu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A result ring: filled to ring percent, with the grade in the middle and the text below it.
 */
public class ProgressBarCircleView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();
    public String type = "";
    public String grade = "";
    public String text = "";
    public int ring;

    public ProgressBarCircleView(Context context) {
        super(context);
    }

    public ProgressBarCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResult(String type, String grade, String text, int ring) {
        this.type = type;
        this.grade = grade;
        this.text = text;
        this.ring = ring;
        invalidate();
    }

    public void bindResult(String type, String grade, String text, int ring) {
        setResult(type, grade, text, ring);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float stroke = getWidth() / 14f;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFFFF9B00);
        canvas.drawArc(oval, -90, 3.6f * Math.min(ring, 100), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() / 4f);
        canvas.drawText(grade == null ? "" : grade, getWidth() / 2f, getHeight() / 2f, paint);
        paint.setTextSize(getHeight() / 8f);
        canvas.drawText(text == null ? "" : text, getWidth() / 2f, getHeight() * 0.7f, paint);
    }
}
