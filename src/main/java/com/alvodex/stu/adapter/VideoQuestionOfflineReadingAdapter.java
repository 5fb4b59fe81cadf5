/*
 * Feeds a ViewPager from a caller-supplied list of BVideoQuestionOfflineReadingFragment pages,
 * with the count and each page read from the list by index. Being a FragmentPagerAdapter, pages
 * once added stay held by the FragmentManager, and getItem runs only for pages not yet created.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvodex.stu.ui.fragment.BVideoQuestionOfflineReadingFragment;

import java.util.List;

public class VideoQuestionOfflineReadingAdapter extends FragmentPagerAdapter {

    public List<BVideoQuestionOfflineReadingFragment> fragments;

    public VideoQuestionOfflineReadingAdapter(FragmentManager fm, List<BVideoQuestionOfflineReadingFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BVideoQuestionOfflineReadingFragment getItem(int position) {
        return fragments.get(position);
    }
}
