/*
 * Gives a view pager one page per course fragment in the supplied list, through
 * FragmentStatePagerAdapter; a null or empty list gives no pages, and the list is used as given,
 * not copied.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.ui.commons.BaseCourseFragment;

import java.util.List;

public class CourseLearnPagerAdapter extends FragmentStatePagerAdapter {
    public List<? extends BaseCourseFragment> fragments;

    public CourseLearnPagerAdapter(FragmentManager fm, List<? extends BaseCourseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return ListU.isEmpty(fragments)?0:fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
