/*
 * Connects PersonRealActivity to the views of its layout. The constructor looks up each required
 * view by id and stores it on the activity's fields. It attaches a click listener to each tappable
 * row and keeps those rows in this object's own fields, and every listener object is given this
 * binding and the activity. unbind reverses that work exactly once: it clears the activity's view
 * fields, detaches every listener it attached and drops its own references, and a second call
 * throws. The constructors carry @UiThread because they touch views.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.textview.AdjustTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.callback.PersonRealActivityClickListener;
import app.ui.callback.PersonRealActivityOnClickListener;
import app.ui.callback.PersonRealActivityPressListener;
import app.ui.callback.PersonRealActivityTapListener;
import app.ui.callback.PersonRealButtonListener;
import app.ui.callback.PersonRealClickListener;
import app.ui.callback.PersonRealClickListener2;
import app.ui.callback.PersonRealClickListener22;
import app.ui.callback.PersonRealClickListener3;
import app.ui.callback.PersonRealClickListener32;
import app.ui.callback.PersonRealDebouncedClickAlt;
import app.ui.callback.PersonRealItemListener;
import app.ui.callback.PersonRealTapListener;
import app.ui.callback.PersonRealViewListener;

/**
 * Implements ButterKnife's Unbinder, whose single unbind method releases everything the
 * constructor bound.
 */
