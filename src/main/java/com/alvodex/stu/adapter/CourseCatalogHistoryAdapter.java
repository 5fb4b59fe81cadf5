/*
 * Gives a fragment pager one or two pages, chosen by the history type passed at construction, and
 * titles page 0 "历史" and page 1 "分类".
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;

public class CourseCatalogHistoryAdapter extends FragmentPagerAdapter{
    public ArrayList<Fragment> fragments;
    public String historyType;//是浏览意思的catalog历史还是别的

    public CourseCatalogHistoryAdapter(FragmentManager fm,String type) {
        super(fm);
        historyType=type;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // Only "show_catalog_history" gives two pages; any other value, null included, gives one,
        // so the second fragment is never needed.
        return StringUtils.equals(historyType,"show_catalog_history")?2:1;
    }

    @Override
    public Fragment getItem(int position) {
        // Needs setFragments called first, with at least getCount() entries.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return "历史";
            case 1:
                return "分类";
            default:
                return null;
        }
    }
}
