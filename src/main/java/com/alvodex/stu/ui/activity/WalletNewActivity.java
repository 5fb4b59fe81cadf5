/*
 * Shows a wallet screen as pages in a ViewPager with a TabLayout above it. initView creates the
 * adapter, links the tabs to the pager and then builds the page list: a member center page first
 * when FeatureGate.isBlocked() is true, and the wallet page every time. With only one page the tab
 * strip is hidden and a plain title is shown. The back button is throttled, and the chosen tab can
 * be recorded in selectedTab and reported to EventTracker.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.WalletPagetAdapter;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.KMemberCenterFragment;
import com.alvodex.stu.ui.fragment.WalletFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.WalletNewPageChangeListener;
import app.util.FeatureGate;
import app.util.Logger;
import app.util.EventTracker;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WalletNewActivity extends BaseActivity {

  @BindView(R.id.ib_header_back)
  public ImageButton ibHeaderBack;
  @BindView(R.id.tb_wallet)
  public TabLayout tbWallet;
  @BindView(R.id.vp_wallet)
  public ViewPager vpWallet;
  @BindView(R.id.tv_title)
  public TextView tvTitle;

  public WalletPagetAdapter pagerAdapter;


  @Override
  public int setView() {
    return R.layout.activity_wallet_new;
  }

  @Override
  public void handleResult(AppComponent component) {

  }

  @Override
  public void initView() {
    pagerAdapter = new WalletPagetAdapter(getSupportFragmentManager());
    // With at most two pages, a limit of 1 keeps the page that is not on screen alive as well.
    vpWallet.setOffscreenPageLimit(1);
    vpWallet.setAdapter(pagerAdapter);

    tbWallet.setupWithViewPager(vpWallet);

    initTabs();
  }

  /**
   * 初始化Tab的标题，是否开启member页面。
   */
  private void initTabs() {
    List<Fragment> fragments = new ArrayList<>();
    // The same check is made again for the titles, so fragments and titles line up by index: gate
    // true gives [member, wallet] with ["学员", "钱包"]; gate false gives one page and one title.
    if (FeatureGate.isBlocked()) {
      fragments.add(KMemberCenterFragment.newInstance(false));
    }
    fragments.add(new WalletFragment());

    List<String> titles = new ArrayList<>();

    if (FeatureGate.isBlocked()) {
      titles.add("学员");
    }
    titles.add("钱包");
    // A single page needs no tabs, so the tab strip is swapped for the title view.
    if(fragments.size() == 1){
      tvTitle.setVisibility(View.VISIBLE);
      tbWallet.setVisibility(View.GONE);
    }
    pagerAdapter.setFragmentsAndTitles(fragments, titles);
  }

  public String selectedTab;

  /**
   * Page 0 is the member page when that page was added; the tab name is stored and then reported.
   */
  private void selectMemberTab() {
    vpWallet.setCurrentItem(0);
    selectedTab = "member";
    EventTracker.reportCriticalPath("personal_info", this.selectedTab);
  }

  public static String getSelectedTab(WalletNewActivity activity) {
    return activity.selectedTab;
  }

  /**
   * Stores the value on the activity and returns the same value it was given.
   */
  public static String setSelectedTab(WalletNewActivity activity, String selectedTab) {
    activity.selectedTab = selectedTab;
    return selectedTab;
  }

  @Override
  public void getArgs(Bundle bundle) {

  }

  @Override
  public void setListener() {
    // Taps within 1000 ms of the first are dropped, so repeated taps cause a single back press.
    RxView.clicks(ibHeaderBack)
        .throttleFirst(1000, TimeUnit.MILLISECONDS)
        .subscribe(button -> {
          onBackPressed();
        }, Logger::reportThrowable);

    vpWallet.addOnPageChangeListener(new WalletNewPageChangeListener(this));
  }

}
