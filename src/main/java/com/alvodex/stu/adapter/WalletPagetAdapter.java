/*
 * Feeds the wallet ViewPager its pages and tab titles. setFragmentsAndTitles replaces both lists
 * together by copying them in, then refreshes the pager. Titles are read at the same position as
 * fragments, so the two lists must line up one to one.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.selvonia.commons.tools.ListU;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包的viewpage的适配器
 */

public class WalletPagetAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();


    public WalletPagetAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentsAndTitles(List<Fragment> fragments, List<String> titles) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        this.titles.clear();
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ListU.isEmpty(fragments) ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // When there are no fragments this returns null instead of indexing into the list.
        return ListU.notEmpty(fragments) ? fragments.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes each notifyDataSetChanged treat every current page as removed, so
        // the pager re-creates its pages after setFragmentsAndTitles.
        return POSITION_NONE;
    }

}
