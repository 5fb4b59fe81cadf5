/*
 * Gives a ViewPager its RemoteLearningStructureFragment pages from a list passed in at
 * construction, reading the count and each page by index. As a FragmentPagerAdapter, getItem is
 * called only for positions whose fragment the manager does not already hold.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvodex.stu.ui.fragment.RemoteLearningStructureFragment;

import java.util.List;

public class VideoStructureAdapter extends FragmentPagerAdapter {

    public List<RemoteLearningStructureFragment> fragments;

    public VideoStructureAdapter(FragmentManager fm, List<RemoteLearningStructureFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public RemoteLearningStructureFragment getItem(int position) {
        return fragments.get(position);
    }
}
