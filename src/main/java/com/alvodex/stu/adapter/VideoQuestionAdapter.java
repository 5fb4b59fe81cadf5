/*
 * Serves a caller-supplied list of RemoteVideoQuestionFragment pages to a ViewPager, taking the
 * page count and each page straight from the list by position. As a FragmentPagerAdapter, it is
 * asked for a page only when the FragmentManager does not already hold one.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvodex.stu.ui.fragment.RemoteVideoQuestionFragment;

import java.util.List;

public class VideoQuestionAdapter extends FragmentPagerAdapter {

    public List<RemoteVideoQuestionFragment> fragments;

    public VideoQuestionAdapter(FragmentManager fm, List<RemoteVideoQuestionFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public RemoteVideoQuestionFragment getItem(int position) {
        return fragments.get(position);
    }
}
