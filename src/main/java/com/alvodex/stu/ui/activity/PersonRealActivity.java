/*
 * Backs the personal page: it shows the current student's avatar, name, server, version,
 * membership and lesson counts, and opens the other screens from its rows. initView builds the
 * presenter first and then calls refreshPersonData, which fills the profile from local data and
 * asks the presenter for member status. The presenter answers through the QrScanView callbacks.
 * showScanIdentity stores the lesson counts and sets hasMemberInfo, and openMicroClazzLog later
 * forwards those values. Otto subscribers refresh parts of the page after payments, profile
 * changes and member updates. onActivityResult sends scanned QR text to the presenter and keeps it
 * in scannedContent for the later callbacks.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.PreferenceU;
import cn.selvonia.commons.tools.VersionU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.InvitFriendsModel;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.QRCourseInfo;
import com.alvodex.stu.model.ScanResult;
import com.alvodex.stu.model.StudentIdentityInfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.utils.config.KeyMaps;
import com.alvodex.stu.views.textview.AdjustTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.callback.RelationVisibilityTask;
import app.ui.callback.PersonRealDismissListener;
import app.ui.callback.LogoutClickListener2;
import app.ui.contract.QrScanView;
import app.presenter.StringPairView;
import app.presenter.ViewCallback;
import app.presenter2.ShareRewardPresenter2;
import app.presenter2.OssUploader;
import app.util.StudentInfoHelper;
import app.util.FeatureGate;
import app.util.Logger;
import app.util.TextFormatter;
import app.util.KindergartenMemberHelper;
import app.util.FrescoImageLoader;
import app.util.SpanTextFormatter;
import app.util.EventTracker;
import app.util.StudentIdentityChecker;
import app.util.StaticResources;
import app.pay.util.Base642;
import app.animation.AnimationType;
import app.dialog.SingleButtonDialog;
import app.dialog.CustomDialog;
import app.model.UserProfile;
import app.event.MemberInfoPair;
import app.event.ProtectEyeEvent;
import app.event.IntPair;
import app.event.RefreshPersonInfoEvent;
import app.event.PersonPageInitEvent;
import app.event.RankClickEvent;
import app.event.UnreadCountEvent;
import app.event.OrderPayment;
import app.event.ShowMainEvent;
import app.log.CrashReporter;
import app.di.component.AppComponent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PersonRealActivity extends BaseActivity implements QrScanView {

    /**
     * Intent extra key that onActivityResult reads the scanned text from, so the scanning screen
     * must return its result under this name.
     */
    public static final String CODED_CONTENT_KEY = "codedContent";
    public static final String CODED_BITMAP_KEY = "codedBitmap";

    @BindView(R.id.iv_title_btn_left)
    public ImageButton ivTitleBtnLeft;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_new_relation)
    public TextView tvNewRelation;
    @BindView(R.id.iv_teacher)
    public ImageView ivTeacher;
    @BindView(R.id.iv_preference)
    public ImageView ivPreference;
    @BindView(R.id.iv_achievement)
    public ImageView ivAchievement;
    @BindView(R.id.iv_invite_friends)
    public ImageView ivInviteFriends;
    @BindView(R.id.iv_invite_new)
    public ImageView ivInviteNew;
    @BindView(R.id.rl_inviting_friends)
    public RelativeLayout rlInvitingFriends;
    @BindView(R.id.rl_person_achievement)
    public RelativeLayout rlPersonAchievement;
    @BindView(R.id.rl_person_preference)
    public RelativeLayout rlPersonPreference;
    @BindView(R.id.iv_aboutus)
    public ImageView ivAboutus;
    @BindView(R.id.iv_person_myteacher_right_arrow)
    public ImageView ivPersonMyteacherRightArrow;
    @BindView(R.id.iv_person_avatar)
    public SimpleDraweeView ivPersonAvatar;
    @BindView(R.id.tv_person_name)
    public AdjustTextView tvPersonName;
    @BindView(R.id.tv_member_period)
    public TextView tvMemberPeriod;
    @BindView(R.id.iv_member_stars)
    public ImageView ivMemberStars;
    @BindView(R.id.tv_person_servername)
    public TextView tvPersonServername;
    @BindView(R.id.rl_person_info)
    public RelativeLayout rlPersonInfo;
    @BindView(R.id.tv_study_plan)
    public TextView tvStudyPlan;
    @BindView(R.id.ll_person_clazz)
    public LinearLayout llPersonClazz;
    @BindView(R.id.iv_gears)
    public ImageView ivGears;
    @BindView(R.id.rl_person_study_plan)
    public RelativeLayout rlPersonStudeyPlan;
    @BindView(R.id.rl_change_server)
    public RelativeLayout rlChangeServer;
    @BindView(R.id.rl_person_rank)
    public RelativeLayout rlPersonRank;
    @BindView(R.id.rl_card_order)
    public RelativeLayout rlCardOrder;
    @BindView(R.id.rl_address)
    public RelativeLayout rlAddress;
    @BindView(R.id.tv_expire_prompt)
    public TextView tvExpirePrompt;
    @BindView(R.id.tv_protect_model)
    public TextView tvProtectModel;
    @BindView(R.id.tv_activity_name)
    public TextView tvActivityName;
    @BindView(R.id.tv_knowledge_count)
    public TextView tvKnowledgeCount;
    @BindView(R.id.tv_reading_count)
    public TextView tvReadingCount;
    @BindView(R.id.tv_knowledge_expire_time)
    public TextView tvKnowledgeExpiredCount;
    @BindView(R.id.tv_reading_expire_time)
    public TextView tvReadingExpiredCount;
    /**
     * Created in initView, so every presenter call below, including those in refreshMemberStatus
     * and onActivityResult, depends on initView having run first.
     */
    public ViewCallback personPresenter;
    /**
     * Filled by refreshInviteFriends and may be null when no config is stored, which is why the
     * invite click returns early on null.
     */
    public InvitFriendsModel inviteFriendsModel;
    /**
     * Last scanned QR text, kept so that showScanResult and showScanCourse can pass it on after
     * the presenter replies.
     */
    public String scannedContent;
    /**
     * Sum of message and notice counts from the latest UnreadCountEvent; it stays 0 until one
     * arrives and is forwarded to InformationActivity.
     */
    public int unreadCount;

    /**
     * Filled only in showScanIdentity and read in openMicroClazzLog; the class values belong to
     * the knowledge row and the reading values to the reading row.
     */
    public int classCount, readingCount;
    public int classExpiredCount, readingExpiredCount;
    public StringPairView clientAction;
    /**
     * Starts at 0, so the first click always passes the throttle because the current time in
     * milliseconds is far above 600.
     */
    public long lastClickTime = 0L;
    /**
     * classExpiredTime starts empty and readingExpiredTime starts null; showScanIdentity replaces
     * both before openMicroClazzLog can send them.
     */
    public String classExpiredTime = "", readingExpiredTime;
    /**
     * Stays false until showScanIdentity runs, and while false openMicroClazzLog does nothing.
     */
    public boolean hasMemberInfo = false;

    @Inject
    public PreferenceU preferenceStore;

    /**
     * Refreshes the locally stored profile first, then the membership state that comes through the
     * presenter.
     */
    public void refreshPersonData() {
        loadPersonInfo();
        refreshMemberStatus();
    }

    @Override
    public int setView() {
        return R.layout.aty_person;
    }

    @Override
    public void getArgs(Bundle b) {

    }

    @Override
    public void initView() {
        // The presenter must exist before refreshPersonData at the end of this method, because
        // refreshMemberStatus calls it.
        clientAction = new OssUploader();
        personPresenter = new ShareRewardPresenter2(this, null);
        tvPersonServername.setText(StudentApplication.getServerInfo().getServerName());
        tvVersion.setText(String.format(getString(R.string.current_version), VersionU.getVersionInfo(context)));
        OttoManager.getInstance().post(new PersonPageInitEvent());
        refreshInviteFriends();
        // Both checks read the same gate: when it is blocked, the class block, card orders,
        // address and preference rows are removed from layout with GONE.
        if (FeatureGate.isBlocked()) {
            llPersonClazz.setVisibility(View.GONE);
            rlCardOrder.setVisibility(View.GONE);
            rlAddress.setVisibility(View.GONE);
        } else {
            llPersonClazz.setVisibility(View.VISIBLE);
            rlCardOrder.setVisibility(View.VISIBLE);
            rlAddress.setVisibility(View.VISIBLE);
        }

        if (FeatureGate.isBlocked()) {
            rlPersonPreference.setVisibility(View.GONE);
        } else {
            rlPersonPreference.setVisibility(View.VISIBLE);
        }
        // Calls the subscriber directly with an empty event to set the initial eye-protection
        // label, since the handler reads only the stored preference and not the event.
        showProtect(new ProtectEyeEvent());
        refreshPersonData();
    }

    //刷新邀请好友
    private void refreshInviteFriends() {
        inviteFriendsModel = StaticResources.loadActivityConfig();
        // The invite row appears only when a config exists and its activity is switched on.
        if (inviteFriendsModel != null && inviteFriendsModel.isIs_activity_on()) {
            rlInvitingFriends.setVisibility(View.VISIBLE);

            tvActivityName.setText(inviteFriendsModel.getActivity_name());
            // The stored id is kept under a key per student. For example, if student 42 already
            // opened activity "A", the key "invert_friends_activity_id42" holds "A", so with "A"
            // still current the "new" badge is hidden, and if the id changes to "B" the badge
            // shows again.
            String inviteActivityId = preferenceStore.getString("invert_friends_activity_id" + StudentApplication.getStudentId(), "");
            if (StringUtils.equals(inviteActivityId, inviteFriendsModel.getActivity_id()))
                ivInviteNew.setVisibility(View.GONE);
            else
                ivInviteNew.setVisibility(View.VISIBLE);

        } else {
            rlInvitingFriends.setVisibility(View.GONE);
        }
    }

    public static PersonRealActivity startEyeProtectTimer() {
        return new PersonRealActivity();
    }

    @Override
    public void setListener() {
        // throttleFirst lets the first tap in each 500 ms window finish the page and drops the
        // rest; errors go to the logger.
        RxView.clicks(ivTitleBtnLeft).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> finish(), Logger::reportThrowable);
        RxView.clicks(tvVersion).subscribe(v -> Logger.logSeparator(),
                CrashReporter::reportException);
    }

    @Subscribe
    public void updateUnreadLabel(UnreadCountEvent event) {
        // Only stores the total; it is read when the rank row opens InformationActivity.
        unreadCount = event.getMessageCount() + event.getNoticeCount();
    }

    private void loadPersonInfo() {
        UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
        // With no current student nothing is changed, so the views keep whatever they showed
        // before.
        if (userProfile != null) {
            String figureUrl = userProfile.getFigure_url();
            // An empty figure URL falls back to the default figure; both are loaded at 50 by 50.
            if (StringUtils.isNotEmpty(figureUrl))
                ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(figureUrl, 50, 50));
            else
                ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUri(), 50, 50));
            String nickName = StudentInfoHelper.getDisplayName();
            // The display name wins over the username; if both are empty, the name view keeps its
            // previous text.
            if (StringUtils.isNotEmpty(nickName))
                tvPersonName.setText(nickName);
            else {
                String userName = userProfile.getUsername();
                if (StringUtils.isNotEmpty(userName))
                    tvPersonName.setText(userName);
            }
        }
    }

    private void showMemberStars(MemberInfo tmpMemberInfo) {
        // INVISIBLE rather than GONE keeps the star's space in the layout when there is no paid
        // membership.
        if (KindergartenMemberHelper.hasPaidMembership(tmpMemberInfo)) {
            ivMemberStars.setVisibility(View.VISIBLE);
            ivMemberStars.setImageResource(R.drawable.icon_k_member_star);
        } else {
            ivMemberStars.setVisibility(View.INVISIBLE);
        }
    }

    private void showMemberPeriod(StudentIdentityInfo tmp) {
        tvMemberPeriod.setVisibility(View.VISIBLE);
        tvMemberPeriod.setText(StudentIdentityChecker.instance.getMemberExpireText(tmp));
    }

    private void refreshMemberStatus() {
        // When gated, the presenter is reset and the stars come at once from cached member info;
        // otherwise the presenter is asked to refresh, and the crown and period are updated with a
        // null identity.
        if (FeatureGate.isBlocked()) {
            personPresenter.onReset();
            showMemberStars(KindergartenMemberHelper.getCachedMemberInfo());
        } else {
            personPresenter.refreshStatus();
            StudentIdentityChecker.instance.updateMemberCrown((StudentIdentityInfo) null, ivMemberStars);
            showMemberPeriod(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10 with RESULT_OK and a non-null Intent is handled; every other result
        // is ignored.
        if (resultCode == RESULT_OK && requestCode == 10 && data != null) {
            scannedContent = data.getStringExtra(CODED_CONTENT_KEY);
            // Plain codes are routed by prefix, checked in order: "REWARD1001…" goes to showError,
            // "MEM…" to showInfo, "SCANPAY…" to showTip and anything else to showWarning. Content
            // that is not plain but contains "login_qrcode" has that JSON field read and passed
            // with "SCAN"; anything else shows the invalid-code hint.
            if (TextFormatter.isPlainCode(scannedContent)) {
                if (scannedContent != null && scannedContent.startsWith("REWARD1001"))
                    personPresenter.showError(scannedContent);
                else if (scannedContent != null && scannedContent.startsWith("MEM"))
                    personPresenter.showInfo(scannedContent);
                else if (scannedContent != null && scannedContent.startsWith("SCANPAY"))
                    personPresenter.showTip(scannedContent);
                else
                    personPresenter.showWarning(scannedContent);
            } else if (scannedContent != null && StringUtils.contains(scannedContent, "login_qrcode")) {
                String loginCode = BaseJson.getString(scannedContent, "login_qrcode");
                personPresenter.updatePair(loginCode, "SCAN");
            } else {
                showScanHint(getResources().getString(R.string.uneffective_qr_code));
            }
        }
    }

    @OnClick({R.id.rl_person_info, R.id.rl_person_teacher, R.id.rl_person_study_effect, R.id.rl_person_achievement,
            R.id.rl_person_preference, R.id.rl_person_about_us, R.id.rl_change_server, R.id.rl_person_rank,
            R.id.rl_person_tutor, R.id.rl_knowledge, R.id.rl_reading, R.id.rl_person_setting, R.id.rl_card_package,
            R.id.rl_inviting_friends, R.id.rl_address, R.id.rl_protect_eyes, R.id.rl_card_order,
            R.id.rl_person_study_plan})
    public void onClick(View view) {
        // A tap within 600 ms of the last accepted tap is ignored for all rows.
        if (resetActivityOrientation())
            return;
        switch (view.getId()) {
            case R.id.rl_person_info:
                startActivity(PersonInfoActivity.class);
                break;
            case R.id.rl_person_teacher:
                EventTracker.reportCriticalPath("personal_info", "teacher");
                startActivity(MyTeacherActivity.class);
                break;
            case R.id.rl_person_study_effect:
                // Only the study-effect row checks the network; without it a tip is shown and
                // nothing opens.
                if (!StudentApplication.checkNetwork()) {
                    onTip(getString(R.string.network_unavailable));
                    return;
                }
                startActivity(StudyEffectActivity.class);
                break;
            case R.id.rl_person_achievement:
                startActivity(AchievementActivity.class);
                break;
            case R.id.rl_person_preference:
                Bundle bundle = new Bundle();
                bundle.putBoolean("setting_level", true);
                startActivity(PreferenceSettingSetLevelActivity.class, bundle);
                break;
            case R.id.rl_person_about_us:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.rl_change_server:
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("isforward", true);
                startActivity(ChangeServerActivity.class, bundle2);
                break;
            case R.id.rl_person_rank:
                // The rank event is posted before InformationActivity is opened with type 1.
                OttoManager.getInstance().post(new RankClickEvent());
                openInformation(1);
                break;
            case R.id.rl_person_tutor:
                Bundle bundle3 = new Bundle();
                bundle3.putString("html_url", "https://edu-portal.example/announcement.html");
                startActivity(HtmlActivity.class, bundle3);
                break;
            case R.id.rl_knowledge:
                openMicroClazzLog(true);
                break;
            case R.id.rl_reading:
                openMicroClazzLog(false);
                break;
            case R.id.rl_person_setting:
                EventTracker.reportCriticalPath("personal_info", "setup");
                startActivity(PersonSettingActivity.class);
                break;
            case R.id.rl_card_package:
                EventTracker.reportButtonClick("my_wallet", "personal_info");
                startActivity(WalletNewActivity.class);
                break;
            case R.id.rl_inviting_friends:
                // The activity id is saved before opening the page, so later calls to
                // refreshInviteFriends keep the badge hidden for this activity.
                if (inviteFriendsModel == null)
                    return;
                ivInviteNew.setVisibility(View.GONE);
                preferenceStore.saveString("invert_friends_activity_id" + StudentApplication.getStudentId(),
                        inviteFriendsModel.getActivity_id());
                Bundle bundle7 = new Bundle();
                // html_type 8 and the configured activity URL tell HtmlActivity what to load.
                bundle7.putInt("html_type", 8);
                bundle7.putString("html_url", inviteFriendsModel.getActivity_url());
                startActivity(HtmlActivity.class, bundle7);
                break;
            case R.id.rl_address:
                openAddressList();
                break;
            case R.id.rl_protect_eyes:
                startActivity(ProtectEyesActivity.class);
                break;
            case R.id.rl_card_order:
                startActivity(MyOrderActivity.class);
                break;
        }

    }

    private void openAddressList() {
        // The session token's bytes are encoded with Base642 and appended to the address-list URL;
        // html_type is 42.
        String url = KeyMaps.HtmlType.HTML_URL_ADDRESS_LIST() + Base642.encode(StudentApplication.getToken().getBytes());
        Bundle bundle = new Bundle();
        bundle.putString("html_url", url);
        bundle.putInt("html_type", 42);
        startActivity(HtmlActivity.class, bundle);
    }


    private void openInformation(int type) {
        Bundle bundle = new Bundle();
        // Passes the unread total, which is 0 if no UnreadCountEvent has arrived yet, together
        // with the caller's type (1 from the rank row).
        bundle.putInt("UN_READ_CONVERSATION_COUNT", unreadCount);
        bundle.putInt("rank_or_conversation", type);
        this.startActivity(InformationActivity.class, bundle);
    }

    private void openMicroClazzLog(boolean isClassKnow) {
        // Does nothing until showScanIdentity has supplied counts. The bundle carries both the
        // knowledge and reading data, and the boolean records which row was tapped (true means
        // knowledge).
        if (!hasMemberInfo) return;
        Bundle bundle = new Bundle();
        bundle.putInt("micro_clazz_info_amount", classCount);
        bundle.putInt("micro_clazz_info_expired_count", classExpiredCount);
        bundle.putString("micro_clazz_info_expired_time", classExpiredTime);
        bundle.putInt("micro_clazz_info_amount_reading", readingCount);
        bundle.putInt("micro_clazz_info_expired_count_reading", readingExpiredCount);
        bundle.putString("micro_clazz_info_expired_time_reading", readingExpiredTime);
        bundle.putBoolean("micro_clazz_info_check", isClassKnow);
        startActivity(MicroClazzLogAty.class, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void showProtect(ProtectEyeEvent event) {
        // Skips view updates once the activity is no longer alive.
        if (!isActivityAlive())
            return;
        // The per-student preference defaults to false, which leaves the label INVISIBLE while
        // still keeping its space.
        boolean protectOn = PreferenceU.getInstance(context).getBoolean("PROTECT_EYE_OPEN_PARAM" + StudentApplication.getStudentId(), false);
        tvProtectModel.setVisibility(protectOn ? View.VISIBLE : View.INVISIBLE);
    }

    @Subscribe
    public void BuySuccessOtto(OrderPayment mm) {
        if (!isActivityAlive())
            return;
        // After an order payment the whole profile and member state is reloaded.
        refreshPersonData();
    }

    @Subscribe
    public void onNotificationRelationshipChange(IntPair re) {
        // Only the first value of the pair is used; the view change is posted to the UI thread
        // because Otto may deliver off it.
        int count = re.getFirst();
        activity.runOnUiThread(new RelationVisibilityTask(this, count));
    }

    @Subscribe
    public void onRefreshPersonInfo(RefreshPersonInfoEvent refresh) {
        // Performs the same two steps as refreshPersonData.
        loadPersonInfo();
        refreshMemberStatus();
    }

    @Subscribe
    public void showMain(ShowMainEvent w) {
        if (!isActivityAlive())
            return;
    }

    @Override
    public void showScanResult(String code, ScanResult result) {
        // When the presenter's action key is "SHOW_REWARD_VIEW", the stored scan text also goes to
        // showError; ShareAndGiveActivity opens in every case.
        if (StringUtils.equals(result.getActionKey(), "SHOW_REWARD_VIEW")) {
            personPresenter.showError(scannedContent);
        }
        Bundle bundle = new Bundle();
        // The code is set on the result before it is serialized into the bundle, so the next
        // screen gets it both inside the result and as "code".
        result.setCouponCode(code);
        bundle.putSerializable("scanResult", result);
        bundle.putString("code", code);
        startActivity(ShareAndGiveActivity.class, bundle);
    }

    @Override
    public void showScanIdentity(StudentIdentityInfo information) {
        if (!isActivityAlive()) return;
        // Setting this flag first enables the knowledge and reading rows in openMicroClazzLog.
        hasMemberInfo = true;
        StudentIdentityChecker.instance.updateMemberCrown(information, ivMemberStars);
        showMemberPeriod(information);
        classCount = information.getAmountClassSvValid();
        classExpiredTime = information.getExpireDescClassSv5();
        // The count and the "课" suffix are passed as two parts, each with its own colour and
        // settings. For example, a count of 3 builds "3" followed by "课".
        tvKnowledgeCount.setText(SpanTextFormatter.INSTANCE.spanPairColored("" + classCount, Color.parseColor("#000000"), true, "课", Color.parseColor("#666666"), false, 0.33F));
        // The expiry line is shown only when there is text; GONE removes it from the layout
        // otherwise.
        if (StringUtils.isNotEmpty(classExpiredTime)) {
            tvKnowledgeExpiredCount.setVisibility(View.VISIBLE);
            tvKnowledgeExpiredCount.setText(classExpiredTime);
        } else {
            tvKnowledgeExpiredCount.setVisibility(View.GONE);
        }

        // Fills the reading row the same way as the knowledge row above.
        readingCount = information.getAmountClassSv10Valid();
        readingExpiredTime = information.getExpireDescClassSv10();
        tvReadingCount.setText(SpanTextFormatter.INSTANCE.spanPairColored("" + readingCount, Color.parseColor("#000000"), true, "课", Color.parseColor("#666666"), false, 0.33F));
        if (StringUtils.isNotEmpty(readingExpiredTime)) {
            tvReadingExpiredCount.setVisibility(View.VISIBLE);
            tvReadingExpiredCount.setText(readingExpiredTime);
        } else {
            tvReadingExpiredCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showScanStatus(int statusCode, int errCode, String errMessage) {

    }

    @Override
    public void showScanMember(MemberInfo tmpMemberInfo) {
        if (!isActivityAlive())
            return;
        // A null member info leaves the prompt and stars unchanged and posts no event.
        if (tmpMemberInfo != null) {
            if (StringUtils.isNotEmpty(tmpMemberInfo.getExpirePrompt())) {
                tvExpirePrompt.setVisibility(View.VISIBLE);
                tvExpirePrompt.setText(tmpMemberInfo.getExpirePrompt());
            } else {
                tvExpirePrompt.setVisibility(View.GONE);
            }
            showMemberStars(tmpMemberInfo);
            // Re-posts the member info on the bus; refMemberInfo in this class subscribes to this
            // event type.
            MemberInfoPair memberInfoPair = new MemberInfoPair();
            memberInfoPair.setInfo(tmpMemberInfo);
            OttoManager.getInstance().post(memberInfoPair);
        }
    }

    @Override
    public void showScanError(String content) {
        // The dialog is created once and reused; each call sets up its listeners again with this
        // activity and the latest content.
        if (dialog == null)
            dialog = new CustomDialog(activity);
        // In this chain the later setTouchOutsideCancelable call sets the final value.
        dialog.setTouchOutsideCancelable(false)
                .setAnimOffset(700)
                .setCancelableFlag(true)
                .setTouchOutsideCancelable(true)
                .setTitle(getString(R.string.scan_login_success))
                .setMessage(getString(R.string.san_login_alvodex))
                .setAnimType(AnimationType.Slidetop)
                .setRightClickListener(new LogoutClickListener2(this, content))
                .setLeftClickListener(new PersonRealDismissListener(this));
        dialog.show();
    }


    @Override
    public void showScanHint(String message) {
        // Created lazily and reused; a null message shows nothing.
        if (kickOutDialog == null)
            kickOutDialog = new SingleButtonDialog(activity);
        if (message != null) {
            kickOutDialog
                    .setDismissOnTouchOutside(false)
                    .setAnimationOffset(700)
                    .setDismissable(true)
                    .setDismissOnTouchOutside(true)
                    .setTitleText(getString(R.string.exchange_error))
                    .setMessageText(message)
                    .setButtonText((CharSequence) getString(R.string.sure))
                    .setAnimationType(AnimationType.Slidetop)
                    .setButtonClickListener(v -> kickOutDialog.dismiss());
            kickOutDialog.show();
        }
    }

    @Override
    public void hideScanLoading() {

    }

    @Override
    public void showScanProgress(int what, int extra, String content) {

    }

    @Override
    public void showScanCourse(QRCourseInfo url) {
        // Passes the original scan text together with the course info the presenter resolved.
        Bundle mBundle = new Bundle();
        mBundle.putString("SCANQR_CONTENT", scannedContent);
        mBundle.putSerializable("qr_course_info", url);
        startActivity(ApplyExchangeCourseActivity.class, mBundle);
    }

    // Throttles clicks: returns true when the last click was less than 600 ms ago
    public boolean resetActivityOrientation() {
        // Example: with lastClickTime at 10,000, a click at 10,500 gives 500, which is not above
        // 600, so it returns true and the time stays unchanged; a click at 10,700 gives 700, so it
        // returns false and records 10,700. Rejected clicks never move the timer.
        if (System.currentTimeMillis() - lastClickTime > 600) {
            lastClickTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }

    @Subscribe
    public void refMemberInfo(MemberInfoPair event) {
        if (!isActivityAlive())
            return;
        // Runs on the UI thread and changes views only when the feature gate is blocked and the
        // info is non-null, repeating the prompt and star updates from showScanMember.
        activity.runOnUiThread(() -> {
            MemberInfo tmpMemberInfo = event.getInfo();
            if (FeatureGate.isBlocked()) {
                if (tmpMemberInfo != null) {
                    if (StringUtils.isNotEmpty(tmpMemberInfo.getExpirePrompt())) {
                        tvExpirePrompt.setVisibility(View.VISIBLE);
                        tvExpirePrompt.setText(tmpMemberInfo.getExpirePrompt());
                    } else {
                        tvExpirePrompt.setVisibility(View.GONE);
                    }
                    showMemberStars(tmpMemberInfo);
                }
            }
        });
    }

    @Override
    public void handleResult(AppComponent component) {
    }

}
