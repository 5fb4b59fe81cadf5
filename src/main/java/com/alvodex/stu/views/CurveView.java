/*
 * Draws an 88.4-degree arc with a flag marker and coloured dots, and exposes the arc positions it
 * computes so a parent can place labels on them. onMeasure fixes the height from the width, and
 * onSizeChanged builds the arc path, feeds it to pathMeasure and allocates the point arrays.
 * onDraw recomputes the points for the current baseLevel before drawing. Callers set baseLevel and
 * the grades through the chaining setters and must invalidate, because points change only during a
 * draw.
 */
package com.alvodex.stu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import android.support.annotation.Nullable;

import cn.selvonia.commons.tools.DensityU;

public class CurveView extends View {

    /**
     * Stage numbers shared with CurveLayout's getGradeStage; baseLevel picks which points
     * updatePoints fills and which dots onDraw adds.
     */
    public static final int STAGE_1 = 1;
    public static final int STAGE_2 = 2;
    public static final int STAGE_3 = 3;
    public static final int STAGE_4 = 4;
    public static final int STAGE_5 = 5;

    public Paint curvePaint;
    public Paint accentPaint;
    public Paint labelPaint;
    public Paint pointPaint;

    public PathMeasure pathMeasure;

    public Path curvePath;

    // view相关参数
    public int strokeWidth;
    // 圆弧X轴方向半径
    public float radiusX;
    // view的高度
    public float viewHeight;

    // 椭圆的左上角
    public float[] arcTopLeft;
    // 椭圆的右下角
    public float[] arcBottomRight;
    // 标签绘制的锚点
    public float[] labelAnchor;

    // 各阶段节点在圆弧上对应的坐标
    public float[] point1;
    public float[] point2;
    public float[] point3;

    // 对应实际样式中 当前位置和计划位置 点在圆弧 对应的 坐标
    public float[] pointCurrent;
    public float[] pointTarget;

    /**
     * The two grades are compared in onDraw, and actualGrade alone picks the STAGE_5 branch in
     * updatePoints; neither affects sizes.
     */
    public int selectGrade;
    public int actualGrade;

    /**
     * Stays STAGE_1 until setBaseLevel is called.
     */
    public int baseLevel = STAGE_1;

    /**
     * The getters return the arrays themselves. They are null before the first onSizeChanged and
     * hold zeros until a draw fills them.
     */
    public float[] getPointTarget(){
        return pointTarget;
    }

    public float[] getPointCurrent(){
        return pointCurrent;
    }

    public float[] getPoint1(){
        return point1;
    }

    public float[] getPoint2(){
        return point2;
    }

    public float[] getPoint3(){
        return point3;
    }

    private void initPaints() {

        // One stroke width drives the arc and the dots, and it is also folded into the measured
        // height and the radius, so changing it shifts the geometry.
        strokeWidth = DensityU.dip2px(getContext(), 13);

        curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        curvePaint.setColor(Color.parseColor("#ffe48a"));
        curvePaint.setStrokeWidth(strokeWidth);
        curvePaint.setStyle(Paint.Style.STROKE);
        // ROUND caps round the arc's ends; on pointPaint the same cap makes drawPoint render a
        // round dot whose diameter is strokeWidth.
        curvePaint.setStrokeCap(Paint.Cap.ROUND);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.parseColor("#ffe48a"));
        // FILL_AND_STROKE with round joins fills the marker diamond and rounds its corners by the
        // dip2px(4) stroke.
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setStrokeWidth(DensityU.dip2px(getContext(), 4));
        labelPaint.setStrokeCap(Paint.Cap.ROUND);
        labelPaint.setStrokeJoin(Paint.Join.ROUND);

        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setColor(Color.parseColor("#ff7f00"));
        accentPaint.setStrokeCap(Paint.Cap.ROUND);
        accentPaint.setStrokeWidth(strokeWidth);
        accentPaint.setStyle(Paint.Style.STROKE);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(strokeWidth);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setColor(Color.RED);

