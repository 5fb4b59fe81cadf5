/*
 * Pill-shaped progress bar: a grey background pill, then one colored segment per progress value.
 * Each segment spans a percentage of the width from the left edge, and segments are drawn in array
 * order, so later ones cover earlier ones. colors needs one entry more than progresses, the last
 * being the background. Height is 15dp unless the layout fixes it, and onSizeChanged stores the
 * real size.
 */
package com.alvodex.stu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import android.support.annotation.Nullable;

import cn.selvonia.commons.tools.DensityU;

/**
 * 进度条
 */

public class LBProgressbar extends View {


    /**
     * Percent values from 0 to 100; the default two zeros draw nothing over the background.
     */
    public float[] progresses = new float[2];
    //颜色的大小比 progress 大1 ，多出的那1 为灰色的背景色
    public int colors[] = new int[3];
    public float width;
    public float height;

    public LBProgressbar(Context context) {
        super(context);
        init();
    }

    public LBProgressbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LBProgressbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public Paint paint;
    public Path path;

    private void init() {
        height = DensityU.dip2px(getContext(), 15);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#ff8e2b"));
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
        //设置默认颜色
        colors = new int[]{Color.parseColor("#ffe05d"), Color.parseColor("#75b1f7"),
                Color.parseColor("#e6e6e6")};
        //设置默认进度
        progresses = new float[]{0, 0};
    }


    /**
     * Copies the given colors and appends the grey background as the last entry; no redraw is
     * requested.
     */
    public LBProgressbar addColor(int... colors) {
        int newColors[] = new int[colors.length + 1];
        for (int i = 0; i < newColors.length - 1; i++) {
            newColors[i] = colors[i];
        }
        newColors[newColors.length - 1] = Color.parseColor("#e6e6e6");
        this.colors = newColors;
        return this;
    }

    /**
     * Used as given, so the array must already end with the background color.
     */
    public LBProgressbar setColors(int... colors) {
        this.colors = colors;
        return this;
    }

    public LBProgressbar setProgresses(float... progresses) {
        this.progresses = progresses;
        return this;
    }

    public float[] getProgresses() {
        return progresses;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画背景色
        path.reset();
        // The arc from 90 to 270 degrees traces the left semicircular cap, from bottom to top.
        path.moveTo(height / 2f, height);
        path.arcTo(new RectF(0, 0, height, height), 90, 180, false);
        path.lineTo(width / 3f, 0);
        // The arc joins the last point with a straight line, then sweeps the right cap from top to
        // bottom.
        path.arcTo(new RectF(width - height, 0, width, height), -90, 180, false);
        path.close();
        paint.setColor(colors[colors.length - 1]);
        canvas.drawPath(path, paint);
        //画进度条
        for (int i = 0; i < progresses.length; i++) {
            // Segment end in pixels: a width of 300 and progress of 50 give w = 150.
            float w = width * (progresses[i] / 100);
            paint.setColor(colors[i]);
            if (w != 0) {
                // A stub narrower than half the height, such as w = 10 with a height of 40, is
                // drawn as only the left cap.
                if (w < height / 2) {
                    path.reset();
                    path.moveTo(height / 2f, height);
                    path.arcTo(new RectF(0, 0, height, height), 90, 180, false);
                    path.close();
                    canvas.drawPath(path, paint);
                } else if (w > (width - height / 2)) {
                    // Near-full values draw the whole pill shape in the segment color.
                    path.moveTo(height / 2f, height);
                    path.arcTo(new RectF(0, 0, height, height), 90, 180, false);
                    path.lineTo(width / 3f, 0);
                    path.arcTo(new RectF(width - height, 0, width, height), -90, 180, false);
                    path.close();
                    canvas.drawPath(path, paint);
                } else {
                    path.reset();
                    path.moveTo(height / 2f, height);
                    path.arcTo(new RectF(0, 0, height, height), 90, 180, false);
                    // Otherwise the segment is the left cap plus a rectangle whose square right
                    // edge sits at x = w.
                    path.lineTo(w, 0);
                    path.lineTo(w, height);
                    path.close();
                    canvas.drawPath(path, paint);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // An exact height replaces the default height; in other modes the view takes the offered
        // width and the stored height.
        if (modeHeight == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) height);
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }
}
