package com.alvodex.stu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of stage dots joined by a line; dots up to the current stage are lit.
 */
public class StageProgressbar extends View {

    public static final int STAGE_COUNT = 6;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int stage;

    public StageProgressbar(Context context) {
        super(context);
    }

    public StageProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStage(int stage) {
        this.stage = stage;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float r = getHeight() / 4f, cy = getHeight() / 2f;
        float step = (getWidth() - 2 * r) / (STAGE_COUNT - 1);
        paint.setStrokeWidth(r / 2);
        for (int i = 0; i < STAGE_COUNT; i++) {
            paint.setColor(i < stage ? 0xFFFF9B00 : Color.LTGRAY);
            float cx = r + i * step;
            if (i > 0) canvas.drawLine(cx - step, cy, cx, cy, paint);
            canvas.drawCircle(cx, cy, r, paint);
        }
    }
}
