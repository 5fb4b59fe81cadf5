/*
 * Builds the personal-profile tab: it fills the avatar, name, server name and version label from
 * the current goal record and app state, then sends taps on each row to the matching screen. Two
 * rows are shown only when conditions hold: the friends-app row depends on the current goal's
 * grade and an online config value, and the activity row depends on a locally cached JSON file.
 * Otto bus subscriptions refresh the friends-app row, the new-relation badge and the user info
 * when events arrive. Returning OK from the preference screen reloads the main activity and posts
 * refresh events to other subscribers.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.bus.EventBusHolder;
import com.alvodex.stu.database.entity.GoalRecord;
import app.di.component.AppComponent;
import app.event.CatalogChangeEvent;
import com.alvodex.stu.message.FriendsAppEvent;
import app.event.PersonInfoRefreshEvent;
import app.event.RefreshEvent;
import app.event.RelationshipChangeEvent;
import com.alvodex.stu.model.AdvertisementInfo;
import com.alvodex.stu.ui.activity.AboutUsActivity;
import com.alvodex.stu.ui.activity.AdvertisementActivity;
import com.alvodex.stu.ui.activity.YcssWebViewActivity;
import com.alvodex.stu.ui.activity.ChangeServerActivity;
import com.alvodex.stu.ui.activity.CourseHistoryDateActivity;
import com.alvodex.stu.ui.activity.FeedbackActivity;
import com.alvodex.stu.ui.activity.FindTeacherActivity;
import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.activity.MyAchievementActivity;
import com.alvodex.stu.ui.activity.MyCourseScoreActivity;
import com.alvodex.stu.ui.activity.MyTeacherActivity;
import com.alvodex.stu.ui.activity.PersonInfoActivity;
import com.alvodex.stu.ui.activity.PersonSettingActivity;
import com.alvodex.stu.ui.activity.PreferenceSettingActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.utils.log.LogUtils;
import com.alvodex.stu.utils.tools.FileUtils;
import com.alvodex.stu.utils.tools.GoalUtils;
import com.alvodex.stu.utils.tools.JsonUtils;
import org.apache.commons.lang3.StringUtils;
import com.alvodex.stu.utils.tools.VersionHelper;
import com.alvodex.stu.views.imageview.CircleImageView;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.io.File;

public class PersonFragment extends BaseFragment {

    @BindView(R.id.iv_person_avatar)
    CircleImageView ivPersonAvatar;//头像
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;    //用户昵称
    @BindView(R.id.tv_person_servername)
    TextView tvPersonServername;
    @BindView(R.id.rl_change_server)
    RelativeLayout rlChangeServer;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_person_info)
    RelativeLayout rlPersonInfo;
    @BindView(R.id.iv_achievement)
    ImageView ivAchievement;
    @BindView(R.id.rl_person_achievement)
    RelativeLayout rlPersonAchievement;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.rl_person_history)
    RelativeLayout rlPersonHistory;
    @BindView(R.id.iv_score)
    ImageView ivScore;
    @BindView(R.id.rl_person_score)
    RelativeLayout rlPersonScore;
    @BindView(R.id.rl_person_setting_friends)
    RelativeLayout friendsApp;
    @BindView(R.id.rl_person_activity)
    RelativeLayout rlPersonActivity;
    @BindView(R.id.iv_teacher)
    ImageView ivTeacher;
    @BindView(R.id.iv_person_myteacher_right_arrow)
    ImageView ivPersonMyteacherRightArrow;
    /**
     * Badge toggled by RelationshipChangeRunnable when a relationship-change event arrives.
     */
    @BindView(R.id.tv_new_relation)
    TextView tvNewRelation;
    @BindView(R.id.iv_class)
    ImageView ivClass;
    @BindView(R.id.right_arrow)
    ImageView rightArrow;
    @BindView(R.id.iv_preference)
    ImageView ivPreference;
    @BindView(R.id.iv_gears)
    ImageView ivGears;
    @BindView(R.id.iv_aboutus)
    ImageView ivAboutus;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    // Only for junior-school grades, unless switched off in the online config
    private boolean isFriendsAppEnabled(){
        // The online parameter is read on every call, so a changed server value takes effect the
        // next time the check runs, for example on a FriendsAppEvent.
        String onlineConfig = OnlineConfigAgent.getInstance().getConfigParams(context, "yangcongshuxue");
        GoalRecord record = GoalUtils.getCurrentGoal();
        // All three must hold: a current goal exists, its grade starts with the given prefix
        // (startsWith is false for a null grade), and the config value is not exactly "off"; a
        // null or any other config value leaves the row enabled.
        return record!=null && StringUtils.startsWith(record.getGrade(), "初") && !StringUtils.equals("off", onlineConfig);
    }
    @Override
    public void injectComponent(AppComponent activityComponent) {
    }
    @Override
    public void getArgs(Bundle arguments) {
    }

    @Override
    public void setListener() {

    }

    @Override
    public int setView() {
        // Layout the base class inflates; every @BindView id above must exist in it.
        return R.layout.frg_person;
    }

    @Override
    public void initView() {
        tvPersonServername.setText(StudentApplication.getInstance().getServerName());
        // The version string resource is a format pattern whose placeholder receives the version
        // name.
        tvVersion.setText(String.format(getString(R.string.current_version), VersionHelper.getVersionName()));
        loadUserInfo();
        ((MainActivity) activity).onTabVisible(false);
        // Here the row is only ever switched to visible; otherwise it keeps its layout default
        // until refFriendsApp sets it either way.
        if(isFriendsAppEnabled()) {
            friendsApp.setVisibility(View.VISIBLE);
        }
        // The listener is attached whatever the row's visibility, so it works once a later event
        // shows the row.
        friendsApp.setOnClickListener(new FriendsAppClickListener(this));
        // Reads the cached advertisement file in the local "ad" folder under the given key; a null
        // result or a disabled flag hides the activity row.
        AdvertisementInfo advertisementInfo = JsonUtils.parseJson(FileUtils.getLocalFilePath("ad" + File.separator + "activity.json"), "com.alvodex.student", AdvertisementInfo.class);
        if(advertisementInfo != null && advertisementInfo.isActivity_enable()){
            rlPersonActivity.setVisibility(View.VISIBLE);
            // The parsed info is captured by the listener and passed on as a Serializable extra
            // when the row is tapped.
            rlPersonActivity.setOnClickListener(new ActivityClickListener(this, advertisementInfo));
        }else{
            rlPersonActivity.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife binds this one method to all eleven listed row ids and it dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.rl_person_info, R.id.rl_person_history, R.id.rl_person_score, R.id.rl_person_teacher, R.id.rl_person_find_teacher, R.id.rl_person_setting, R.id.rl_person_preference, R.id.rl_person_about_us, R.id.rl_person_feedback, R.id.rl_person_achievement, R.id.rl_change_server})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_person_achievement:
                openActivity(MyAchievementActivity.class);
                break;
            case R.id.rl_person_info:
                openActivity(PersonInfoActivity.class);
                break;
            case R.id.rl_person_history:
                openActivity(CourseHistoryDateActivity.class);
                break;
            case R.id.rl_person_score:
                // The score screen opens only when the network is available; otherwise a toast
                // appears and nothing opens.
                if (StudentApplication.isNetworkAvailable()) {
                    openActivity(MyCourseScoreActivity.class);
                } else {
                    showToast(getString(R.string.network_unavailable));
                }
                break;
            case R.id.rl_person_preference:
                // Request code 1 is the value onActivityResult checks, so only this screen's
                // result can trigger the reload.
                startActivityForResult(new Intent().setClass(context, PreferenceSettingActivity.class), 1);
                break;
            case R.id.rl_person_teacher:
                openActivity(MyTeacherActivity.class);
                break;
            case R.id.rl_person_find_teacher:
                openActivity(FindTeacherActivity.class);
                break;
            case R.id.rl_person_setting:
                openActivity(PersonSettingActivity.class);
                break;
            case R.id.rl_person_about_us:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.rl_person_feedback:
                openActivity(FeedbackActivity.class);
                break;
            case R.id.rl_change_server:
                Bundle bundle = new Bundle();
                // The change-server screen receives the boolean extra "isforward" set to true; its
                // meaning is defined by that activity.
                bundle.putBoolean("isforward", true);
                openActivity(ChangeServerActivity.class, bundle);
                break;

        }
    }
    private void loadUserInfo() {
        GoalRecord currentGoal = GoalUtils.getCurrentGoal();
        // A non-empty remote avatar URL is loaded with the default drawable as placeholder;
        // otherwise the locally stored default avatar file is used. Both are resized to 50 by 50
        // pixels.
        if (currentGoal != null && StringUtils.isNotEmpty(currentGoal.getFigure_url())) {
            Picasso.with(context).load(currentGoal.getFigure_url()).placeholder(R.drawable.default_avatar).resize(50, 50).into(ivPersonAvatar);
        } else {
            Picasso.with(context).load(FileUtils.getDefaultAvatarPath()).resize(50, 50).into(ivPersonAvatar);
        }
        // With no current goal the name text is left unchanged.
        if (currentGoal != null) {
            // Nickname takes priority; a null or empty nickname falls back to the username.
            if (StringUtils.isNotEmpty(currentGoal.getNickname())) {
                tvPersonName.setText(currentGoal.getNickname());
            } else {
                tvPersonName.setText(currentGoal.getUsername());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the OK result and request code 1 are required, so backing out of the preference
        // screen with a cancelled result does nothing.
        if (Activity.RESULT_OK == resultCode && 1 == requestCode) {
            ((MainActivity) activity).reloadData();
            // After the activity reloads, these events let other subscribers refresh and update
            // their catalog.
            EventBusHolder.getBus().post(new RefreshEvent());
            EventBusHolder.getBus().post(new CatalogChangeEvent("catalog_change"));
        }
    }

    @Subscribe
    public void refFriendsApp(FriendsAppEvent event){
        LogUtils.logFriendsApp();
        // Unlike initView, this also hides the row, so it can be removed again after being shown.
        if(isFriendsAppEnabled()) {
            friendsApp.setVisibility(View.VISIBLE);
        }else{
            friendsApp.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onNotificationRelationshipChange(final RelationshipChangeEvent relationshipChangeEvent){
        final int type = relationshipChangeEvent.getType();
        // Otto calls subscribers on the thread that posted the event, so the badge change is
        // handed to the UI thread through the activity.
        activity.runOnUiThread(new RelationshipChangeRunnable(this, type));
    }

    @Subscribe
    public void onRefreshPersonInfo(PersonInfoRefreshEvent event){
        // Re-runs the same avatar and name load used at startup, for example after the info screen
        // changes the nickname.
        loadUserInfo();
    }

    /**
     * Static nested listeners hold the fragment in an explicit field instead of capturing it
     * implicitly as an anonymous class would.
     */
    static class FriendsAppClickListener implements View.OnClickListener {
        final PersonFragment fragment;

        FriendsAppClickListener(PersonFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.openActivity(YcssWebViewActivity.class);
        }
    }

    static class ActivityClickListener implements View.OnClickListener {
        final PersonFragment fragment;
        final AdvertisementInfo adInfo;

        ActivityClickListener(PersonFragment fragment, AdvertisementInfo adInfo) {
            this.fragment = fragment;
            this.adInfo = adInfo;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // The advertisement info reaches the activity under the key "ad_info".
            bundle.putSerializable("ad_info", adInfo);
            fragment.openActivity(AdvertisementActivity.class, bundle);
        }
    }

    static class RelationshipChangeRunnable implements Runnable {
        final PersonFragment fragment;
        final int type;

        RelationshipChangeRunnable(PersonFragment fragment, int type) {
            this.fragment = fragment;
            this.type = type;
        }

        @Override
        public void run() {
            // A positive type shows the badge and zero or a negative type hides it, for example
            // type 2 shows it and type 0 hides it.
            fragment.tvNewRelation.setVisibility(type > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
