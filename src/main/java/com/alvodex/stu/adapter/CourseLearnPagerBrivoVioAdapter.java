/*
 * Backs a view pager whose pages come straight from a list of fragments; FragmentStatePagerAdapter
 * may destroy pages that leave the screen and later ask getItem for them again.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;

import java.util.List;

/**
 * Same paging as CourseLearnPagerAdapter, for BaseCourseBrivoVioFragment pages. The caller's
 * list is held by reference, not copied.
 */
public class CourseLearnPagerBrivoVioAdapter extends FragmentStatePagerAdapter {
    public List<? extends BaseCourseBrivoVioFragment> fragments;

    public CourseLearnPagerBrivoVioAdapter(FragmentManager fm, List<? extends BaseCourseBrivoVioFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return ListU.isEmpty(fragments)?0:fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance, so the same fragment object is served each time a page
        // is rebuilt.
        return fragments.get(position);
    }
}
