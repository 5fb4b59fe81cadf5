/*
 * Shows a stage-goal report as three tabs in one frame, and switches between fragments by hiding
 * and showing them rather than replacing them. getArgs reads a flag and two report objects from
 * the launch bundle. initView uses that flag to pick which report feeds the fragments, fills the
 * fragment list and shows the first entry. setListener passes radio-group changes to a
 * GoalStageCheckedListener built with this activity, and the static accessor exposes
 * showFragmentAt to it. fragments, currentFragment and currentPosition are shared by initView and
 * showFragmentAt, so showFragmentAt needs initView to have filled the list first.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.InternationalReportData;
import com.alvodex.stu.model.NationalReportData;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.ui.fragment.GoalOfStageByInternationalFragment;
import com.alvodex.stu.ui.fragment.GoalOfStageByOutlineFragment;
import com.alvodex.stu.ui.fragment.GoalOfStageByPhraseFragment;
import com.alvodex.stu.ui.fragment.GoalOfStageByWordFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.ui.callback.GoalStageCheckedListener;
import app.util.Logger;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 各阶段目标学习
 */

public class GoalOfStageActivity extends BaseActivity {


  @BindView(R.id.ib_header_back)
  public ImageButton ibHeaderBack;
  @BindView(R.id.tv_header_left)
  public TextView tvHeaderLeft;
  @BindView(R.id.tv_header_title)
  public TextView tvHeaderTitle;
  @BindView(R.id.ib_header_right)
  public ImageButton ibHeaderRight;
  @BindView(R.id.btn_header_right)
  public Button btnHeaderRight;
  @BindView(R.id.tv_header_right)
  public TextView tvHeaderRight;
  @BindView(R.id.iv_line)
  public ImageView ivLine;
  @BindView(R.id.rl_header)
  public RelativeLayout rlHeader;
  @BindView(R.id.rb_position1)
  public RadioButton rbPosition1;
  @BindView(R.id.rb_position2)
  public RadioButton rbPosition2;
  @BindView(R.id.rb_position3)
  public RadioButton rbPosition3;
  @BindView(R.id.rg_nav)
  public RadioGroup rgNav;
  @BindView(R.id.fl_content)
  public FrameLayout flContent;

  /**
   * Holds the international or outline fragment first, then word, then phrase. rbPosition1's label
   * is set to match whichever fragment fills the first slot.
   */
  public ArrayList<BaseFragment> fragments;

  public BaseFragment currentFragment;
  /**
   * Index of the fragment now shown. It starts at 0, which equals the first showFragmentAt(0)
   * call, so that call hides nothing.
   */
  public int currentPosition;
  public NationalReportData nationalReportData;
  public InternationalReportData internationalReportData;
  /**
   * Picks which report feeds the word and phrase tabs and which fragment fills the first slot.
   */
  public boolean isInternational;


  @Override
  public int setView() {
    return R.layout.activity_goal_of_stage;
  }

  @Override
  public void getArgs(Bundle bundle) {
    // With no bundle, all three fields keep their defaults: the flag is false and both reports are
    // null.
    if (bundle != null) {
      isInternational = bundle.getBoolean("IS_INTERNATIONAL");
      nationalReportData = (NationalReportData) bundle.getSerializable("LEARN_PEPORT_DATA");
      internationalReportData = (InternationalReportData) bundle.getSerializable("learn_peport_data_in");
    }
  }

  @Override
  public void initView() {
    tvHeaderTitle.setText(R.string.text_goal_of_stage);

    // Both first-slot fragments are built even though only one is added. Each receives null
    // knowledge when its own report is absent.
    GoalOfStageByOutlineFragment goalOfStageByOutlineFragment = GoalOfStageByOutlineFragment.newInstance(nationalReportData == null ? null : nationalReportData.getData().getKnowledge());
    GoalOfStageByInternationalFragment goalOfStageByInternationalFragment = GoalOfStageByInternationalFragment.newInstance(internationalReportData == null ? null : internationalReportData.getData().getKnowledge());
    // Here the report that isInternational selects is dereferenced directly, so that report must
    // be non-null when initView runs.
    GoalOfStageByWordFragment goalOfStageByWordFragment = GoalOfStageByWordFragment.newInstance(isInternational ? internationalReportData.getData().getWord() : nationalReportData.getData().getWord());
    GoalOfStageByPhraseFragment goalOfStageByPhraseFragment = GoalOfStageByPhraseFragment.newInstance(isInternational ? internationalReportData.getData().getPhrase() : nationalReportData.getData().getPhrase());
    fragments = new ArrayList<>();
    if (isInternational) {
      fragments.add(goalOfStageByInternationalFragment);
    } else {
      fragments.add(goalOfStageByOutlineFragment);
    }
    fragments.add(goalOfStageByWordFragment);
    fragments.add(goalOfStageByPhraseFragment);
    if (isInternational) {
      rbPosition1.setText("国际知识点");
    } else {
      rbPosition1.setText("核心知识点");
    }
    // Adds and shows the first fragment. currentPosition is still 0, so no hide step runs.
    showFragmentAt(0);
  }

  @Override
  public void setListener() {
    // throttleFirst lets through only the first back tap in each 500 ms window, so finish runs
    // once per burst of taps. Stream errors go to Logger.reportThrowable.
    RxView.clicks(ibHeaderBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe($ -> finish(), (rx.functions.Action1<Throwable>) Logger::reportThrowable);
    rgNav.setOnCheckedChangeListener(new GoalStageCheckedListener(this));
  }

  // Static accessor for the tab listener, which lives outside this class
  public static void accessShowFragmentAt(GoalOfStageActivity activity, int position) {
    activity.showFragmentAt(position);
  }

  /**
   * Example: moving from tab 0 to tab 2 adds fragment 2 if it was never added, shows it, hides
   * fragment 0 and sets currentPosition to 2. Choosing the current tab again only shows it again.
   * A position outside 0 to 2 throws from the list lookup.
   */
  public void showFragmentAt(int position) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction ft = fragmentManager.beginTransaction();
    currentFragment = fragments.get(position);
    // A fragment is added only the first time it is shown. Later switches just show or hide it, so
    // it is never recreated.
    if (!currentFragment.isAdded()) {
      ft.add(R.id.fl_content, currentFragment);
    }
    ft.show(currentFragment);
    if (currentPosition != position) {
      ft.hide(fragments.get(currentPosition));
      currentPosition = position;
    }
    // Allowing state loss lets the switch commit even after the activity has saved its state. Such
    // a change is not kept if the activity is later restored.
    ft.commitAllowingStateLoss();
  }

  @Override
  public void handleResult(AppComponent appComponent) {
  }
}
