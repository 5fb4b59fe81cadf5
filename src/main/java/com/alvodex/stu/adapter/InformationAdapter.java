/*
 * Supplies tabbed fragment pages whose fragments and titles are replaced together by updatePages.
 * Both lists are owned copies. titles needs at least as many entries as fragments, because
 * getPageTitle indexes it by page position.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.selvonia.commons.tools.ListU;

import java.util.ArrayList;
import java.util.List;

public class InformationAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<String> titles;

    public InformationAdapter(FragmentManager fm) {
        super(fm);
        this.fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    public void updatePages(List<Fragment> fragments, List<String> titles) {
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
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The fragment's identity hash is used as the id, so a new fragment at the same position
        // gets a new id and the pager creates it instead of reusing the old one.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment no longer in the list reports POSITION_NONE, so the pager removes it after
        // updatePages.
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
