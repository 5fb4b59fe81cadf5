package com.alvodex.stu.views.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带数字的进度条：已完成段、进度文字、未完成段
 */
public class PageProgressBar extends View {

    public enum TextVisibility {
        Visible, Invisible
    }

    private int max = 100;
    private int progress;
    private int reachedBarColor = Color.parseColor("#ffb400");
    private int unreachedBarColor = Color.parseColor("#cccccc");
    private String suffix = "%";
    private boolean textVisible = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;

    public PageProgressBar(Context context) {
        this(context, null);
    }

    public PageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        textPaint.setColor(reachedBarColor);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (Math.max(textPaint.descent() - textPaint.ascent(), barHeight) + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cy = getHeight() / 2f;
        float reached = max > 0 ? width * Math.min(progress, max) / max : 0;
        String text = progress * 100 / Math.max(max, 1) + suffix;
        float textWidth = textVisible ? textPaint.measureText(text) : 0;
        float offset = textVisible ? 3 * getResources().getDisplayMetrics().density : 0;
        float reachedEnd = Math.min(left + reached, left + width - textWidth);
        paint.setColor(reachedBarColor);
        if (reachedEnd - offset > left) {
            canvas.drawRect(left, cy - barHeight / 2, reachedEnd - offset, cy + barHeight / 2, paint);
        }
        if (textVisible) {
            canvas.drawText(text, reachedEnd, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
        float unreachedStart = reachedEnd + textWidth + offset;
        paint.setColor(unreachedBarColor);
        if (unreachedStart < left + width) {
            canvas.drawRect(unreachedStart, cy - barHeight / 2, left + width, cy + barHeight / 2, paint);
        }
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        if (progress <= max && progress >= 0) {
            this.progress = progress;
            invalidate();
        }
    }

    public void setReachedBarColor(int color) {
        reachedBarColor = color;
        invalidate();
    }

    public void setUnreachedBarColor(int color) {
        unreachedBarColor = color;
        invalidate();
    }

    public void setProgressTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
        invalidate();
    }

    public void setProgressTextVisibility(TextVisibility visibility) {
        textVisible = visibility == TextVisibility.Visible;
        invalidate();
    }
}
