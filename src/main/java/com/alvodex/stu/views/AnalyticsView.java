/*
 * Builds a row of CourseTermItem tabs from a list of labels, each taking an equal share of the
 * screen width, and tracks which one is selected. Items are found again by their tag, which is
 * their index, so setDesc must run before the selection, count and enable methods can reach
 * anything. A tap clears every item's selection, hides the views tagged index+100 and index+99,
 * then reports the index to the listener. The default colour is read when each item is created, so
 * setItemDefaultColor only affects items added after it.
 */
package com.alvodex.stu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import android.support.annotation.Nullable;

import cn.selvonia.commons.tools.DensityU;

import app.common.widget.CourseTermItem;

/**
 * A row of selectable tab items.
 */
public class AnalyticsView extends RelativeLayout {
    /**
     * Set by setDesc; clearSelection and setEnabled walk tags 0 to itemCount-1.
     */
    public int itemCount;
    public TabClickListener tabClickListener;
    public int itemDefaultColor;

    public AnalyticsView(Context context) {
        super(context);
        initView();
    }

    public AnalyticsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AnalyticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setGravity(CENTER_HORIZONTAL);
    }

    public void setDesc(String... desc) {
        int count = desc.length;
        itemCount = count;
        for (int i = 0; i < desc.length; i++) {
            CourseTermItem item = new CourseTermItem(getContext(), itemDefaultColor);
            // Ids start at 1000 so the second loop can reach each item's left neighbour by id when
            // setting RIGHT_OF.
            item.setId(i + 1000);
            item.setDesc(desc[i]);
            item.setTag(i);
            addView(item);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item.getLayoutParams();
            // Every item except the last is 1.3 dp wider and has a -1.3 dp right margin, so it
            // overlaps the next item while each still advances by an equal share. For example,
            // 1080 px and 3 items give 360 px plus the extra for the first two, and exactly 360 px
            // for the last.
            if (i < desc.length -1) {
                layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 1.0f / desc.length + DensityU.dip2px(getContext(), 1.3f));
                layoutParams.rightMargin = DensityU.dip2px(getContext(), -1.3f);
            } else {
                layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 1.0f / desc.length);
            }
            item.setLayoutParams(layoutParams);
            item.setSelect(false);
            int position = i;
            // tabClickListener is called without a null check, so it must be set before the user
            // taps.
            item.setSelectListener(() -> {
                hideSeparators(position);
                tabClickListener.onTabClick(position);
            });
        }
        //每一项排在前一项的右侧
        for (int i = 0; i < desc.length; i++) {
            // The first item keeps the default placement; every later item is placed to the right
            // of id 1000+i-1.
            if (i > 0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findViewById(1000 + i).getLayoutParams();
                layoutParams.addRule(RIGHT_OF, 1000 + i - 1);

            }
        }
    }

    private void hideSeparators(int position) {
        clearSelection();
        //隐藏分割线
        View v = findViewWithTag(position + 100);
        if (v != null) {
            v.setVisibility(INVISIBLE);
        }
        // For position 0 this looks up tag 99, and a missing view is simply skipped.
        v = findViewWithTag(position - 1 + 100);
        if (v != null) {
            v.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabling or disabling the row also drops any selection.
        clearSelection();
        for (int i = 0; i < itemCount; i++) {
            View v = findViewWithTag(i);
            if (v != null) {
                ((CourseTermItem) v).setEnabled(enabled);
            }
        }
    }

    public void setItemCount(String count, int position) {
        View v = findViewWithTag(position);
        if (v != null) {
            ((CourseTermItem) v).setCount(count);
        }
    }

    public void setItemDefaultColor(int color){
        this.itemDefaultColor = color;
    }

    /**
     * 选中一个item
     *
     * @param index 选中项的位置
     */
    public void setSelectPosition(int index) {
        // Unlike a tap, selecting from code does not call the tab listener.
        hideSeparators(index);
        View view = findViewWithTag(index);
        if (view != null) {
            ((CourseTermItem) view).setSelect(true);
        }
    }

    public void setTermTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    private void clearSelection() {
        for (int i = 0; i < itemCount; i++) {
            View view = findViewWithTag(i);
            if (view != null) {
                ((CourseTermItem) view).setSelect(false);
            }
        }
    }

    public interface TabClickListener {
        void onTabClick(int index);
    }
}
