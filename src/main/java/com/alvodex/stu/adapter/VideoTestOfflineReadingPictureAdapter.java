/*
 * Pages a ViewPager through BTestQuestionOfflineReadingPictureFragment instances taken from the
 * constructor's list, using the list size as the page count and the position as the index. As a
 * FragmentPagerAdapter, it hands over a page only when the FragmentManager lacks one for that
 * position.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvodex.stu.ui.fragment.BTestQuestionOfflineReadingPictureFragment;

import java.util.List;

public class VideoTestOfflineReadingPictureAdapter extends FragmentPagerAdapter {

    public List<BTestQuestionOfflineReadingPictureFragment> fragments;

    public VideoTestOfflineReadingPictureAdapter(FragmentManager fm, List<BTestQuestionOfflineReadingPictureFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BTestQuestionOfflineReadingPictureFragment getItem(int position) {
        return fragments.get(position);
    }
}
