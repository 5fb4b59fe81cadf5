package com.alvodex.stu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 文字按钮，背后有向外扩散的水波纹
 */
public class RippleSpreadView extends TextView {

    private static final int RIPPLES = 3;
    private static final long PERIOD = 1500;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private long startTime;

    public RippleSpreadView(Context context) {
        super(context);
        init();
    }

    public RippleSpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        paint.setColor(Color.parseColor("#ffb400"));
    }

    public void start() {
        running = true;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    public void startRipple() {
        start();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (running) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float maxRadius = Math.min(cx, cy);
            long elapsed = System.currentTimeMillis() - startTime;
            for (int i = 0; i < RIPPLES; i++) {
                // 每圈错开三分之一周期，半径变大时渐隐
                float fraction = ((elapsed + i * PERIOD / RIPPLES) % PERIOD) / (float) PERIOD;
                paint.setAlpha((int) (120 * (1 - fraction)));
                canvas.drawCircle(cx, cy, maxRadius * (0.5f + 0.5f * fraction), paint);
            }
            postInvalidateDelayed(30);
        }
        super.onDraw(canvas);
    }
}