public class PersonRealActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, and that null is how a repeated
   * unbind call is detected.
   */
  public PersonRealActivity target;

  /**
   * Each View field below keeps a clickable row only so unbind can remove its listener. Nine rows
   * have no matching activity field: knowledge, reading, teacher, setting, about us, study effect,
   * card package, protect eyes and tutor. Those rows are reachable only through these fields.
   */
  public View changeServerView;

  public View studyPlanView;

  public View personInfoView;

  public View achievementView;

  public View rankView;

  public View invitingFriendsView;

  public View cardOrderView;

  public View addressView;

  public View preferenceView;

  public View knowledgeView;

  public View readingView;

  public View teacherView;

  public View settingView;

  public View aboutUsView;

  public View studyEffectView;

  public View cardPackageView;

  public View protectEyesView;

  public View tutorView;

  @UiThread
  public PersonRealActivity_ViewBinding(PersonRealActivity target) {
    // Binds against the window's decor view, so lookups search the whole activity hierarchy. The
    // activity's content must already be set, or the required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonRealActivity_ViewBinding(final PersonRealActivity target, View source) {
    this.target = target;

    // Reused for each clickable row. The row is fetched untyped first, so the same View can be
    // cast into the activity's field and also kept in this binding for listener removal.
    View view;
    // Display-only views get a typed lookup straight into the activity and no listener, so this
    // binding keeps no reference to them.
    target.ivPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_person_avatar, "field 'ivPersonAvatar'", SimpleDraweeView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", AdjustTextView.class);
    target.tvMemberPeriod = Utils.findRequiredViewAsType(source, R.id.tv_member_period, "field 'tvMemberPeriod'", TextView.class);
    target.tvPersonServername = Utils.findRequiredViewAsType(source, R.id.tv_person_servername, "field 'tvPersonServername'", TextView.class);
    // Pattern for a row with both a field and a click handler: find it, cast it into the activity
    // field, remember it here, then attach a new listener instance given the binding and the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_change_server, "field 'rlChangeServer' and method 'onClick'");
    target.rlChangeServer = Utils.castView(view, R.id.rl_change_server, "field 'rlChangeServer'", RelativeLayout.class);
    changeServerView = view;
    view.setOnClickListener(new PersonRealActivityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_person_study_plan, "field 'rlPersonStudeyPlan' and method 'onClick'");
    target.rlPersonStudeyPlan = Utils.castView(view, R.id.rl_person_study_plan, "field 'rlPersonStudeyPlan'", RelativeLayout.class);
    studyPlanView = view;
    view.setOnClickListener(new PersonRealActivityOnClickListener(this, target));
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_person_info, "field 'rlPersonInfo' and method 'onClick'");
    target.rlPersonInfo = Utils.castView(view, R.id.rl_person_info, "field 'rlPersonInfo'", RelativeLayout.class);
    personInfoView = view;
    view.setOnClickListener(new PersonRealActivityPressListener(this, target));
    target.ivAchievement = Utils.findRequiredViewAsType(source, R.id.iv_achievement, "field 'ivAchievement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_person_achievement, "field 'rlPersonAchievement' and method 'onClick'");
    target.rlPersonAchievement = Utils.castView(view, R.id.rl_person_achievement, "field 'rlPersonAchievement'", RelativeLayout.class);
    achievementView = view;
    view.setOnClickListener(new PersonRealActivityTapListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_person_rank, "field 'rlPersonRank' and method 'onClick'");
    target.rlPersonRank = Utils.castView(view, R.id.rl_person_rank, "field 'rlPersonRank'", RelativeLayout.class);
    rankView = view;
    view.setOnClickListener(new PersonRealButtonListener(this, target));
    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
    target.ivPersonMyteacherRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_person_myteacher_right_arrow, "field 'ivPersonMyteacherRightArrow'", ImageView.class);
    target.tvNewRelation = Utils.findRequiredViewAsType(source, R.id.tv_new_relation, "field 'tvNewRelation'", TextView.class);
    target.ivPreference = Utils.findRequiredViewAsType(source, R.id.iv_preference, "field 'ivPreference'", ImageView.class);
    target.ivGears = Utils.findRequiredViewAsType(source, R.id.iv_gears, "field 'ivGears'", ImageView.class);
    target.ivAboutus = Utils.findRequiredViewAsType(source, R.id.iv_aboutus, "field 'ivAboutus'", ImageView.class);
    target.tvExpirePrompt = Utils.findRequiredViewAsType(source, R.id.tv_expire_prompt, "field 'tvExpirePrompt'", TextView.class);
    target.ivMemberStars = Utils.findRequiredViewAsType(source, R.id.iv_member_stars, "field 'ivMemberStars'", ImageView.class);
    target.ivInviteFriends = Utils.findRequiredViewAsType(source, R.id.iv_invite_friends, "field 'ivInviteFriends'", ImageView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.ivInviteNew = Utils.findRequiredViewAsType(source, R.id.iv_invite_new, "field 'ivInviteNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_inviting_friends, "field 'rlInvitingFriends' and method 'onClick'");
    target.rlInvitingFriends = Utils.castView(view, R.id.rl_inviting_friends, "field 'rlInvitingFriends'", RelativeLayout.class);
    invitingFriendsView = view;
    view.setOnClickListener(new PersonRealClickListener(this, target));
    target.tvStudyPlan = Utils.findRequiredViewAsType(source, R.id.tv_study_plan, "field 'tvStudyPlan'", TextView.class);
    target.llPersonClazz = Utils.findRequiredViewAsType(source, R.id.ll_person_clazz, "field 'llPersonClazz'", LinearLayout.class);
    target.tvKnowledgeCount = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_count, "field 'tvKnowledgeCount'", TextView.class);
    target.tvReadingCount = Utils.findRequiredViewAsType(source, R.id.tv_reading_count, "field 'tvReadingCount'", TextView.class);
    target.tvKnowledgeExpiredCount = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_expire_time, "field 'tvKnowledgeExpiredCount'", TextView.class);
    target.tvReadingExpiredCount = Utils.findRequiredViewAsType(source, R.id.tv_reading_expire_time, "field 'tvReadingExpiredCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_order, "field 'rlCardOrder' and method 'onClick'");
    target.rlCardOrder = Utils.castView(view, R.id.rl_card_order, "field 'rlCardOrder'", RelativeLayout.class);
    cardOrderView = view;
    view.setOnClickListener(new PersonRealClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    addressView = view;
    view.setOnClickListener(new PersonRealClickListener22(this, target));
    view = Utils.findRequiredView(source, R.id.rl_person_preference, "field 'rlPersonPreference' and method 'onClick'");
    target.rlPersonPreference = Utils.castView(view, R.id.rl_person_preference, "field 'rlPersonPreference'", RelativeLayout.class);
    preferenceView = view;
    view.setOnClickListener(new PersonRealClickListener3(this, target));
    target.tvProtectModel = Utils.findRequiredViewAsType(source, R.id.tv_protect_model, "field 'tvProtectModel'", TextView.class);
    target.ivTitleBtnLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_btn_left, "field 'ivTitleBtnLeft'", ImageButton.class);
    // From here on the rows have no activity field. They are looked up only to attach a listener,
    // so the description string names only the method.
    view = Utils.findRequiredView(source, R.id.rl_knowledge, "method 'onClick'");
    knowledgeView = view;
    view.setOnClickListener(new PersonRealClickListener32(this, target));
    view = Utils.findRequiredView(source, R.id.rl_reading, "method 'onClick'");
    readingView = view;
    view.setOnClickListener(new PersonRealDebouncedClickAlt(this, target));
    view = Utils.findRequiredView(source, R.id.rl_person_teacher, "method 'onClick'");
    teacherView = view;
    view.setOnClickListener(new PersonRealItemListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_person_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new PersonRealTapListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_person_about_us, "method 'onClick'");
    aboutUsView = view;
    view.setOnClickListener(new PersonRealViewListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_person_study_effect, "method 'onClick'");
    studyEffectView = view;
    // Listener classes repeat from here on. rl_person_study_effect gets a new instance of the
    // class used for rl_change_server. The next three rows reuse the classes of study plan, person
    // info and achievement in the same way. Each view still gets its own instance.
    view.setOnClickListener(new PersonRealActivityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_card_package, "method 'onClick'");
    cardPackageView = view;
    view.setOnClickListener(new PersonRealActivityOnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_protect_eyes, "method 'onClick'");
    protectEyesView = view;
    view.setOnClickListener(new PersonRealActivityPressListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_person_tutor, "method 'onClick'");
    tutorView = view;
    view.setOnClickListener(new PersonRealActivityTapListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonRealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so that even if a later step throws, a repeat call reports
    // the bindings as already cleared instead of running again.
    this.target = null;

    // Nulls only the activity fields the constructor assigned, so the activity no longer refers to
    // these views. The nine handler-only rows never had activity fields.
    target.ivPersonAvatar = null;
    target.tvPersonName = null;
    target.tvMemberPeriod = null;
    target.tvPersonServername = null;
    target.rlChangeServer = null;
    target.rlPersonStudeyPlan = null;
    target.tvVersion = null;
    target.rlPersonInfo = null;
    target.ivAchievement = null;
    target.rlPersonAchievement = null;
    target.rlPersonRank = null;
    target.ivTeacher = null;
    target.ivPersonMyteacherRightArrow = null;
    target.tvNewRelation = null;
    target.ivPreference = null;
    target.ivGears = null;
    target.ivAboutus = null;
    target.tvExpirePrompt = null;
    target.ivMemberStars = null;
    target.ivInviteFriends = null;
    target.tvActivityName = null;
    target.ivInviteNew = null;
    target.rlInvitingFriends = null;
    target.tvStudyPlan = null;
    target.llPersonClazz = null;
    target.tvKnowledgeCount = null;
    target.tvReadingCount = null;
    target.tvKnowledgeExpiredCount = null;
    target.tvReadingExpiredCount = null;
    target.rlCardOrder = null;
    target.rlAddress = null;
    target.rlPersonPreference = null;
    target.tvProtectModel = null;
    target.ivTitleBtnLeft = null;

    // Detaching each listener lets the views drop the listener objects, which were given this
    // binding and the activity. Each View field is nulled afterwards, so a View field is non-null
    // only between construction and unbind.
    changeServerView.setOnClickListener(null);
    changeServerView = null;
    studyPlanView.setOnClickListener(null);
    studyPlanView = null;
    personInfoView.setOnClickListener(null);
    personInfoView = null;
    achievementView.setOnClickListener(null);
    achievementView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    invitingFriendsView.setOnClickListener(null);
    invitingFriendsView = null;
    cardOrderView.setOnClickListener(null);
    cardOrderView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    preferenceView.setOnClickListener(null);
    preferenceView = null;
    knowledgeView.setOnClickListener(null);
    knowledgeView = null;
    readingView.setOnClickListener(null);
    readingView = null;
    teacherView.setOnClickListener(null);
    teacherView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    studyEffectView.setOnClickListener(null);
    studyEffectView = null;
    cardPackageView.setOnClickListener(null);
    cardPackageView = null;
    protectEyesView.setOnClickListener(null);
    protectEyesView = null;
    tutorView.setOnClickListener(null);
    tutorView = null;
  }
}
