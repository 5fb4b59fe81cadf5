/*
 * Pages through a list of fragments that is supplied with setFragments after construction; until
 * that list is set, or while ListU.isEmpty reports it as empty, the pager sees zero pages.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.selvonia.commons.tools.ListU;

import java.util.ArrayList;

public class ChatNewAdapter extends FragmentPagerAdapter {

  public ArrayList<Fragment> fragments;

  public ChatNewAdapter(FragmentManager fm) {
    super(fm);
  }

  public void setFragments(ArrayList<Fragment> fragments) {
    this.fragments = fragments;
  }

  @Override
  public int getCount() {
    return ListU.isEmpty(fragments) ? 0 : fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }
}
