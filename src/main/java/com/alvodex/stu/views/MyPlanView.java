/*
 * Draws a quadratic curve across the view, highlights one third of it as the student's current
 * span, and marks fixed dots on it. onSizeChanged builds the curve and gives it to a PathMeasure.
 * Each onDraw flips the canvas so y grows upward, recomputes the span and the sampled points from
 * the measure, then strokes the curve, the span and the dots. MyPlanLayout reads the point arrays
 * back, so they only hold current values after a draw.
 */
package com.alvodex.stu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import android.support.annotation.Nullable;

import cn.selvonia.commons.tools.DensityU;

public class MyPlanView extends View {

    public static final int STAGE_GROUP_1 = 1;
    public static final int STAGE_GROUP_2 = 2;
    public static final int STAGE_GROUP_3 = 3;
    public static final int STAGE_GROUP_4 = 4;
    public static final int STAGE_GROUP_5 = 5;

    public Paint pointPaint, progressPaint, whitePaint;
    public Path guidePath, segmentPath;
    public PathMeasure pathMeasure;
    public int strokeWidth;
    public float viewHeight, viewWidth;

    /**
     * Holds one of the STAGE_GROUP values. Any other value gives an empty highlighted span and
     * draws no dot.
     */
    public int stage;
    public int progress = 0;//进度百分比

    /**
     * Each point array holds x then y, in the flipped bottom-up coordinates that onDraw uses.
     */
    public float[] point1;//终点
    public float[] point2;//四分之三处
    public float[] pointTarget;//目标
    public float[] pointCurrent;//当前
    public float[] pointMiddle;//进度点

    public MyPlanView(Context context) {
        super(context);
        initPaints();
    }

    public MyPlanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public MyPlanView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        strokeWidth = DensityU.dip2px(getContext(), 3f);

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        whitePaint.setStrokeWidth(strokeWidth);
        whitePaint.setStyle(Paint.Style.STROKE);
        whitePaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor("#ff7f00"));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStyle(Paint.Style.STROKE);
        // The dot stroke is 2 dp wider than the line and has a round cap, so drawPoint renders a
        // dot slightly thicker than the curve.
        pointPaint.setStrokeWidth(strokeWidth + DensityU.dip2px(getContext(), 2f));
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setColor(Color.RED);

        guidePath = new Path();
        segmentPath = new Path();
        pathMeasure = new PathMeasure();

        point1 = new float[2];
        point2 = new float[2];
        pointCurrent = new float[2];
        pointTarget = new float[2];
        pointMiddle = new float[2];
    }

    /**
     * The setters only store the value and return this for chaining. The caller must invalidate
     * for the change to show.
     */
    public MyPlanView setStage(int stage) {
        this.stage = stage;
        return this;
    }

    public MyPlanView setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    /**
     * Samples the curve by its arc length L: point1 at L and point2 at 3L/4. Group 1 spans 0 to
     * L/3, groups 2 to 4 share L/3 to 2L/3, and group 5 spans 2L/3 to L. The middle point sits at
     * start plus half the span times progress/100, so progress 0 to 100 moves it from the span's
     * start to its midpoint. Example: L = 900, group 2 and progress 50 give start 300, end 600 and
     * middle 300 + 150 × 0.5 = 375.
     */
    private void updatePoints() {
        float length = pathMeasure.getLength();

        pathMeasure.getPosTan(length, point1, null);
        pathMeasure.getPosTan(length / 4 * 3, point2, null);

        float end, start;
        if (stage == STAGE_GROUP_1) {
            start = 0;
            end = length / 3;
        } else if (stage == STAGE_GROUP_2 || stage == STAGE_GROUP_3 || stage == STAGE_GROUP_4) {
            start = length / 3;
            end = length / 3 * 2;
        } else if (stage == STAGE_GROUP_5) {
            start = length / 3 * 2;
            end = length;
        } else {
            start = 0;
            end = 0;
        }

        pathMeasure.getPosTan(end, pointTarget, null);
        pathMeasure.getPosTan(start, pointCurrent, null);
        pathMeasure.getPosTan((end - start) / 2 * progress / 100 + start, pointMiddle, null);

        segmentPath.reset();
        // On KitKat and earlier, a path built only by getSegment may not render on a
        // hardware-accelerated canvas, and adding one operation first avoids this.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            segmentPath.lineTo(0, 0);
        }
        pathMeasure.getSegment(start, end, segmentPath, true);
    }


    public float[] getPoint1() {
        return point1;
    }

    public float[] getPoint2() {
        return point2;
    }

    public float[] getPointCurrent() {
        return pointCurrent;
    }

    public float[] getPointMiddle() {
        return pointMiddle;
    }

    public float[] getPointTarget() {
        return pointTarget;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Moving the origin to the bottom edge and scaling y by -1 makes y count upward. The guide
        // path then runs from bottom left to top right on screen.
        canvas.translate(0, viewHeight);  // 平移，下面或理解为原点移动到这里
        canvas.scale(1, -1);  // 翻转，此处上下翻转

        updatePoints();
        // These colours replace the ones from initPaints on every draw.
        whitePaint.setColor(Color.parseColor("#ffd857"));
        canvas.drawPath(guidePath, whitePaint);

        progressPaint.setColor(Color.parseColor("#68a8f3"));
        canvas.drawPath(segmentPath, progressPaint);

        // Groups 1 and 2 get an end dot and a three-quarter dot in different colours. Groups 3 to
        // 5 get only the end dot.
        switch (stage) {
            case STAGE_GROUP_1:
            case STAGE_GROUP_2:
                pointPaint.setColor(Color.parseColor("#70BE1B"));
                canvas.drawPoint(point1[0], point1[1], pointPaint);
                pointPaint.setColor(Color.parseColor("#FF8E2B"));
                canvas.drawPoint(point2[0], point2[1], pointPaint);
                break;
            case STAGE_GROUP_3:
                pointPaint.setColor(Color.parseColor("#70BE1B"));
                canvas.drawPoint(point1[0], point1[1], pointPaint);
                break;
            case STAGE_GROUP_4:
                pointPaint.setColor(Color.parseColor("#70BE1B"));
                canvas.drawPoint(point1[0], point1[1], pointPaint);
                break;
            case STAGE_GROUP_5:
                pointPaint.setColor(Color.parseColor("#70BE1B"));
                canvas.drawPoint(point1[0], point1[1], pointPaint);
                break;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        float slope = -(viewWidth / viewHeight);
        float xDis = DensityU.dip2px(getContext(), 20);
        float mx = (viewWidth / 2) + xDis;
        float my = (viewHeight / 2) + slope * mx -
                (viewWidth / 2f) * slope;
        guidePath.reset();
        guidePath.moveTo(DensityU.dip2px(getContext(), 30), DensityU.dip2px(getContext(), 20));
        guidePath.quadTo(mx, my, viewWidth - DensityU.dip2px(getContext(), 30), viewHeight - DensityU.dip2px(getContext(), 20));
        pathMeasure.setPath(guidePath, false);
    }
}
