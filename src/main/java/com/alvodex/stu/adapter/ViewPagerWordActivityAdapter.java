/*
 * Backs a ViewPager with a list of BaseWordActivityFragment pages, indexed by position. As a
 * FragmentStatePagerAdapter, it may destroy off-screen pages and later recreate them through
 * getItem.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alvodex.stu.ui.fragment.BaseWordActivityFragment;

import java.util.List;

public class ViewPagerWordActivityAdapter extends FragmentStatePagerAdapter {
    public List<BaseWordActivityFragment> fragments;

    public ViewPagerWordActivityAdapter(FragmentManager fm, List<BaseWordActivityFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseWordActivityFragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged treat every existing page as removed and
     * rebuild it from the list, so edits to fragments become visible.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
