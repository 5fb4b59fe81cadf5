package com.alvodex.stu.views.PickerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: shows five rows around the current item; dragging scrolls it and releasing snaps
 * to the nearest item and tells the listener.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public static final int VISIBLE_ROWS = 5;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<Object> items = new ArrayList<>();
    public int currentItem;
    public boolean cyclic = true;
    public String label = "";
    public int centerColor = Color.BLACK;
    public float offset;
    public float lastY;
    public OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 16);
    }

    public void setTextSize(float size) {
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * size);
        invalidate();
    }

    public void setItems(List<?> list) {
        items.clear();
        if (list != null) items.addAll(list);
        currentItem = 0;
        invalidate();
    }

    public void setCurrentItem(int index) {
        currentItem = Math.max(0, Math.min(index, items.size() - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        this.centerColor = color;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ROWS : paint.getTextSize() * 2;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (paint.getTextSize() * 2 * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        int size = items.size();
        if (size == 0) return;
        float row = rowHeight();
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic) index = ((index % size) + size) % size;
            else if (index < 0 || index >= size) continue;
            float y = getHeight() / 2f + i * row + offset;
            paint.setColor(i == 0 ? centerColor : Color.GRAY);
            String text = String.valueOf(items.get(index)) + (i == 0 ? label : "");
            canvas.drawText(text, getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int size = items.size();
        if (size == 0) return true;
        float row = rowHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > row / 2 && (cyclic || currentItem > 0)) {
                    offset -= row;
                    currentItem = cyclic ? (currentItem - 1 + size) % size : currentItem - 1;
                }
                while (offset < -row / 2 && (cyclic || currentItem < size - 1)) {
                    offset += row;
                    currentItem = cyclic ? (currentItem + 1) % size : currentItem + 1;
                }
                break;
            default:
                offset = 0;
                if (listener != null) listener.onItemSelected(currentItem);
        }
        invalidate();
        return true;
    }
}