        pathMeasure = new PathMeasure();

        curvePath = new Path();

    }

    private void updatePoints() {
        // Distances run along the arc from its right end, and only six sevenths of the length is
        // used. For example, a 700 px arc gives length 600, so in STAGE_1 point2 sits at 150,
        // point3 at 300, pointTarget at 450 and pointCurrent at 600.
        float length = pathMeasure.getLength() * 6 / 7;

        // Each case writes only some arrays: STAGE_2 leaves point3 unchanged, and STAGE_3 to
        // STAGE_5 leave point2 and point3 holding whatever they held before.
        switch (baseLevel) {
            case STAGE_1:
                pathMeasure.getPosTan(0, point1, null);

                pathMeasure.getPosTan(length / 4, point2, null);

                pathMeasure.getPosTan(length / 2, point3, null);

                pathMeasure.getPosTan(length, pointCurrent, null);

                pathMeasure.getPosTan((length / 2 + length / 4), pointTarget, null);
                break;

            case STAGE_2:
                pathMeasure.getPosTan(0, point1, null);

                pathMeasure.getPosTan(length / 2, point2, null);

                pathMeasure.getPosTan(length, pointCurrent, null);

                pathMeasure.getPosTan((length / 2 + length / 4), pointTarget, null);
                break;

            case STAGE_3:
                pathMeasure.getPosTan(0, point1, null);

                pathMeasure.getPosTan(length, pointCurrent, null);

                pathMeasure.getPosTan(length / 2, pointTarget, null);
                break;

            case STAGE_4:

                pathMeasure.getPosTan(0, point1, null);

                pathMeasure.getPosTan(length, pointCurrent, null);

                pathMeasure.getPosTan(length / 2, pointTarget, null);
                break;

            case STAGE_5:

                pathMeasure.getPosTan(0, point1, null);

                // The branch for 26 and above puts pointCurrent at the very start of the arc,
                // where point1 also sits.
                if(actualGrade < 26){
                    //大
                    pathMeasure.getPosTan(length, pointCurrent, null);

                    pathMeasure.getPosTan(length / 2, pointTarget, null);
                }else {
                    //托福
                    pathMeasure.getPosTan(length / 2, pointTarget, null);

                    pathMeasure.getPosTan(0, pointCurrent, null);
                }
                break;
        }

    }

    public CurveView(Context context) {
        super(context);
        initPaints();
    }

    public CurveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CurveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored. Example: width 1000, dip2px(36) = 108, dip2px(80) = 240 and
        // stroke 39 give a height of (int) 1151.5 = 1151. Because height minus radiusX equals
        // dip2px(80), the arc's top end lands that far from the top, which is the room the flag
        // needs.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // height = 圆弧半径（显示圆弧的一半）+留白
        int height = (int) (DensityU.dip2px(getContext(), 80) + width - DensityU.dip2px(getContext(), 36) + strokeWidth / 2.0F);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // This gives a circle of radius radiusX − strokeWidth/2 centred at (0, h − radiusX). The
        // stroke's outer edge touches the view's bottom, and the arc's right end sits at x = w −
        // dip2px(36).
        radiusX = w - (float) DensityU.dip2px(getContext(), 36) + strokeWidth / 2.0F;

        viewHeight = h;

        arcTopLeft = new float[]{-(radiusX - strokeWidth / 2.0F), viewHeight - radiusX - radiusX + strokeWidth / 2.0F};
        arcBottomRight = new float[]{radiusX - strokeWidth / 2.0F, viewHeight - strokeWidth / 2.0F};

        // Only the x of this top-right corner is used: it is the arc's right-end x, where the flag
        // is drawn.
        labelAnchor = new float[]{arcBottomRight[0], arcTopLeft[1]};

        RectF rectF = new RectF(arcTopLeft[0], arcTopLeft[1], arcBottomRight[0], arcBottomRight[1]);

        curvePath.reset();
        // Starts at 0 degrees (the right end, level with the centre) and sweeps clockwise,
        // stopping just short of the bottom point at x = 0.
        curvePath.addArc(rectF, 0, 88.4f);

        // 获取连续圆弧
        pathMeasure.setPath(curvePath, false);

        // Fresh zero arrays on every size change; the getters then return these new arrays, and
        // the next draw fills them.
        point1 = new float[2];
        point2 = new float[2];
        point3 = new float[2];

        pointCurrent = new float[2];
        pointTarget = new float[2];

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputing here keeps the points in step with the current baseLevel and path.
        updatePoints();

        //绘制圆弧
        canvas.drawPath(curvePath, curvePaint);

        Path path = new Path();

        // The pole starts just below the arc's top end (h − radiusX + strokeWidth/2 + 5) and rises
        // dip2px(60) in the arc colour.
        path.moveTo(labelAnchor[0], viewHeight - radiusX + strokeWidth / 2.0F + 5);
        path.lineTo(labelAnchor[0], viewHeight - radiusX + strokeWidth / 2.0F + 5 - DensityU.dip2px(getContext(), 60));
        canvas.drawPath(path, curvePaint);

        path.reset();

        // The marker is a closed diamond dip2px(64) wide, from the pole top up to dip2px(80) above
        // the arc top, filled with labelPaint.
        path.moveTo(labelAnchor[0], viewHeight - radiusX + strokeWidth / 2.0F + 8 - DensityU.dip2px(getContext(), 60));
        path.lineTo(labelAnchor[0] - DensityU.dip2px(getContext(), 32), viewHeight - radiusX + strokeWidth / 2.0F - DensityU.dip2px(getContext(), 50));
        path.lineTo(labelAnchor[0], viewHeight - radiusX + strokeWidth / 2.0F - DensityU.dip2px(getContext(), 80));
        path.lineTo(labelAnchor[0] + DensityU.dip2px(getContext(), 32), viewHeight - radiusX + strokeWidth / 2.0F - DensityU.dip2px(getContext(), 50));
        path.close();
        canvas.drawPath(path, labelPaint);

        // Dots are drawn after the arc, so they cover it: STAGE_1 marks point1 and point3, STAGE_2
        // to STAGE_4 mark only point1, and STAGE_5 marks none.
        switch (baseLevel) {
            case STAGE_1:
                pointPaint.setColor(Color.parseColor("#FF4D30"));
                canvas.drawPoint(point1[0], point1[1], pointPaint);

                pointPaint.setColor(Color.parseColor("#68a8f3"));
                canvas.drawPoint(point3[0], point3[1], pointPaint);
                break;

            case STAGE_2:
                pointPaint.setColor(Color.parseColor("#FF4D30"));
                canvas.drawPoint(point1[0], point1[1], pointPaint);
                break;

            case STAGE_3:
                pointPaint.setColor(Color.parseColor("#FF4D30"));
                canvas.drawPoint(point1[0], point1[1], pointPaint);
                break;

            case STAGE_4:
                pointPaint.setColor(Color.parseColor("#FF4D30"));
                canvas.drawPoint(point1[0], point1[1], pointPaint);
                break;

            case STAGE_5:
                break;
        }

        pointPaint.setColor(Color.parseColor("#ff7f01"));
        // pointCurrent gets a dot only when the two grades differ; pointPaint keeps this colour
        // after each draw.
        if(actualGrade != selectGrade){
            canvas.drawPoint(pointCurrent[0], pointCurrent[1], pointPaint);
        }
    }

    /**
     * The setters return this for chaining and do not invalidate, so the caller must.
     */
    public CurveView setActualGrade(int actualGrade){
        this.actualGrade = actualGrade;

        return this;
    }

    public CurveView setSelectGrade(int grade){
        this.selectGrade = grade;
        return this;
    }

    public CurveView setBaseLevel(int baseLevel){
        this.baseLevel = baseLevel;
        return this;
    }

    public int getBaseLevel(){
        return this.baseLevel;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }
}
