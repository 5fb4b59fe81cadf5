/*
 * Drives a kindergarten-edition personal profile screen: the header shows the current student's
 * avatar, name and membership badge, a block shows class counts and expiry texts, and each row tap
 * opens another activity. Dagger fills the preference store and presenter in injectComponent, then
 * initView loads cached profile data and asks the presenter to refresh member status. Results come
 * back two ways: the presenter calls the QrScanView callbacks such as showScanIdentity and
 * showScanMember, and Otto bus events re-run the same refresh paths. QR scan results arrive in
 * onActivityResult and are routed to the presenter by their text prefix.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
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
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.InvitFriendsModel;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.QRCourseInfo;
import com.alvodex.stu.model.ScanResult;
import com.alvodex.stu.model.StudentIdentityInfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.utils.config.KeyMaps;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.callback.PersonKindergartenGoldCallback;
import app.ui.callback.PersonKindergartenRelationRunnable;
import app.ui.callback.PersonKindergartenDismissListener;
import app.ui.callback.PersonLogoutClickListener;
import app.ui.contract.QrScanView;
import app.presenter.ViewCallback;
import app.presenter.StringPairView;
import app.presenter2.OssUploader;
import app.util.FeatureGate;
import app.util.StudentInfoHelper;
import app.util.KindergartenMemberHelper;
import app.util.FrescoImageLoader;
import app.util.SpanTextFormatter;
import app.util.EventTracker;
import app.util.StudentIdentityChecker;
import app.util.StaticResources;
import app.util.TextFormatter;
import app.util.Logger;
import app.pay.util.Base642;
import app.di.component.DaggerPersonActivityComponent;
import app.di.component.AppComponent;
import app.learning.core.di.PersonActivityModule;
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
import app.animation.AnimationType;
import app.dialog.CustomDialog;
import app.dialog.SingleButtonDialog;
import app.log.CrashReporter;
import app.network.RetrofitFactory;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Implements QrScanView so the presenter can push membership, identity, course and scan outcomes
 * back into the views held here.
 */
public class PersonKindergartenActivity extends BaseActivity implements QrScanView {

