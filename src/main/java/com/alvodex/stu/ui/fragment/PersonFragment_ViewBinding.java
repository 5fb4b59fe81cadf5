package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.imageview.CircleImageView;

public class PersonFragment_ViewBinding implements Unbinder {
  private PersonFragment target;

  /**
   * findRequiredView throws if an id is absent from the inflated layout, so every id below must
   * exist in frg_person.
   */
  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.iv_person_avatar, "field 'ivPersonAvatar'");
    target.ivPersonAvatar = Utils.castView(view, R.id.iv_person_avatar, "field 'ivPersonAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_person_name, "field 'tvPersonName'");
    target.tvPersonName = Utils.castView(view, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_person_servername, "field 'tvPersonServername'");
    target.tvPersonServername = Utils.castView(view, R.id.tv_person_servername, "field 'tvPersonServername'", TextView.class);
    // Rows that have both a field and a click handler are looked up once and serve both purposes.
    view = Utils.findRequiredView(source, R.id.rl_change_server, "field 'rlChangeServer' and method 'onClick'");
    target.rlChangeServer = Utils.castView(view, R.id.rl_change_server, "field 'rlChangeServer'", RelativeLayout.class);
    // The debouncing listener ignores further taps until the next frame, so a quick double tap
    // opens only one activity.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_person_info, "field 'rlPersonInfo' and method 'onClick'");
    target.rlPersonInfo = Utils.castView(view, R.id.rl_person_info, "field 'rlPersonInfo'", RelativeLayout.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_achievement, "field 'ivAchievement'");
    target.ivAchievement = Utils.castView(view, R.id.iv_achievement, "field 'ivAchievement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_person_achievement, "field 'rlPersonAchievement' and method 'onClick'");
    target.rlPersonAchievement = Utils.castView(view, R.id.rl_person_achievement, "field 'rlPersonAchievement'", RelativeLayout.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory'");
    target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_person_history, "field 'rlPersonHistory' and method 'onClick'");
    target.rlPersonHistory = Utils.castView(view, R.id.rl_person_history, "field 'rlPersonHistory'", RelativeLayout.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_score, "field 'ivScore'");
    target.ivScore = Utils.castView(view, R.id.iv_score, "field 'ivScore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_person_score, "field 'rlPersonScore' and method 'onClick'");
    target.rlPersonScore = Utils.castView(view, R.id.rl_person_score, "field 'rlPersonScore'", RelativeLayout.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    // No listener is set for friendsApp or rlPersonActivity here. setupViews attaches theirs.
    view = Utils.findRequiredView(source, R.id.rl_person_setting_friends, "field 'friendsApp'");
    target.friendsApp = Utils.castView(view, R.id.rl_person_setting_friends, "field 'friendsApp'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_person_activity, "field 'rlPersonActivity'");
    target.rlPersonActivity = Utils.castView(view, R.id.rl_person_activity, "field 'rlPersonActivity'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_teacher, "field 'ivTeacher'");
    target.ivTeacher = Utils.castView(view, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_person_myteacher_right_arrow, "field 'ivPersonMyteacherRightArrow'");
    target.ivPersonMyteacherRightArrow = Utils.castView(view, R.id.iv_person_myteacher_right_arrow, "field 'ivPersonMyteacherRightArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_relation, "field 'tvNewRelation'");
    target.tvNewRelation = Utils.castView(view, R.id.tv_new_relation, "field 'tvNewRelation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_class, "field 'ivClass'");
    target.ivClass = Utils.castView(view, R.id.iv_class, "field 'ivClass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_arrow, "field 'rightArrow'");
    target.rightArrow = Utils.castView(view, R.id.right_arrow, "field 'rightArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_preference, "field 'ivPreference'");
    target.ivPreference = Utils.castView(view, R.id.iv_preference, "field 'ivPreference'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_gears, "field 'ivGears'");
    target.ivGears = Utils.castView(view, R.id.iv_gears, "field 'ivGears'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_aboutus, "field 'ivAboutus'");
    target.ivAboutus = Utils.castView(view, R.id.iv_aboutus, "field 'ivAboutus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_feedback, "field 'ivFeedback'");
    target.ivFeedback = Utils.castView(view, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
    // These rows have no field, so only their listener is kept. Their ids must still match a case
    // in onClick.
    view = Utils.findRequiredView(source, R.id.rl_person_teacher, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_find_teacher, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_setting, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_preference, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_about_us, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_feedback, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the fields but leaves the click listeners on the views. Any field access after this
   * throws NullPointerException.
   */
  @Override public void unbind() {
    PersonFragment target = this.target;
    this.target = null;
    target.ivPersonAvatar = null;
    target.tvPersonName = null;
    target.tvPersonServername = null;
    target.rlChangeServer = null;
    target.tvVersion = null;
    target.rlPersonInfo = null;
    target.ivAchievement = null;
    target.rlPersonAchievement = null;
    target.ivHistory = null;
    target.rlPersonHistory = null;
    target.ivScore = null;
    target.rlPersonScore = null;
    target.friendsApp = null;
    target.rlPersonActivity = null;
    target.ivTeacher = null;
    target.ivPersonMyteacherRightArrow = null;
    target.tvNewRelation = null;
    target.ivClass = null;
    target.rightArrow = null;
    target.ivPreference = null;
    target.ivGears = null;
    target.ivAboutus = null;
    target.ivFeedback = null;
  }
}
