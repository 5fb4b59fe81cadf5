package com.alvodex.stu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录音音量波形：几条正弦线，振幅随音量变化
 */
public class VoiceLineView extends View {

    private static final int LINES = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float volume;
    private float amplitude;
    private float phase;

    public VoiceLineView(Context context) {
        super(context);
        init();
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#ffb400"));
    }

    /**
     * 音量 0~100
     */
    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(volume, 100));
        invalidate();
    }

    public void startWave() {
        amplitude = 0;
        invalidate();
    }

    public void reset() {
        volume = 0;
        amplitude = 0;
        phase = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float centerY = getHeight() / 2f;
        // 振幅逐渐追上当前音量，音量为 0 时只剩一条直线
        amplitude += (volume / 100f - amplitude) / 4f;
        phase += 0.25f;
        for (int i = 0; i < LINES; i++) {
            float scale = amplitude * centerY * (1f - i / (float) LINES);
            paint.setAlpha(255 - i * 50);
            path.reset();
            for (int x = 0; x <= width; x += 4) {
                float t = x / (float) width;
                // 两端收拢的包络
                float envelope = (float) Math.sin(Math.PI * t);
                float y = centerY + scale * envelope * (float) Math.sin(2 * Math.PI * 2 * t + phase + i);
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
        if (getVisibility() == VISIBLE && (volume > 0 || amplitude > 0.01f)) {
            postInvalidateDelayed(40);
        }
    }
}