    @BindView(R.id.iv_person_avatar)
    public SimpleDraweeView ivPersonAvatar;
    @BindView(R.id.iv_member_stars)
    public ImageView ivMemberStars;
    @BindView(R.id.tv_person_name)
    public TextView tvPersonName;
    @BindView(R.id.tv_new_relation)
    public TextView tvNewRelation;
    @BindView(R.id.ll_person_clazz)
    public LinearLayout llPersonClazz;
    @BindView(R.id.tv_master_count)
    public TextView tvMasterCount;
    @BindView(R.id.tv_master_expire_time)
    public TextView tvMasterExpireTime;
    @BindView(R.id.tv_knowledge_count)
    public TextView tvKnowledgeCount;
    @BindView(R.id.tv_knowledge_expire_time)
    public TextView tvKnowledgeExpiredCount;
    @BindView(R.id.tv_reading_count)
    public TextView tvReadingCount;
    @BindView(R.id.tv_reading_expire_time)
    public TextView tvReadingExpiredCount;
    @BindView(R.id.tv_member_period)
    public TextView tvMemberPeriod;
    @BindView(R.id.iv_invite_friends)
    public ImageView ivInviteFriends;
    @BindView(R.id.iv_person_myteacher_right_arrow)
    public ImageView ivPersonMyteacherRightArrow;
    @BindView(R.id.iv_title_btn_left)
    public ImageButton ivTitleBtnLeft;
    @BindView(R.id.tv_expire_prompt)
    public TextView tvExpirePrompt;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_protect_model)
    public TextView tvProtectModel;
    @BindView(R.id.tv_person_title)
    public TextView tvPersonTitle;
    @BindView(R.id.tv_activity_name)
    public TextView tvActivityName;

    @BindView(R.id.iv_invite_new)
    public ImageView ivInviteNew;
    @BindView(R.id.rl_card_order)
    public RelativeLayout rlCardOrder;
    @BindView(R.id.rl_person_info)
    public RelativeLayout rlPersonInfo;
    @BindView(R.id.rl_address)
    public RelativeLayout rlAddress;
    @BindView(R.id.rl_person_achievement)
    public RelativeLayout rlPersonAchievement;
    @BindView(R.id.rl_person_preference)
    public RelativeLayout rlPersonPreference;
    @BindView(R.id.rl_inviting_friends)
    public RelativeLayout rlInvitingFriends;
    @BindView(R.id.rl_person_rank)
    public RelativeLayout rlPersonRank;
    @BindView(R.id.rl_person_study_plan)
    public RelativeLayout rlPersonStudeyPlan;
    @BindView(R.id.rl_change_server)
    public RelativeLayout rlChangeServer;

    @BindView(R.id.iv_gears)
    public ImageView ivGears;
    @BindView(R.id.iv_achievement)
    public ImageView ivAchievement;
    @BindView(R.id.tv_study_plan)
    public TextView tvStudyPlan;
    @BindView(R.id.tv_person_servername)
    public TextView tvPersonServername;

    @BindView(R.id.iv_preference)
    public ImageView ivPreference;
    @BindView(R.id.iv_teacher)
    public ImageView ivTeacher;
    @BindView(R.id.iv_aboutus)
    public ImageView ivAboutus;

    /**
     * Injected store that remembers, per student, which invite-friends activity id has already
     * been opened, so the "new" badge can be hidden.
     */
    @Inject
    public PreferenceU preference;
    /**
     * Set to true only in showScanIdentity; until then openMicroClazzLog ignores taps, so the
     * counts it forwards always come from a received identity response.
     */
    public boolean dataLoaded = false;
    /**
     * Sum of unread conversations and messages from the latest UnreadCountEvent; it is only read
     * when the rank row opens InformationActivity.
     */
    public int unreadCount;
    /**
     * Knowledge-class count copied from the identity info in showScanIdentity and forwarded by
     * openMicroClazzLog.
     */
    public int amount;
    public int expiredCount;
    public String expiredTime = "";

    public static final String CODED_BITMAP = "codedBitmap";

    /**
     * Reading-class counterparts of amount and expiredTime, filled in showScanIdentity and
     * forwarded by openMicroClazzLog.
     */
    public int readingAmount;
    public int readingExpiredCount;
    public String readingExpiredTime;

    public static PersonKindergartenActivity newInstance() {
        return new PersonKindergartenActivity();
    }

    public long lastClickTime = 0L;

    @Inject
    public ViewCallback presenter;
    public InvitFriendsModel inviteFriendsModel;


    /**
     * Returns false and records the time when more than 600 ms have passed since the last accepted
     * click, otherwise true. Example: accepted at 1000 ms, a tap at 1400 gives 400, not over 600,
     * so it is ignored; a tap at 1700 gives 700, so it is accepted and lastClickTime becomes 1700.
     * Rejected taps do not move lastClickTime.
     */
    public boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > 600) {
            lastClickTime = now;
            return false;
        } else {
            return true;
        }
    }


    /**
     * Profile data is read from local state synchronously; member status may go out to the
     * presenter and arrive later through the view callbacks.
     */
    public void refreshData() {
        refreshUserInfo();
        refreshMemberStatus();
    }

    /**
     * Shows the invite row only when the config loads and its activity flag is on. The badge is
     * hidden when the id stored for this student equals the current activity id, so a campaign
     * with a new id shows the badge again. Adding the student id to the key keeps the state of
     * each student on the device apart.
     */
    private void refreshInviteFriends() {
        inviteFriendsModel = StaticResources.loadActivityConfig();
        if (inviteFriendsModel != null && inviteFriendsModel.isIs_activity_on()) {
            rlInvitingFriends.setVisibility(View.VISIBLE);
            tvActivityName.setText(inviteFriendsModel.getActivity_name());
            String activityId = preference.getString("invert_friends_activity_id" + StudentApplication.getStudentId(), "");
            // StringUtils.equals is null-safe: with the default "" stored and a null activity id,
            // the two differ and the badge shows.
            if (StringUtils.equals(activityId, inviteFriendsModel.getActivity_id())) {
                ivInviteNew.setVisibility(View.GONE);
            } else {
                ivInviteNew.setVisibility(View.VISIBLE);
            }

        } else {
            rlInvitingFriends.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // The uploader is built here rather than injected, so it exists only after initView has
        // run.
        ossUploader = new OssUploader();
        tvPersonServername.setText(StudentApplication.getServerInfo().getServerName());
        tvVersion.setText(String.format(getString(R.string.current_version),
                VersionU.getVersionInfo(context)));

        OttoManager.getInstance().post(new PersonPageInitEvent());
        refreshInviteFriends();
        // When the feature gate is blocked, the class block, order and address rows are hidden;
        // otherwise they are shown again, since the layout's initial visibility is not relied on.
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

        // Runs after the invite row and gated rows are set. The direct showProtect call sets the
        // eye-protection label at start, through the same method that later handles bus posts.
        refreshData();
        showProtect(new ProtectEyeEvent());
    }

    private void openAddressList() {
        // The session token's bytes are encoded with Base642 and appended to the address-list URL,
        // and HtmlActivity receives the URL with type 42.
        String url = KeyMaps.HtmlType.HTML_URL_ADDRESS_LIST() + Base642.encode(StudentApplication.getToken().getBytes());
        Bundle bundle = new Bundle();
        bundle.putString("html_url", url);
        bundle.putInt("html_type", 42);
        startActivity(HtmlActivity.class, bundle);
    }

    @Override
    public int setView() {
        return R.layout.frg_person_kindergarten;
    }


    /**
     * Blocked gate: the presenter is reset and the stars come at once from the cached member info.
     * Otherwise the presenter fetches status, which arrives later in showScanIdentity, and until
     * then the crown and period text are drawn from a null identity.
     */
    private void refreshMemberStatus() {
        if (FeatureGate.isBlocked()) {
            presenter.onReset();
            updateMemberStars(KindergartenMemberHelper.getCachedMemberInfo());
        } else {
            presenter.refreshStatus();
            StudentIdentityChecker.instance.updateMemberCrown((StudentIdentityInfo) null, ivMemberStars);
            updateMemberPeriod(null);
        }

    }

    /**
     * Does nothing when there is no current student. The avatar is requested at 50 by 50 and falls
     * back to the default figure URI when the URL is empty. The name uses the display name first,
     * then the username; if both are empty the previous text stays.
     */
    private void refreshUserInfo() {
        UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
        if (userProfile != null) {
            String figureUrl = userProfile.getFigure_url();
            if (StringUtils.isNotEmpty(figureUrl)) {
                ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(figureUrl, 50, 50));
            } else {
                ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUri(), 50, 50));
            }
            String realName = StudentInfoHelper.getDisplayName();
            if (StringUtils.isNotEmpty(realName)) {
                tvPersonName.setText(realName);
            } else {
                String userName = userProfile.getUsername();
                if (StringUtils.isNotEmpty(userName)) {
                    tvPersonName.setText(userName);
                }
            }
        }
    }


    /**
     * Stars show only for a paid membership; INVISIBLE rather than GONE keeps the header layout
     * from shifting.
     */
    private void updateMemberStars(MemberInfo memberInfo) {
        if (KindergartenMemberHelper.hasPaidMembership(memberInfo)) {
            ivMemberStars.setVisibility(View.VISIBLE);
            ivMemberStars.setImageResource(R.drawable.icon_k_member_star);
        } else {
            ivMemberStars.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The period line is always made visible. Its text comes from the checker, which is also
     * called here with null before any identity has loaded.
     */
    private void updateMemberPeriod(StudentIdentityInfo identityInfo) {
        tvMemberPeriod.setVisibility(View.VISIBLE);
        tvMemberPeriod.setText(StudentIdentityChecker.instance.getMemberExpireText(identityInfo));
    }

    /**
     * One handler for every row. The fast-click guard runs first, so a second tap within 600 ms of
     * an accepted one opens nothing.
     */
    @OnClick({R.id.rl_inviting_friends, R.id.rl_person_preference,
            R.id.rl_card_package, R.id.rl_card_order, R.id.rl_change_server,
            R.id.rl_address, R.id.rl_person_info, R.id.rl_person_teacher, R.id.rl_person_achievement, R.id.rl_knowledge, R.id.rl_reading,
            R.id.rl_person_about_us, R.id.rl_person_setting, R.id.rl_person_rank, R.id.rl_person_study_effect, R.id.rl_person_study_plan,
            R.id.rl_protect_eyes})
    public void onClick(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.rl_card_package:
                EventTracker.reportButtonClick("my_wallet", "personal_info");
                startActivity(WalletNewActivity.class);
                break;
            case R.id.rl_address:
                openAddressList();
                break;
            case R.id.rl_card_order:
                startActivity(MyOrderActivity.class);
                break;
            case R.id.rl_person_info:
                startActivity(PersonInfoActivity.class, true);
                break;
            case R.id.rl_inviting_friends: {
                // A null invite model ends the click. Otherwise the badge is hidden and the
                // activity id is stored, so the next refreshInviteFriends keeps it hidden, before
                // the campaign page opens with type 8.
                if (inviteFriendsModel == null) return;
                ivInviteNew.setVisibility(View.GONE);
                preference.saveString("invert_friends_activity_id" + StudentApplication.getStudentId(), inviteFriendsModel.getActivity_id());
                Bundle bundle = new Bundle();
                bundle.putInt("html_type", 8);
                bundle.putString("html_url", inviteFriendsModel.getActivity_url());
                startActivity(HtmlActivity.class, bundle);
                break;
            }
            case R.id.rl_person_teacher:
                EventTracker.reportCriticalPath("personal_info", "teacher");
                startActivity(MyTeacherActivity.class);
                break;
            case R.id.rl_person_preference: {
                Bundle bundle = new Bundle();
                bundle.putBoolean("setting_level", true);
                startActivity(PreferenceSettingSetLevelActivity.class, bundle);
                break;
            }
            case R.id.rl_person_achievement:
                startActivity(AchievementActivity.class);
                break;
            case R.id.rl_person_about_us:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.rl_person_rank:
                // Rank posts RankClickEvent for other subscribers, then opens InformationActivity
                // with tag 1 and the stored unread count.
                OttoManager.getInstance().post(new RankClickEvent());

                openInformation(1);
                break;
            case R.id.rl_person_setting:
                EventTracker.reportCriticalPath("personal_info", "setup");
                startActivity(PersonSettingActivity.class);
                break;
            case R.id.rl_person_study_effect:
                // Without a network only a tip is shown and the study-effect screen is not opened.
                if (!StudentApplication.checkNetwork()) {
                    onTip(getString(R.string.network_unavailable));
                    return;
                }
                startActivity(StudyEffectActivity.class);
                break;
            case R.id.rl_change_server: {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isforward", true);
                startActivity(ChangeServerActivity.class, bundle);
                break;
            }
            case R.id.rl_protect_eyes:
                startActivity(ProtectEyesActivity.class);
                break;
            case R.id.rl_knowledge:
                // Knowledge passes true and reading false; both are silently ignored until
                // identity data has loaded.
                openMicroClazzLog(true);
                break;
            case R.id.rl_reading:
                openMicroClazzLog(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void getArgs(Bundle bundle) {

    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Hops to the UI thread because Otto delivers on the posting thread. It only acts when the
     * gate is blocked and the info is non-null: an empty expire prompt hides its label, otherwise
     * the prompt is shown, and the stars are updated either way.
     */
    @Subscribe
    public void refMemberInfo(final MemberInfoPair pair) {
        if (!isActivityAlive()) return;
        activity.runOnUiThread(() -> {
            MemberInfo memberInfo = pair.getInfo();
            if (FeatureGate.isBlocked()) {
                if (memberInfo != null) {
                    if (StringUtils.isNotEmpty(memberInfo.getExpirePrompt())) {
                        tvExpirePrompt.setVisibility(View.VISIBLE);
                        tvExpirePrompt.setText(memberInfo.getExpirePrompt());
                    } else {
                        tvExpirePrompt.setVisibility(View.GONE);
                    }
                    updateMemberStars(memberInfo);
                }

            }
        });
    }

    @Subscribe
    public void updateUnreadLabel(UnreadCountEvent event) {
        // Only stored here; no view is updated until the rank row is tapped.
        unreadCount = event.getUnreadConversationCount() + event.getUnreadMessageCount();
    }

    /**
     * Reads the per-student eye-protection flag, defaulting to false, and shows the label only
     * when it is on; the "activity alive" check keeps late bus posts from touching views.
     */
    @Subscribe
    public void showProtect(ProtectEyeEvent event) {
        if (!isActivityAlive()) return;
        boolean protect = PreferenceU.getInstance(context).getBoolean("PROTECT_EYE_OPEN_PARAM" + StudentApplication.getStudentId(), false);
        tvProtectModel.setVisibility(protect ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * A completed order payment closes this screen.
     */
    @Subscribe
    public void BuySuccessOtto(OrderPayment event) {
        if (!isActivityAlive()) return;
        finish();
    }

    /**
     * A ShowMainEvent closes this screen as well, after the same "activity alive" check.
     */
    @Subscribe
    public void showMain(ShowMainEvent event) {
        if (!isActivityAlive()) return;
        finish();
    }

    @Override
    public void setListener() {
        // throttleFirst lets only the first back tap in each 500 ms window through, so a double
        // tap calls finish once; errors go to the logger instead of crashing the stream.
        RxView.clicks(ivTitleBtnLeft).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(ev -> {
            finish();
        }, Logger::reportThrowable);
        // A tap on the version text writes a separator to the log; errors go to the crash
        // reporter.
        RxView.clicks(tvVersion).subscribe(ev -> {
            Logger.logSeparator();
        }, CrashReporter::reportException);
        RxView.clicks(tvPersonTitle).filter(ev -> {
            return false;
        }).subscribe(ev -> {
            Logger.logSeparator();
        }, CrashReporter::reportException);
        RxView.longClicks(tvVersion).filter(ev -> {
            return false;
        }).subscribe(ev -> {
        });
        RxView.longClicks(tvPersonTitle).filter(ev -> {
            return false;
        }).subscribe(ev -> {
            HttpApi service = RetrofitFactory.getAlvodexApiRetrofit().create(HttpApi.class);
            String frozenGolds = "100";
            service.submitGolds(String.valueOf(StudentInfoHelper.getCurrentStudent().getGold()),
                    frozenGolds, "xab", StudentApplication.getToken())
                    .enqueue(new PersonKindergartenGoldCallback(this));
        });
    }


    @Override
    public void injectComponent(AppComponent appComponent) {
        // The module receives this activity as its view; preference and presenter stay null until
        // this injection has run.
        DaggerPersonActivityComponent.builder().setAppComponent(appComponent).
                setModule(new PersonActivityModule(this)).
                build().injectPersonKindergarten(this);
    }


    @Override
    public void showScanMember(MemberInfo memberInfo) {
        if (!isActivityAlive()) return;
        if (memberInfo != null) {
            if (StringUtils.isNotEmpty(memberInfo.getExpirePrompt())) {
                tvExpirePrompt.setVisibility(View.VISIBLE);
                tvExpirePrompt.setText(memberInfo.getExpirePrompt());
            } else {
                tvExpirePrompt.setVisibility(View.GONE);
            }
            updateMemberStars(memberInfo);
            final MemberInfoPair pair = new MemberInfoPair();
            pair.setInfo(memberInfo);
            OttoManager.getInstance().post(pair);
        }
    }

    @Override
    public void showScanProgress(int amount, int backlog, String cacheKaguyaName) {
    }

    @Override
    public void showScanIdentity(StudentIdentityInfo identityInfo) {
        if (!isActivityAlive()) return;
        dataLoaded = true;
        StudentIdentityChecker.instance.updateMemberCrown(identityInfo, ivMemberStars);
        updateMemberPeriod(identityInfo);
        tvMasterCount.setText(SpanTextFormatter.INSTANCE.spanPair("" + identityInfo.getAmountOpenCn(), true, "课", false, 0.33F));
        if (StringUtils.isNotEmpty(identityInfo.getExpireDescOpenCn())) {
            tvMasterExpireTime.setVisibility(View.VISIBLE);
            tvMasterExpireTime.setText(identityInfo.getExpireDescOpenCn());
        } else {
            tvMasterExpireTime.setVisibility(View.GONE);
        }

        // Kept in fields so openMicroClazzLog can forward the same values to the class log screen.
        amount = identityInfo.getAmountClassSvValid();
        expiredTime = identityInfo.getExpireDescClassSv5();
        tvKnowledgeCount.setText(SpanTextFormatter.INSTANCE.spanPair("" + amount, true, "课", false, 0.33F));
        if (StringUtils.isNotEmpty(expiredTime)) {
            tvKnowledgeExpiredCount.setVisibility(View.VISIBLE);
            tvKnowledgeExpiredCount.setText(expiredTime);
        } else {
            tvKnowledgeExpiredCount.setVisibility(View.GONE);
        }
        // Reading values are kept the same way for the reading tab of the class log.
        readingAmount = identityInfo.getAmountClassSv10Valid();

        readingExpiredTime = identityInfo.getExpireDescClassSv10();

        tvReadingCount.setText(SpanTextFormatter.INSTANCE.spanPair("" + readingAmount, true, "课", false, 0.33F));
        if (StringUtils.isNotEmpty(readingExpiredTime)) {
            tvReadingExpiredCount.setVisibility(View.VISIBLE);
            tvReadingExpiredCount.setText(readingExpiredTime);
        } else {
            tvReadingExpiredCount.setVisibility(View.GONE);
        }
    }


    /**
     * Sends the raw scanned text saved in onActivityResult along with the course info, so it is
     * only meaningful after a scan.
     */
    @Override
    public void showScanCourse(QRCourseInfo qrCourseInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("SCANQR_CONTENT", scanContent);
        bundle.putSerializable("qr_course_info", qrCourseInfo);
        startActivity(ApplyExchangeCourseActivity.class, bundle);
    }

    @Override
    public void hideScanLoading() {
    }

    @Override
    public void showScanResult(String code, ScanResult scanResult) {
        // A SHOW_REWARD_VIEW action also hands the stored scan content to the presenter; in every
        // case the code is attached to the result as its coupon code and ShareAndGiveActivity
        // opens.
        if (StringUtils.equals(scanResult.getActionKey(), "SHOW_REWARD_VIEW")) {
            presenter.showError(scanContent);
        }
        Bundle bundle = new Bundle();
        scanResult.setCouponCode(code);
        bundle.putSerializable("scanResult", scanResult);
        bundle.putString("code", code);
        startActivity(ShareAndGiveActivity.class, bundle);
    }

    public String scanContent;
    public static final String CODED_CONTENT = "codedContent";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 10 with RESULT_OK and non-null data. The content stays in
        // scanContent for the later course and result callbacks.
        if (resultCode == RESULT_OK && 10 == requestCode && data != null) {
            scanContent = data.getStringExtra(CODED_CONTENT);

            // Valid content is routed by prefix in this order: REWARD1001, then MEM, then SCANPAY,
            // else a fallback; for example "MEM42" goes to showInfo.
            if (TextFormatter.isValid(scanContent)) {
                if (scanContent != null && scanContent.startsWith("REWARD1001")) {
                    presenter.showError(scanContent);
                } else if (scanContent != null && scanContent.startsWith("MEM")) {
                    presenter.showInfo(scanContent);
                } else if (scanContent != null && scanContent.startsWith("SCANPAY")) {
                    presenter.showTip(scanContent);
                } else {
                    presenter.showWarning(scanContent);
                }
            } else {
                // Invalid content carrying a login_qrcode field is parsed as JSON, and its value
                // goes to updatePair with mode "SCAN"; anything else shows the invalid-code hint
                // dialog.
                if (scanContent != null && StringUtils.contains(scanContent, "login_qrcode")) {
                    String qrPairKey = BaseJson.getString(scanContent, "login_qrcode");
                    presenter.updatePair(qrPairKey, "SCAN");
                } else {
                    showScanHint(getResources().getString(R.string.uneffective_qr_code));
                }
            }
        }
    }

    @Override
    public void showScanStatus(int amount, int backlog, String name) {
    }

    /**
     * The first value of the pair is the relation code, handed to a runnable that runs on the UI
     * thread because Otto may deliver off it.
     */
    @Subscribe
    public void onNotificationRelationshipChange(IntPair event) {
        int relation = event.getFirst();

        activity.runOnUiThread(new PersonKindergartenRelationRunnable(this, relation));
    }

    /**
     * Repeats refreshData's two steps so a profile edit elsewhere updates the header and member
     * status here.
     */
    @Subscribe
    public void onRefreshPersonInfo(RefreshPersonInfoEvent event) {
        refreshUserInfo();
        refreshMemberStatus();
    }


    public StringPairView ossUploader;

    /**
     * The tag tells InformationActivity whether to open ranking or conversations; the rank row
     * uses 1.
     */
    private void openInformation(int tag) {
        Bundle bundle = new Bundle();
        bundle.putInt("UN_READ_CONVERSATION_COUNT", unreadCount);
        bundle.putInt("rank_or_conversation", tag);
        startActivity(InformationActivity.class, bundle);
    }

    /**
     * Passes the knowledge and reading values together, with a flag that is true for the knowledge
     * row, so one screen can show either tab.
     */
    private void openMicroClazzLog(boolean is_not_reading) {
        if (dataLoaded) {
            Bundle bundle = new Bundle();
            bundle.putInt("micro_clazz_info_amount", amount);
            bundle.putInt("micro_clazz_info_expired_count", expiredCount);
            bundle.putString("micro_clazz_info_expired_time", expiredTime);
            bundle.putInt("micro_clazz_info_amount_reading", readingAmount);
            bundle.putInt("micro_clazz_info_expired_count_reading", readingExpiredCount);
            bundle.putString("micro_clazz_info_expired_time_reading", readingExpiredTime);
            bundle.putBoolean("micro_clazz_info_check", is_not_reading);
            startActivity(MicroClazzLogAty.class, bundle);
        }
    }


    @Override
    public void showScanError(final String mode) {
        // The dialog is created once and reused. The right button runs the logout listener with
        // the given mode, and the left button dismisses.
        if (dialog == null) {
            dialog = new CustomDialog(activity);
        }

        dialog.setTouchOutsideCancelable(false)
                .setAnimOffset(700)
                .setCancelableFlag(true)
                .setTouchOutsideCancelable(true)
                .setTitle(getString(R.string.scan_login_success))
                .setMessage(getString(R.string.san_login_alvodex))
                .setAnimType(AnimationType.Slidetop)
                .setRightClickListener(new PersonLogoutClickListener(this, mode))
                .setLeftClickListener(new PersonKindergartenDismissListener(this));

        dialog.show();
    }

    @Override
    public void showScanHint(String exchange_error) {
        // Reuses one dialog instance. A null message shows nothing; otherwise the message appears
        // with a single button that dismisses it.
        if (kickOutDialog == null)
            kickOutDialog = new SingleButtonDialog(activity);
        if (exchange_error != null) {
            kickOutDialog.setDismissOnTouchOutside(false)
                    .setAnimationOffset(700)
                    .setDismissable(true)
                    .setDismissOnTouchOutside(true)
                    .setTitleText(getString(R.string.exchange_error))
                    .setMessageText(exchange_error)
                    .setButtonText(getString(R.string.sure))
                    .setAnimationType(AnimationType.Slidetop)
                    .setButtonClickListener(view -> kickOutDialog.dismiss());
            kickOutDialog.show();
        }
    }
}
