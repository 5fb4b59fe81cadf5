package com.alvodex.stu.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import app.common.widget.CalendarView;
import app.common.widget.CellClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One CalendarView page per month: the last page is the current month, each page before it one month earlier.
 */
public class CardPagerAdapter extends PagerAdapter {

    public static final int MONTHS = 12;
    public final Context context;
    public List<String> dates = new ArrayList<>();
    public CellClickListener listener;

    public CardPagerAdapter(Context context) {
        this.context = context;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
        notifyDataSetChanged();
    }

    public void setOnCellItemClick(CellClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CalendarView view = new CalendarView(context);
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, position - (MONTHS - 1));
        view.setDate(month, dates);
        view.setOnCellItemClick(listener);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return MONTHS;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
