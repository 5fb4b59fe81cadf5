/*
 * Pager adapter serving a caller-supplied list of fragments, one page per entry. setFragments
 * stores the list itself rather than a copy and notifies nothing, so the caller has to call
 * notifyDataSetChanged.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.selvonia.commons.tools.ListU;

import java.util.ArrayList;

public class OCRResultVPAdapter extends FragmentPagerAdapter {

    public ArrayList<Fragment> fragments;

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
    }

    public OCRResultVPAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // A list that was never set counts as no pages.
        return ListU.isEmpty(fragments) ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
