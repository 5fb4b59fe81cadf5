/*
 * Feeds a state-saving view pager from its own fragment and title lists, which the setters replace
 * wholesale before notifying the pager.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.selvonia.commons.tools.ListU;

import java.util.ArrayList;
import java.util.List;

public class AllBuyAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;
    public List<String> titles;

    public AllBuyAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    public void setFragmentsAndTitles(List<Fragment> fragments,List<String> titles) {
        // Copies into the adapter's own lists, so the caller can change its lists later without
        // affecting the pager until the next set call.
        this.fragments.clear();
        this.fragments.addAll(fragments);
        this.titles.clear();
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager drop and rebuild all pages on each
        // notifyDataSetChanged, so replaced fragments actually appear.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return ListU.isEmpty(fragments) ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (ListU.notEmpty(fragments)) {
            fragment = fragments.get(position);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by position and need one entry per fragment; setFragments leaves the
        // titles list as it was.
        return titles.get(position);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }
}
