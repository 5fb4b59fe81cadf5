/*
 * Pages through a caller-supplied list of fragments, one page per entry, keeping the list
 * reference rather than a copy.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class OnLineStudyAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;

    public OnLineStudyAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.fragments=fragments;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void setData(List<Fragment> mfragments){
        this.fragments=mfragments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object item) {
        // POSITION_NONE makes the pager treat every existing page as gone after
        // notifyDataSetChanged, so setData rebuilds the pages from the new list.
        return POSITION_NONE;//这里干掉缓存，实现销毁
    }
}
