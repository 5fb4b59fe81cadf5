/*
 * Fragment for the personal ("我") tab. It binds profile, membership and menu views, gets a
 * presenter through a Dagger component, and implements QrScanView so the presenter can report scan
 * outcomes. Those outcomes open dialogs or start other activities. Most callbacks and Otto
 * handlers first check isPrepared(), so they touch views only while the host is alive and the view
 * exists. Scanned QR text arrives in onActivityResult and is routed to a presenter method by its
 * content; the presenter answers through the show* methods. Menu taps pass a 600 ms repeat-click
 * filter before onClick's switch starts the matching screen.
 */
package com.alvodex.stu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.QRCourseInfo;
import com.alvodex.stu.model.ScanResult;
import com.alvodex.stu.model.StudentIdentityInfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.LazyFragment;
import com.alvodex.stu.utils.config.KeyMaps;
import com.alvodex.stu.views.textview.AdjustTextView;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.callback.PersonUnloginDismissListener;
import app.ui.callback.LogoutClickListener;
import app.ui.contract.QrScanView;
import app.presenter.ViewCallback;
import app.model.UserProfile;
import app.util.StudentInfoHelper;
import app.util.ClassTimeUtils;
import app.util.FeatureGate;
import app.util.WeChatMiniProgram;
import app.util.Logger;
import app.util.TextFormatter;
import app.util.FrescoImageLoader;
import app.util.StaticResources;
import app.util.EventTracker;
import app.animation.AnimationType;
import app.dialog.SingleButtonDialog;
import app.dialog.CustomDialog;
import app.common.widget.dialog.CallPhonePopup;
import app.di.component.DaggerPersonActivityComponent;
import app.di.component.AppComponent;
import app.learning.core.di.PersonActivityModule;
import app.event.MemberInfoPair;
import app.client.core.event.ProtectEyesEvent;
import app.event.RefreshPersonInfoEvent;
import app.client.core.event.PersonViewInitEvent;
import app.event.OrderPayment;
import app.event.ShowMainEvent;
import app.log.CrashReporter;

import javax.inject.Inject;

import www.linwg.org.lib.LCardView;

/**
 * 我的
 */
public class PersonActivityUnlogin extends LazyFragment implements QrScanView {

    /**
     * onActivityResult reads the scanned text from the result Intent under this key.
     */
    public static final String CODED_CONTENT_KEY = "codedContent"; // 二维码解码后的内容
    public static final String CODED_BITMAP_KEY = "codedBitmap";   // 二维码解码后的图片

