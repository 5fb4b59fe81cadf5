package com.alvodex.stu.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.widget.TabClickListener;

/**
 * 一排文字标签，选中的标签加粗变色
 */
public class TabView extends LinearLayout {

    public interface OnClickPositionListener {
        void onTabClick(int position);
    }

    private OnClickPositionListener listener;

    public TabView(Context context) {
        super(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static OnClickPositionListener getListener(TabView tabView) {
        return tabView.listener;
    }

    public void setOnClickPositionListener(OnClickPositionListener listener) {
        this.listener = listener;
    }

    public void setData(String[] titles) {
        removeAllViews();
        setOrientation(HORIZONTAL);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new TabClickListener(this, i));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setSelect(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(i == index ? Color.parseColor("#ffb400") : Color.parseColor("#666666"));
            tab.getPaint().setFakeBoldText(i == index);
            tab.invalidate();
        }
    }
}
