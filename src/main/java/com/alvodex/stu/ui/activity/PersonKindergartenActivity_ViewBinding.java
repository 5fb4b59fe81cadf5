/*
 * Finds the activity's views by resource id, stores them in the activity's fields, and attaches a
 * click listener to seventeen row views, keeping its own reference to each of those rows. All
 * lookups happen in one pass in the constructor, rooted either at the window's decor view or at a
 * given view. unbind() reverses this: it clears the activity reference, nulls every activity field
 * the constructor set, then detaches and drops each stored row. The activity field is the only
 * "still bound" flag, so unbind() can succeed just once per binding.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.callback.PersonKindergartenClickListener;
import app.ui.callback.PersonKindergartenClickListener2;
import app.ui.callback.PersonKindergartenClickHandler;
import app.ui.callback.PersonKindergartenClickDelegate;
import app.ui.callback.PersonKindergartenClickListener3;
import app.ui.callback.PersonKindergartenTapListener;
import app.ui.callback.PersonKindergartenPressListener;
import app.ui.callback.PersonKindergartenCommandListener;
import app.ui.callback.PersonKindergartenClickListener4;
import app.ui.callback.PersonKindergartenTapListener2;
import app.ui.callback.PersonKindergartenButtonListener;
import app.ui.callback.PersonKindergartenActionListener;
import app.ui.callback.KindergartenViewClickListener;
import app.ui.callback.KindergartenBindingClickListener;
import app.ui.callback.KindergartenOnClickListener;
import app.ui.callback.KindergartenDebounceClickListener;
import app.ui.callback.KindergartenClickListener;

/**
 * Implements Butter Knife's Unbinder so whoever holds this object can release all of the
 * activity's view references and row listeners through one unbind() call.
 */
