/*
 * Backs a ViewPager with the BaseCourseFragment list given at construction, indexing it by page
 * position. As a FragmentStatePagerAdapter, pages far from the current one may be destroyed with
 * their state saved, and getItem is called again to recreate them.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alvodex.stu.ui.commons.BaseCourseFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    public List<BaseCourseFragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<BaseCourseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseCourseFragment getItem(int position) {
        return fragments.get(position);
    }

}
