/*
 * Serves pages to a pager from a fixed list of BaseIndexFragment. getFragment returns the typed
 * fragment for a position, and getItem delegates to it.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alvodex.stu.ui.commons.BaseIndexFragment;

import java.util.List;

public class IndexPagerAdapter extends FragmentStatePagerAdapter {
    List<BaseIndexFragment> fragments;

    public IndexPagerAdapter(FragmentManager fm, List<BaseIndexFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public BaseIndexFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is fixed text plus the index; position 2 gives "Title / 2".
        return "Title / "+ position;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged, so
        // all pages are destroyed and recreated.
        return POSITION_NONE;
    }
}
