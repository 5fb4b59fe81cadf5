/*
 * Supplies a ViewPager's pages from a fragment list that setFragments replaces as a whole. getItem
 * hands back the stored fragment for a position. With an empty list the count is 0, so the pager
 * does not ask for an item.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.ui.commons.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MainBottomNavigationAdapter extends FragmentStatePagerAdapter {
    public List<BaseFragment> fragments = new ArrayList<>();

    public MainBottomNavigationAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<BaseFragment> fragments) {
        // The caller's elements are copied into this adapter's own list, so later changes to the
        // caller's list do not reach the pager.
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ListU.isEmpty(fragments) ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (ListU.notEmpty(fragments)) {
            return fragments.get(position);
        }
        return null;
    }
}
