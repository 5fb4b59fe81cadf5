/*
 * A pager of calendar pages, backed by a CardPagerAdapter that every constructor creates and
 * installs. Date strings go straight to the adapter. A cell click listener is kept here, handed to
 * the adapter and also set on every CalendarView page already attached as a child.
 */
package com.alvodex.stu.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import app.common.widget.CalendarView;
import app.common.widget.CellClickListener;

import java.util.List;

public class CalendarCardPager extends ViewPager {
    public CardPagerAdapter adapter;
    public CellClickListener listener;

    public CalendarCardPager(Context context) {
        super(context);
        initAdapter(context);
    }

    public CalendarCardPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdapter(context);
    }

    public CalendarCardPager(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is accepted but not passed on, so this builds the same way as the
        // two-argument constructor.
        super(context, attrs);
        initAdapter(context);
    }

    private void initAdapter(Context context) {
        adapter = new CardPagerAdapter(context);
        setAdapter(adapter);
    }

    public CardPagerAdapter getCardPagerAdapter() {
        return adapter;
    }

    public CellClickListener getOnCellItemClick() {
        return listener;
    }

    public void setAdapterData(List<String> dates) {
        adapter.setDates(dates);
    }
    public void setOnCellItemClick(final CellClickListener cellClickListener) {
        this.listener = cellClickListener;
        // The adapter gets the listener, and the loop below also sets it on pages that are already
        // attached.
        adapter.setOnCellItemClick(listener);
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                // Only children that are CalendarView receive the listener; other child views are
                // skipped.
                if (view instanceof CalendarView) {
                    ((CalendarView) view).setOnCellItemClick(listener);
                }
            }
        }
    }

}
