/*
 * Pages through a fixed list of prebuilt views. Each position adds the matching view to the
 * container, and destroyItem removes it again. The view itself serves as the page key.
 */
package com.alvodex.stu.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class SettingFragmentAdapter extends PagerAdapter {
    public List<View> pages;

    public SettingFragmentAdapter(List<View>pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pages.get(position);
        container.addView(view,0);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE for every page makes notifyDataSetChanged destroy and re-create
        // all pages, so changes to the pages list show up.
        return PagerAdapter.POSITION_NONE; //return POSITION_NONE, force notify viewpager to change
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }
}
