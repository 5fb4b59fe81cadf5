package com.alvodex.stu.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.common.widget.draw.DrawCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture and lets the finger draw coloured strokes over it; strokes can be undone or cleared.
 */
public class DoodleView extends View {

    public Bitmap foreBitmap;
    public final List<Path> paths = new ArrayList<>();
    public final List<Integer> colors = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect dst = new Rect();
    public int penColor = Color.RED;
    public Path current;
    public DrawCallback callBack;

    public DoodleView(Context context) {
        this(context, null);
    }

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setCallBack(DrawCallback callBack) {
        this.callBack = callBack;
    }

    public void setForeBitMap(Bitmap bitmap) {
        this.foreBitmap = bitmap;
        invalidate();
    }

    public void setPenColor(int color) {
        this.penColor = color;
    }

    public void undo() {
        if (!paths.isEmpty()) {
            paths.remove(paths.size() - 1);
            colors.remove(colors.size() - 1);
            invalidate();
        }
    }

    public void resetBitmap(Bitmap bitmap) {
        setForeBitMap(bitmap);
    }

    public void clearPaths() {
        paths.clear();
        colors.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(event.getX(), event.getY());
                paths.add(current);
                colors.add(penColor);
                if (callBack != null) callBack.onDrawStart();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                if (callBack != null) callBack.onDrawEnd();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (foreBitmap != null && !foreBitmap.isRecycled() && foreBitmap.getWidth() > 0) {
            float scale = Math.min((float) getWidth() / foreBitmap.getWidth(), (float) getHeight() / foreBitmap.getHeight());
            int w = (int) (foreBitmap.getWidth() * scale), h = (int) (foreBitmap.getHeight() * scale);
            dst.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
            canvas.drawBitmap(foreBitmap, null, dst, null);
        }
        for (int i = 0; i < paths.size(); i++) {
            paint.setColor(colors.get(i));
            canvas.drawPath(paths.get(i), paint);
        }
    }
}
