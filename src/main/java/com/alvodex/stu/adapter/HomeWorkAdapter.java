/*
 * Supplies a tabbed pager with fragments from a list given to setFragments, and gives the first
 * two tabs fixed titles.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.selvonia.commons.tools.ListU;

import java.util.ArrayList;

public class HomeWorkAdapter extends FragmentPagerAdapter{

    public ArrayList<Fragment> fragments;

    public HomeWorkAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's list itself, without copying, and does not call notifyDataSetChanged, so
     * the pager sees the change only on its next refresh.
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return ListU.isEmpty(fragments) ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 and 1 have titles; any other position gets null.
        switch (position) {
            case 0 :
                return "App作业";
            case 1 :
                return "智能纸质作业";
        }
        return null;
    }
}
