/*
 * Supplies a view pager with fragments from a list handed in through setFragments, and gives fixed
 * titles for the first two positions; any other position gets no title.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class AchievementAdapter extends FragmentPagerAdapter {
    public ArrayList<Fragment> fragments;

    public AchievementAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        // The list is kept by reference, not copied, and must be set before the pager asks for an
        // item.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Always one page, so the pager only asks for position 0 and only the first fragment in
        // the list is shown.
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "成就";
            case 1:
                return "成绩";
            default:
                return null;
        }
    }
}
