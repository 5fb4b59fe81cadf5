package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.alvodex.stu.views.imageview.CircleImageView;

public class PersonFragment$$ViewBinder<T extends PersonFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from the inflated layout, so every id below must
   * exist in frg_person.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_person_avatar, "field 'ivPersonAvatar'");
    target.ivPersonAvatar = finder.castView(view, R.id.iv_person_avatar, "field 'ivPersonAvatar'");
    view = finder.findRequiredView(source, R.id.tv_person_name, "field 'tvPersonName'");
    target.tvPersonName = finder.castView(view, R.id.tv_person_name, "field 'tvPersonName'");
    view = finder.findRequiredView(source, R.id.tv_person_servername, "field 'tvPersonServername'");
    target.tvPersonServername = finder.castView(view, R.id.tv_person_servername, "field 'tvPersonServername'");
    // Rows that have both a field and a click handler are looked up once and serve both purposes.
    view = finder.findRequiredView(source, R.id.rl_change_server, "field 'rlChangeServer' and method 'onClick'");
    target.rlChangeServer = finder.castView(view, R.id.rl_change_server, "field 'rlChangeServer'");
    // The debouncing listener ignores further taps until the next frame, so a quick double tap
    // opens only one activity.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.rl_person_info, "field 'rlPersonInfo' and method 'onClick'");
    target.rlPersonInfo = finder.castView(view, R.id.rl_person_info, "field 'rlPersonInfo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_achievement, "field 'ivAchievement'");
    target.ivAchievement = finder.castView(view, R.id.iv_achievement, "field 'ivAchievement'");
    view = finder.findRequiredView(source, R.id.rl_person_achievement, "field 'rlPersonAchievement' and method 'onClick'");
    target.rlPersonAchievement = finder.castView(view, R.id.rl_person_achievement, "field 'rlPersonAchievement'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_history, "field 'ivHistory'");
    target.ivHistory = finder.castView(view, R.id.iv_history, "field 'ivHistory'");
    view = finder.findRequiredView(source, R.id.rl_person_history, "field 'rlPersonHistory' and method 'onClick'");
    target.rlPersonHistory = finder.castView(view, R.id.rl_person_history, "field 'rlPersonHistory'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_score, "field 'ivScore'");
    target.ivScore = finder.castView(view, R.id.iv_score, "field 'ivScore'");
    view = finder.findRequiredView(source, R.id.rl_person_score, "field 'rlPersonScore' and method 'onClick'");
    target.rlPersonScore = finder.castView(view, R.id.rl_person_score, "field 'rlPersonScore'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    // No listener is set for friendsApp or rlPersonActivity here. setupViews attaches theirs.
    view = finder.findRequiredView(source, R.id.rl_person_setting_friends, "field 'friendsApp'");
    target.friendsApp = finder.castView(view, R.id.rl_person_setting_friends, "field 'friendsApp'");
    view = finder.findRequiredView(source, R.id.rl_person_activity, "field 'rlPersonActivity'");
    target.rlPersonActivity = finder.castView(view, R.id.rl_person_activity, "field 'rlPersonActivity'");
    view = finder.findRequiredView(source, R.id.iv_teacher, "field 'ivTeacher'");
    target.ivTeacher = finder.castView(view, R.id.iv_teacher, "field 'ivTeacher'");
    view = finder.findRequiredView(source, R.id.iv_person_myteacher_right_arrow, "field 'ivPersonMyteacherRightArrow'");
    target.ivPersonMyteacherRightArrow = finder.castView(view, R.id.iv_person_myteacher_right_arrow, "field 'ivPersonMyteacherRightArrow'");
    view = finder.findRequiredView(source, R.id.tv_new_relation, "field 'tvNewRelation'");
    target.tvNewRelation = finder.castView(view, R.id.tv_new_relation, "field 'tvNewRelation'");
    view = finder.findRequiredView(source, R.id.iv_class, "field 'ivClass'");
    target.ivClass = finder.castView(view, R.id.iv_class, "field 'ivClass'");
    view = finder.findRequiredView(source, R.id.right_arrow, "field 'rightArrow'");
    target.rightArrow = finder.castView(view, R.id.right_arrow, "field 'rightArrow'");
    view = finder.findRequiredView(source, R.id.iv_preference, "field 'ivPreference'");
    target.ivPreference = finder.castView(view, R.id.iv_preference, "field 'ivPreference'");
    view = finder.findRequiredView(source, R.id.iv_gears, "field 'ivGears'");
    target.ivGears = finder.castView(view, R.id.iv_gears, "field 'ivGears'");
    view = finder.findRequiredView(source, R.id.iv_aboutus, "field 'ivAboutus'");
    target.ivAboutus = finder.castView(view, R.id.iv_aboutus, "field 'ivAboutus'");
    view = finder.findRequiredView(source, R.id.iv_feedback, "field 'ivFeedback'");
    target.ivFeedback = finder.castView(view, R.id.iv_feedback, "field 'ivFeedback'");
    // These rows have no field, so only their listener is kept. Their ids must still match a case
    // in onClick.
    view = finder.findRequiredView(source, R.id.rl_person_teacher, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_person_find_teacher, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_person_setting, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_person_preference, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_person_about_us, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_person_feedback, "method 'onClick'");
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
  @Override public void unbind(T target) {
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
