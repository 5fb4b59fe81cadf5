package com.alvodex.stu.views.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.widget.WheelDistanceScrollTask;
import app.widget.WheelDividerDrawable;
import app.widget.WheelOffsetScrollTask;
import app.widget.WheelPositionScrollTask;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical text wheel: itemOffset blank rows pad each end, and the row between the two divider
 * lines is the selection.
 */
public class WheelView extends ScrollView {

    public static class OnItemSelectedListener {
        public void onItemSelected(int selectedIndex, String item) {
        }
    }

    public static class OnSelectListener extends OnItemSelectedListener {
        @Override
        public void onItemSelected(int selectedIndex, String item) {
            onWheelSelected(selectedIndex, item);
        }

        public void onWheelSelected(int selectedIndex, String item) {
        }
    }

    public LinearLayout views;
    public final List<String> items = new ArrayList<>();
    public int itemOffset = 1;
    public int displayItemCount;
    public int selectedIndex = 1;
    public int lastScrollY;
    public int itemHeight;
    public int viewWidth;
    public int[] dividerPositions;
    public Paint paint;
    public OnItemSelectedListener listener;
    public final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            if (lastScrollY - getScrollY() != 0) {
                lastScrollY = getScrollY();
                postDelayed(scrollerTask, 50);
                return;
            }
            if (itemHeight == 0) {
                return;
            }
            int remainder = lastScrollY % itemHeight;
            int divided = lastScrollY / itemHeight;
            if (remainder == 0) {
                selectedIndex = divided + itemOffset;
                notifySelected(WheelView.this);
            } else if (remainder > itemHeight / 2) {
                post(new WheelOffsetScrollTask(WheelView.this, remainder, divided));
            } else {
                post(new WheelDistanceScrollTask(WheelView.this, remainder, divided));
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public static void notifySelected(WheelView wheel) {
        if (wheel.listener != null && wheel.selectedIndex < wheel.items.size()) {
            wheel.listener.onItemSelected(wheel.selectedIndex, wheel.items.get(wheel.selectedIndex));
        }
    }

    public static int[] getDividerPositions(WheelView wheel) {
        if (wheel.dividerPositions == null) {
            wheel.dividerPositions = new int[]{wheel.itemHeight * wheel.itemOffset,
                    wheel.itemHeight * (wheel.itemOffset + 1)};
        }
        return wheel.dividerPositions;
    }

    public void setOffset(int offset) {
        this.itemOffset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        for (int i = 0; i < itemOffset; i++) {
            items.add(0, "");
            items.add("");
        }
        displayItemCount = itemOffset * 2 + 1;
        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        refreshItemView(0);
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
            views.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight * displayItemCount));
            setLayoutParams(new LinearLayout.LayoutParams(getLayoutParams() == null ? LayoutParams.MATCH_PARENT : getLayoutParams().width, itemHeight * displayItemCount));
        }
        return tv;
    }

    private void refreshItemView(int y) {
        int position = itemHeight == 0 ? 0 : y / itemHeight + itemOffset;
        if (itemHeight != 0 && y % itemHeight > itemHeight / 2) {
            position++;
        }
        for (int i = 0; i < views.getChildCount(); i++) {
            View child = views.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(position == i ? Color.parseColor("#0288ce") : Color.parseColor("#bbbbbb"));
            }
        }
    }

    public void setSeletion(int position) {
        selectedIndex = position + itemOffset;
        post(new WheelPositionScrollTask(this, position));
    }

    public void setOnWheelViewListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        if (paint == null) {
            paint = new Paint();
            paint.setColor(Color.parseColor("#83cde6"));
            paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        }
        setBackground(new WheelDividerDrawable(this));
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }
}