public class PersonKindergartenActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled; non-null from construction until unbind() runs, and
     * null afterwards marks the binding as cleared.
     */
    public PersonKindergartenActivity activity;
    /**
     * Row views that were given a click listener. They are kept here because several of them (from
     * rl_knowledge on) are never stored on the activity, so unbind() needs its own handle to
     * detach each listener.
     */
    public View rlChangeServerClickTarget;
    public View rlPersonStudyPlanClickTarget;
    public View rlPersonInfoClickTarget;
    public View rlPersonAchievementClickTarget;
    public View rlPersonRankClickTarget;
    public View rlInvitingFriendsClickTarget;
    public View rlCardOrderClickTarget;
    public View rlAddressClickTarget;
    public View rlPersonPreferenceClickTarget;
    public View rlKnowledgeClickTarget;
    public View rlReadingClickTarget;
    public View rlPersonTeacherClickTarget;
    public View rlPersonSettingClickTarget;
    public View rlPersonAboutUsClickTarget;
    public View rlPersonStudyEffectClickTarget;
    public View rlCardPackageClickTarget;
    public View rlProtectEyesClickTarget;

    /**
     * Convenience form for an activity: binds against its window's decor view, so every id below
     * must exist somewhere in the activity's current content. It delegates all the work to the
     * two-argument constructor.
     */
    @UiThread
    public PersonKindergartenActivity_ViewBinding(PersonKindergartenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each id under source. findRequiredView and findRequiredViewAsType throw when an id
     * is missing or has the wrong type, using the quoted description in the message. A layout that
     * lacks any one of these views stops binding partway, with the earlier fields already
     * assigned.
     */
    @UiThread
    public PersonKindergartenActivity_ViewBinding(final PersonKindergartenActivity target, View source) {
        // Stored first so unbind() has its target; nothing else in the constructor reads it.
        this.activity = target;

        // Reused scratch slot: for each clickable row it holds the raw View from findRequiredView
        // while that view is cast, saved and given its listener.
        View view;
        // Plain field bindings need only the typed lookup; for example, iv_person_avatar must be a
        // SimpleDraweeView or the lookup fails.
        target.ivPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_person_avatar, "field 'ivPersonAvatar'", SimpleDraweeView.class);
        target.ivTitleBtnLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_btn_left, "field 'ivTitleBtnLeft'", ImageButton.class);
        target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
        target.tvMemberPeriod = Utils.findRequiredViewAsType(source, R.id.tv_member_period, "field 'tvMemberPeriod'", TextView.class);
        target.tvPersonServername = Utils.findRequiredViewAsType(source, R.id.tv_person_servername, "field 'tvPersonServername'", TextView.class);
        // Clickable rows are fetched once as a plain View. The description names both the field
        // and the onClick method, so an error for this id points at both uses.
        view = Utils.findRequiredView(source, R.id.rl_change_server, "field 'rlChangeServer' and method 'onClick'");
        // castView checks the same view against RelativeLayout for the activity field, while the
        // untyped view carries the listener, so both references point at one object.
        target.rlChangeServer = Utils.castView(view, R.id.rl_change_server, "field 'rlChangeServer'", RelativeLayout.class);
        // Saved before the listener is set, so unbind() can still reach this row after the
        // activity field has been nulled.
        rlChangeServerClickTarget = view;
        // Each row gets its own listener class, built with this binding and the activity; which
        // handler runs on a click is decided inside that class.
        view.setOnClickListener(new PersonKindergartenClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.rl_person_study_plan, "field 'rlPersonStudeyPlan' and method 'onClick'");
        target.rlPersonStudeyPlan = Utils.castView(view, R.id.rl_person_study_plan, "field 'rlPersonStudeyPlan'", RelativeLayout.class);
        rlPersonStudyPlanClickTarget = view;
        view.setOnClickListener(new PersonKindergartenTapListener2(this, target));
        // Plain lookups are interleaved with row bindings; the order only decides which missing id
        // is reported first.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_person_info, "field 'rlPersonInfo' and method 'onClick'");
        target.rlPersonInfo = Utils.castView(view, R.id.rl_person_info, "field 'rlPersonInfo'", RelativeLayout.class);
        rlPersonInfoClickTarget = view;
        view.setOnClickListener(new PersonKindergartenButtonListener(this, target));
        target.tvPersonTitle = Utils.findRequiredViewAsType(source, R.id.tv_person_title, "field 'tvPersonTitle'", TextView.class);
        target.ivAchievement = Utils.findRequiredViewAsType(source, R.id.iv_achievement, "field 'ivAchievement'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_person_achievement, "field 'rlPersonAchievement' and method 'onClick'");
        target.rlPersonAchievement = Utils.castView(view, R.id.rl_person_achievement, "field 'rlPersonAchievement'", RelativeLayout.class);
        rlPersonAchievementClickTarget = view;
        view.setOnClickListener(new PersonKindergartenActionListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_person_rank, "field 'rlPersonRank' and method 'onClick'");
        target.rlPersonRank = Utils.castView(view, R.id.rl_person_rank, "field 'rlPersonRank'", RelativeLayout.class);
        rlPersonRankClickTarget = view;
        view.setOnClickListener(new KindergartenViewClickListener(this, target));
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
        rlInvitingFriendsClickTarget = view;
        view.setOnClickListener(new KindergartenBindingClickListener(this, target));
        target.tvStudyPlan = Utils.findRequiredViewAsType(source, R.id.tv_study_plan, "field 'tvStudyPlan'", TextView.class);
        target.llPersonClazz = Utils.findRequiredViewAsType(source, R.id.ll_person_clazz, "field 'llPersonClazz'", LinearLayout.class);
        target.tvKnowledgeCount = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_count, "field 'tvKnowledgeCount'", TextView.class);
        target.tvReadingCount = Utils.findRequiredViewAsType(source, R.id.tv_reading_count, "field 'tvReadingCount'", TextView.class);
        target.tvMasterCount = Utils.findRequiredViewAsType(source, R.id.tv_master_count, "field 'tvMasterCount'", TextView.class);
        // The field name and id differ here (tvKnowledgeExpiredCount is bound to
        // tv_knowledge_expire_time). The id decides which view is found, and the quoted name
        // appears only in error text.
        target.tvKnowledgeExpiredCount = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_expire_time, "field 'tvKnowledgeExpiredCount'", TextView.class);
        target.tvReadingExpiredCount = Utils.findRequiredViewAsType(source, R.id.tv_reading_expire_time, "field 'tvReadingExpiredCount'", TextView.class);
        target.tvMasterExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_master_expire_time, "field 'tvMasterExpireTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_card_order, "field 'rlCardOrder' and method 'onClick'");
        target.rlCardOrder = Utils.castView(view, R.id.rl_card_order, "field 'rlCardOrder'", RelativeLayout.class);
        rlCardOrderClickTarget = view;
        view.setOnClickListener(new KindergartenOnClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        rlAddressClickTarget = view;
        view.setOnClickListener(new KindergartenDebounceClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_person_preference, "field 'rlPersonPreference' and method 'onClick'");
        target.rlPersonPreference = Utils.castView(view, R.id.rl_person_preference, "field 'rlPersonPreference'", RelativeLayout.class);
        rlPersonPreferenceClickTarget = view;
        view.setOnClickListener(new KindergartenClickListener(this, target));
        target.tvProtectModel = Utils.findRequiredViewAsType(source, R.id.tv_protect_model, "field 'tvProtectModel'", TextView.class);
        // From here on the rows have no activity field: each view is only looked up, saved and
        // given a listener, so the saved click target is the only reference this binding keeps to
        // it.
        view = Utils.findRequiredView(source, R.id.rl_knowledge, "method 'onClick'");
        rlKnowledgeClickTarget = view;
        view.setOnClickListener(new PersonKindergartenClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_reading, "method 'onClick'");
        rlReadingClickTarget = view;
        view.setOnClickListener(new PersonKindergartenClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.rl_person_teacher, "method 'onClick'");
        rlPersonTeacherClickTarget = view;
        view.setOnClickListener(new PersonKindergartenClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.rl_person_setting, "method 'onClick'");
        rlPersonSettingClickTarget = view;
        view.setOnClickListener(new PersonKindergartenClickDelegate(this, target));
        view = Utils.findRequiredView(source, R.id.rl_person_about_us, "method 'onClick'");
        rlPersonAboutUsClickTarget = view;
        view.setOnClickListener(new PersonKindergartenClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.rl_person_study_effect, "method 'onClick'");
        rlPersonStudyEffectClickTarget = view;
        view.setOnClickListener(new PersonKindergartenTapListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_card_package, "method 'onClick'");
        rlCardPackageClickTarget = view;
        view.setOnClickListener(new PersonKindergartenPressListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_protect_eyes, "method 'onClick'");
        rlProtectEyesClickTarget = view;
        view.setOnClickListener(new PersonKindergartenCommandListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because the field is cleared before the activity's fields are nulled.
        PersonKindergartenActivity target = this.activity;
        // A second unbind() finds null here and throws, instead of running into the already-null
        // click targets below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so the guard above trips on a later call even if one of
        // the following steps throws.
        this.activity = null;

        // Only the fields set in the constructor are nulled here; rows bound only for clicks have
        // no activity field to clear.
        target.ivPersonAvatar = null;
        target.ivTitleBtnLeft = null;
        target.tvPersonName = null;
        target.tvMemberPeriod = null;
        target.tvPersonServername = null;
        target.rlChangeServer = null;
        target.rlPersonStudeyPlan = null;
        target.tvVersion = null;
        target.rlPersonInfo = null;
        target.tvPersonTitle = null;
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
        target.tvMasterCount = null;
        target.tvKnowledgeExpiredCount = null;
        target.tvReadingExpiredCount = null;
        target.tvMasterExpireTime = null;
        target.rlCardOrder = null;
        target.rlAddress = null;
        target.rlPersonPreference = null;
        target.tvProtectModel = null;

        // Each listener is detached before its reference is dropped. Every listener was built with
        // this binding and the activity, so one left on a view that outlives unbind could keep
        // both reachable.
        rlChangeServerClickTarget.setOnClickListener(null);
        rlChangeServerClickTarget = null;
        rlPersonStudyPlanClickTarget.setOnClickListener(null);
        rlPersonStudyPlanClickTarget = null;
        rlPersonInfoClickTarget.setOnClickListener(null);
        rlPersonInfoClickTarget = null;
        rlPersonAchievementClickTarget.setOnClickListener(null);
        rlPersonAchievementClickTarget = null;
        rlPersonRankClickTarget.setOnClickListener(null);
        rlPersonRankClickTarget = null;
        rlInvitingFriendsClickTarget.setOnClickListener(null);
        rlInvitingFriendsClickTarget = null;
        rlCardOrderClickTarget.setOnClickListener(null);
        rlCardOrderClickTarget = null;
        rlAddressClickTarget.setOnClickListener(null);
        rlAddressClickTarget = null;
        rlPersonPreferenceClickTarget.setOnClickListener(null);
        rlPersonPreferenceClickTarget = null;
        // Rows cleared from here on were never stored on the activity, so this is their only
        // cleanup.
        rlKnowledgeClickTarget.setOnClickListener(null);
        rlKnowledgeClickTarget = null;
        rlReadingClickTarget.setOnClickListener(null);
        rlReadingClickTarget = null;
        rlPersonTeacherClickTarget.setOnClickListener(null);
        rlPersonTeacherClickTarget = null;
        rlPersonSettingClickTarget.setOnClickListener(null);
        rlPersonSettingClickTarget = null;
        rlPersonAboutUsClickTarget.setOnClickListener(null);
        rlPersonAboutUsClickTarget = null;
        rlPersonStudyEffectClickTarget.setOnClickListener(null);
        rlPersonStudyEffectClickTarget = null;
        rlCardPackageClickTarget.setOnClickListener(null);
        rlCardPackageClickTarget = null;
        rlProtectEyesClickTarget.setOnClickListener(null);
        rlProtectEyesClickTarget = null;
    }
}