    /**
     * These view fields are filled by PersonActivityUnlogin_ViewBinding when the layout is bound
     * and set back to null by its unbind(). They must not be used outside that window, which is
     * why the view-touching callbacks check isPrepared() first.
     */
    @BindView(R.id.rl_change_server)
    public RelativeLayout rlChangeServer;
    @BindView(R.id.tv_person_servername)
    public TextView tvPersonServername;
    @BindView(R.id.tv_person_name)
    public AdjustTextView tvPersonName;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.rl_person_info)
    public RelativeLayout rlPersonInfo;
    @BindView(R.id.iv_person_avatar)
    public SimpleDraweeView ivPersonAvatar;
    @BindView(R.id.iv_achievement)
    public ImageView ivAchievement;
    @BindView(R.id.rl_person_achievement)
    public RelativeLayout rlPersonAchievement;
    @BindView(R.id.tv_protect_model)
    public TextView tvProtectModel;
    @BindView(R.id.cvAlex)
    public LCardView cvAlex;
    @BindView(R.id.cvWxKefu)
    public LCardView cvWx;
    @BindView(R.id.tvMemberDate)
    public TextView tvMemberDate;
    @BindView(R.id.tvExpressionNum)
    public TextView tvExpressionNum;
    @BindView(R.id.ivVipBg)
    public ImageView ivVipBg;
    @BindView(R.id.tv_header_title)
    public TextView tv_header_title;
    @BindView(R.id.ib_header_back)
    public ImageButton ib_header_back;
    @BindView(R.id.rl_person_expression)
    public RelativeLayout rl_person_expression;

    /**
     * Time in milliseconds of the last accepted menu tap. Rejected taps do not update it, and the
     * initial 0 lets the first tap through.
     */
    public long lastClickTime = 0L;
    /**
     * Last decoded QR text. It is kept so that later presenter callbacks such as showScanCourse
     * and showScanResult can pass it on.
     */
    public String scannedContent;
    /**
     * Injected by setupComponent, together with preferences. Both stay null until that injection
     * runs, so no refresh or scan routing may happen before it.
     */
    @Inject
    public ViewCallback presenter;
    @Inject
    public PreferenceU preferences;

    public static PersonActivityUnlogin newInstance() {
        return new PersonActivityUnlogin();
    }

    /**
     * Returns the fragment's shared confirm dialog, which stays null until showScanError first
     * creates it.
     */
    public static CustomDialog getScanDialog(PersonActivityUnlogin fragment) {
        return fragment.confirmDialog;
    }

    /**
     * Returns the same dialog instance as getScanDialog.
     */
    public static CustomDialog getScanDialogForAccess(PersonActivityUnlogin fragment) {
        return fragment.confirmDialog;
    }

    /**
     * True once the view is bound and the host is alive, so presenter callbacks may touch views.
     */
    public boolean isPrepared() {
        return isActivityAlive() && getView() != null;
    }


    @Override
    public int setView() {
        return R.layout.frg_person;
    }

    @Override
    public void initView() {
        // The server name comes from the application-wide server info. The version label fills the
        // current_version format string with VersionU's version text.
        tvPersonServername.setText(StudentApplication.getServerInfo().getServerName());
        tvVersion.setText(String.format(getString(R.string.current_version), VersionU.getVersionInfo(context)));
        // Announces on the Otto bus that the view has been set up, for any subscribers.
        OttoManager.getInstance().post(new PersonViewInitEvent());

        // Calls the eye-protection handler directly with a fresh event. This makes the label match
        // the stored preference on first display, not only after such an event is posted.
        showProtect(new ProtectEyesEvent());
        ib_header_back.setVisibility(View.GONE);
        tv_header_title.setText("我");
    }

    @Override
    public void setListener() {
        // Each tap on the version label writes a log separator. Errors in the click stream go to
        // CrashReporter instead of being thrown.
        RxView.clicks(tvVersion)
                .subscribe(aVoid -> {
                    Logger.logSeparator();
                }, CrashReporter::reportException);
    }

    @Override
    public void getArgs(Bundle args) {

    }

    /**
     * FeatureGate chooses the presenter action: if it reports blocked the presenter is reset,
     * otherwise its status is refreshed.
     */
    private void refreshLoginStatus() {
        if (FeatureGate.isBlocked()) {
            presenter.onReset();
        } else {
            presenter.refreshStatus();
        }
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the module argument and injects
        // presenter and preferences.
        DaggerPersonActivityComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new PersonActivityModule(this))
                .build()
                .injectPersonUnlogin(this);
    }

    @Override
    public void showScanProgress(int total, int current, String ratio) {

    }

    @Override
    public void showScanError(String scanResultKey) {
        // The dialog is created on first use and reused afterwards, and it is reconfigured on
        // every call.
        if (confirmDialog  == null) {
            confirmDialog = new CustomDialog(activity);
        }
        // scanResultKey is handed to the right-button listener, so the action taken there uses the
        // key from this particular scan. The left button gets a listener that holds this fragment.
        confirmDialog
                .setTouchOutsideCancelable(false)
                .setAnimOffset(700)
                .setCancelableFlag(true)
                .setTouchOutsideCancelable(true)
                .setTitle(getString(R.string.scan_login_success))
                .setMessage(getString(R.string.san_login_alvodex))
                .setAnimType(AnimationType.Slidetop)
                .setRightClickListener(new LogoutClickListener(this, scanResultKey))
                .setLeftClickListener(new PersonUnloginDismissListener(this));

        confirmDialog.show();
    }

    @Override
    public void showScanCourse(QRCourseInfo qrCourseInfo) {
        // Forwards both the last scanned text and the course info to ApplyExchangeCourseActivity.
        Bundle bundle = new Bundle();
        bundle.putString("SCANQR_CONTENT", scannedContent);
        bundle.putSerializable("qr_course_info", qrCourseInfo);
        startActivity(ApplyExchangeCourseActivity.class, bundle);
    }

    @Override
    public void showScanResult(String actionResultKey, ScanResult result) {
        // For a SHOW_REWARD_VIEW action, the scanned text is also sent to presenter.showError. In
        // every case ShareAndGiveActivity opens afterwards.
        if (StringUtils.equals(result.getActionKey(), "SHOW_REWARD_VIEW")) {
            presenter.showError(scannedContent);
        }
        Bundle bundle = new Bundle();
        // The coupon code is written into the result before the result is serialized into the
        // Bundle. The next screen therefore sees it both inside scanResult and under "code".
        result.setCouponCode(actionResultKey);
        bundle.putSerializable("scanResult", result);
        bundle.putString("code", actionResultKey);
        startActivity(ShareAndGiveActivity.class, bundle);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showScanIdentity(StudentIdentityInfo scanStudentIdentityInfo) {
        if (!isPrepared()) {
            return;
        }
        // An expiry of 0 or less leaves the member-date text as it was. A positive value is
        // formatted by ClassTimeUtils.formatSlashDate.
        if (scanStudentIdentityInfo.getExpireTimeSystematicMember()>0){
            tvMemberDate.setText("会员有效期至 "+ ClassTimeUtils.formatSlashDate(scanStudentIdentityInfo.getExpireTimeSystematicMember()));
        }

        // The count is joined as-is between the two fixed text pieces; for example, 3 yields
        // "剩余3次".
        tvExpressionNum.setText("剩余"+scanStudentIdentityInfo.getAmountExpressionGuidance()+"次");

        // Members get the VIP background with the avatar anchored bottom-center; others get the
        // avatar centered in its parent. The same LayoutParams object is reused across calls, so
        // each branch clears the other branch's rules by passing 0. Otherwise rules from an
        // earlier call would remain in effect.
        if (scanStudentIdentityInfo.getFlagSystematicMember()) {
            ivVipBg.setVisibility(View.VISIBLE);
            ivPersonAvatar.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivPersonAvatar.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            ivPersonAvatar.setLayoutParams(layoutParams);
        } else {
            ivVipBg.setVisibility(View.GONE);
            ivPersonAvatar.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivPersonAvatar.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            ivPersonAvatar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void showScanMember(MemberInfo mMemberInfo) {
        if (!isPrepared()) {
            return;
        }
        // A null member info posts nothing. A non-null one is wrapped in MemberInfoPair and posted
        // on the Otto bus.
        if (mMemberInfo != null) {
            MemberInfoPair memberInfoPair = new MemberInfoPair();
            memberInfoPair.setInfo(mMemberInfo);
            OttoManager.getInstance().post(memberInfoPair);
        }
    }

    @Override
    public void showScanStatus(int total, int current, String ratio) {

    }

    @Override
    public void hideScanLoading() {

    }

    @Override
    public void showScanHint(String message) {
        // Like confirmDialog, this dialog is created once and reused. A null message still creates
        // the dialog but shows nothing.
        if (tipDialog == null) {
            tipDialog = new SingleButtonDialog(activity);
        }
        if (message != null) {
            // The single button only dismisses the dialog.
            tipDialog
                    .setDismissOnTouchOutside(false)
                    .setAnimationOffset(700)
                    .setDismissable(true)
                    .setDismissOnTouchOutside(true)
                    .setTitleText(getString(R.string.exchange_error))
                    .setMessageText(message)
                    .setButtonText((CharSequence) getString(R.string.sure))
                    .setAnimationType(AnimationType.Slidetop)
                    .setButtonClickListener(v -> tipDialog.dismiss());
            tipDialog.show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The avatar uses the profile's figure URL, falling back to the default figure URI; both are
     * requested at 50x50. The name prefers the display name, then the username, and otherwise
     * keeps its previous text. If there is no current student, nothing changes.
     */
    private void loadUserInfo() {
        UserProfile profile = StudentInfoHelper.getCurrentStudent();
        if (profile != null) {
            String figureUri = profile.getFigure_url();
            if (StringUtils.isNotEmpty(figureUri)) {
                DraweeController controller = FrescoImageLoader.buildSizedController(figureUri, 50, 50);
                ivPersonAvatar.setController(controller);
            } else {
                DraweeController controller = FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUri(), 50, 50);
                ivPersonAvatar.setController(controller);
            }
            String nickname = StudentInfoHelper.getDisplayName();
            if (StringUtils.isNotEmpty(nickname)) {
                tvPersonName.setText(nickname);
            } else {
                String username = profile.getUsername();
                if (StringUtils.isNotEmpty(username)) {
                    tvPersonName.setText(username);
                }
            }
        }
    }

    // 600ms 内的重复点击返回 true
    public boolean loadIfReady() {
        // Returns false and records the time when more than 600 ms have passed since the last
        // accepted tap; otherwise it returns true. Example: taps at 1000, 1500 and 1700 ms. The
        // 1500 tap is rejected because 500 ≤ 600. The 1700 tap is accepted because 700 > 600,
        // since the rejected tap did not move lastClickTime.
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > 600) {
            lastClickTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }
    }

    public void reloadUserInfo() {
        loadUserInfo();
    }

    /**
     * Otto handler: after an order payment event, the profile views are reloaded if the view is
     * prepared.
     */
    @Subscribe
    public void BuySuccessOtto(OrderPayment orderPayment) {
        if (!isPrepared()) {
            return;
        }
        reloadUserInfo();
    }

    /**
     * Lazy-load hook from LazyFragment; it loads the profile only while the view is prepared.
     */
    @Override
    public void loadData() {
        if (!isPrepared()) {
            return;
        }
        reloadUserInfo();
    }

    @Subscribe
    public void onRefreshPersonInfo(RefreshPersonInfoEvent type) {
        // User info is loaded only when isPrepared() holds, then the presenter is refreshed or
        // reset through refreshLoginStatus.
        if (isPrepared()) {
            loadUserInfo();
        }
        // This runs even when the view is not prepared, so the presenter is refreshed or reset
        // regardless of view state.
        refreshLoginStatus();
    }

    @Subscribe
    public void showMain(ShowMainEvent showBottomViewEvent) {
        if (!isPrepared()) {
            return;
        }
    }

    @Subscribe
    public void showProtect(ProtectEyesEvent protect_eyes_open) {
        if (!isPrepared()) {
            return;
        }
        // The flag key is per student: the fixed prefix followed by the student id, defaulting to
        // false. When the flag is off, the label becomes INVISIBLE rather than GONE, so it keeps
        // its layout space.
        boolean openOrNot = PreferenceU.getInstance(context).getBoolean("PROTECT_EYE_OPEN_PARAM" + StudentApplication.getStudentId(), false);
        tvProtectModel.setVisibility(openOrNot ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent results) {
        // Only request code 10 with RESULT_OK is handled; every other result is ignored.
        if (resultCode == activity.RESULT_OK && Integer.valueOf(requestCode) == 10) {
            if (results != null) {
                // Stored in the field so that later presenter callbacks can reuse it.
                scannedContent = results.getStringExtra(CODED_CONTENT_KEY);
                // Text accepted by TextFormatter.isValidContent is routed by prefix, checked in
                // order: REWARD1001 goes to showError, MEM to showInfo, SCANPAY to showTip, and
                // anything else to showWarning. For example, "MEM42" goes to showInfo.
                if (TextFormatter.isValidContent(scannedContent)) {
                    if (scannedContent != null && scannedContent.startsWith("REWARD1001")) {
                        presenter.showError(scannedContent);
                    } else if (scannedContent != null && scannedContent.startsWith("MEM")) {
                        presenter.showInfo(scannedContent);
                    } else if (scannedContent != null && scannedContent.startsWith("SCANPAY")) {
                        presenter.showTip(scannedContent);
                    } else {
                        presenter.showWarning(scannedContent);
                    }
                }  else if (scannedContent != null && StringUtils.contains(scannedContent, "login_qrcode")){
                    String loginCode = BaseJson.getString(scannedContent, "login_qrcode");
                    Logger.logErrorTagged("========content==========", scannedContent);
                    presenter.updatePair(loginCode, "SCAN");
                } else {
                    showScanHint(getResources().getString(R.string.uneffective_qr_code));
                }
            }
        }
    }

    /**
     * One handler serves every menu row and is reached through the ViewBinding listeners. Taps
     * within 600 ms of the last accepted tap are dropped by loadIfReady.
     */
    @OnClick({R.id.rl_change_server, R.id.rl_person_info, R.id.rl_person_achievement,
            R.id.rl_protect_eyes, R.id.rl_person_setting, R.id.cvAlex, R.id.cvWxKefu, R.id.rl_person_call, R.id.rl_person_tutor,R.id.rl_person_expression})
    public void onClick(View view) {
        if (loadIfReady()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_change_server: {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isforward", true);
                startActivity(ChangeServerActivity.class, bundle);
                break;
            }
            case R.id.rl_person_info: {
                startActivity(PersonInfoActivity.class);
                break;
            }
            case R.id.rl_person_expression: {
                Bundle bundle = new Bundle();
                // Opens HtmlActivity on the expression page and passes html_type 112 along with
                // the URL.
                bundle.putString("html_url", KeyMaps.HtmlUrl.expressionConfirm());
                bundle.putInt("html_type", 112);
                startActivity(HtmlActivity.class, bundle);
                break;
            }
            case R.id.rl_person_achievement: {
                startActivity(AchievementActivity.class);
                break;
            }
            case R.id.cvAlex: {
                startActivity(LanguageSingleItemDetailActivity.class);
                break;
            }
            case R.id.cvWxKefu: {
                // Launches the WeChat mini program at its TeacherQRCode destination.
                WeChatMiniProgram.launchMiniProgram(context, WeChatMiniProgram.Destination.TeacherQRCode);
                break;
            }
            case R.id.rl_protect_eyes: {
                startActivity(ProtectEyesActivity.class);
                break;
            }
            case R.id.rl_person_setting: {
                // A tracking event is reported before settings opens.
                EventTracker.reportCriticalPath("personal_info", "setup");
                startActivity(PersonSettingActivity.class);
                break;
            }
            case R.id.rl_person_call: {
                // The popup takes a BaseActivity, so the host activity must be one or this cast
                // fails. The popup is shown horizontally centered on the window's decor view.
                new CallPhonePopup((BaseActivity) activity)
                        .showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            }
            case R.id.rl_person_tutor: {
                Bundle bundle = new Bundle();
                // Unlike the expression row, this row passes no html_type.
                bundle.putString("html_url", "https://school.example/announcement.html");
                startActivity(HtmlActivity.class, bundle);
                break;
            }
            default:
                break;
        }
    }
}
