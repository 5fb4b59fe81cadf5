/*
 * Supplies titled fragment pages for a tabbed pager. The page count comes from titles alone, so
 * the two lists must line up index by index. getItem returns null when ListU.notEmpty reports no
 * fragments.
 */
package com.alvodex.stu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.selvonia.commons.tools.ListU;

import java.util.List;

public class CommonTabAdapter extends FragmentPagerAdapter {

  public List<Fragment> fragments;
  public List<String> titles;

  public CommonTabAdapter(FragmentManager fm,List<Fragment> fragments, List<String> titles) {
    super(fm);
    this.fragments = fragments;
    this.titles = titles;
  }

  @Override
  public int getCount() {
    return ListU.isEmpty(titles) ? 0 : titles.size();
  }

  @Override
  public Fragment getItem(int position) {
    return ListU.notEmpty(fragments) ? fragments.get(position) : null;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }
}
