/*
 * Serves a list of course fragments to a view pager through FragmentStatePagerAdapter, which can
 * drop off-screen pages and rebuild them from saved state.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.ui.commons.BaseCourseFragment;

import java.util.List;

public class CourseDeterMineToReviewPagerAdapter extends FragmentStatePagerAdapter {
    public List<? extends BaseCourseFragment> fragments;

    public CourseDeterMineToReviewPagerAdapter(FragmentManager fm, List<? extends BaseCourseFragment> fragments) {
        super(fm);
        this.fragments=fragments;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages, so the pager has nothing to request.
        return ListU.isEmpty(fragments)?0:fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
