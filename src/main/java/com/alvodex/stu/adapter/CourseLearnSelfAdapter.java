/*
 * Pages a caller-supplied list of course fragments through FragmentStatePagerAdapter, keeping the
 * list by reference so that changes to it reach the pager.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import android.support.annotation.NonNull;

import com.alvodex.stu.ui.commons.BaseCourseFragment;

import java.util.List;

/**
 * 课程自学 adapter
 */
public class CourseLearnSelfAdapter extends FragmentStatePagerAdapter {
    public List<BaseCourseFragment> fragments;

    public CourseLearnSelfAdapter(FragmentManager fm, List<BaseCourseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public BaseCourseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The list must not be null, because its size is read with no check.
        return fragments.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only delegates to the parent, so this override adds no behavior.
        super.destroyItem(container, position, object);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
