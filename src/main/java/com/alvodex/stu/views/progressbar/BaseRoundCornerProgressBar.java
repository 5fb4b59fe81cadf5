package com.alvodex.stu.views.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角进度条：背景、第二进度、进度依次绘制
 */
public abstract class BaseRoundCornerProgressBar extends View {

    private float max = 100;
    private float progress;
    private float secondaryProgress;
    private int progressColor = Color.parseColor("#ffb400");
    private int secondaryProgressColor = Color.parseColor("#ffe28a");
    private int backgroundColor = Color.parseColor("#e6e6e6");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BaseRoundCornerProgressBar(Context context) {
        super(context);
    }

    public BaseRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (10 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        drawBar(canvas, max, backgroundColor, radius);
        drawBar(canvas, secondaryProgress, secondaryProgressColor, radius);
        drawBar(canvas, progress, progressColor, radius);
    }

    private void drawBar(Canvas canvas, float value, int color, float radius) {
        if (max <= 0 || value <= 0) {
            return;
        }
        rect.set(0, 0, getWidth() * Math.min(value, max) / max, getHeight());
        paint.setColor(color);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getSecondaryProgress() {
        return secondaryProgress;
    }

    public void setSecondaryProgress(float secondaryProgress) {
        this.secondaryProgress = secondaryProgress;
        invalidate();
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getSecondaryProgressColor() {
        return secondaryProgressColor;
    }

    public void setSecondaryProgressColor(int color) {
        this.secondaryProgressColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }
}
