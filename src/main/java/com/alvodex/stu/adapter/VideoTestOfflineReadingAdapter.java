/*
 * Supplies BTestQuestionOfflineReadingFragment pages to a ViewPager from the list handed to the
 * constructor; getCount is the list size and getItem is a plain index lookup. FragmentPagerAdapter
 * keeps created pages in the FragmentManager, so getItem only runs for pages not yet created.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvodex.stu.ui.fragment.BTestQuestionOfflineReadingFragment;

import java.util.List;

public class VideoTestOfflineReadingAdapter extends FragmentPagerAdapter {

    public List<BTestQuestionOfflineReadingFragment> fragments;

    public VideoTestOfflineReadingAdapter(FragmentManager fm, List<BTestQuestionOfflineReadingFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BTestQuestionOfflineReadingFragment getItem(int position) {
        return fragments.get(position);
    }
}
