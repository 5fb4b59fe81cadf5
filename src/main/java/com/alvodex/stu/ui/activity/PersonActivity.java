/*
 * Fragment for the "me" tab: it shows the current student's avatar, name, server name, app version
 * and an eye-protection marker, and handles QR scan results. refreshAll fills the profile from
 * StudentInfoHelper and asks the injected ViewCallback presenter to refresh status. It runs from
 * loadData and on an OrderPayment event. A returned scan is routed in onActivityResult to a
 * presenter method by content, and the presenter answers through the QrScanView callbacks, which
 * show dialogs, post events or open screens. presenter and preferenceU stay null until
 * handleResult injects them.
 */
package com.alvodex.stu.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.alvodex.stu.views.textview.AdjustTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.animation.AnimationType;
import app.common.widget.dialog.CallPhonePopup;
import app.learning.core.di.PersonActivityModule;
import app.di.component.AppComponent;
import app.di.component.DaggerPersonActivityComponent;
import app.dialog.CustomDialog;
import app.dialog.SingleButtonDialog;
import app.event.MemberInfoPair;
import app.event.OrderPayment;
import app.event.ProtectEyesSwitchChangeEvent;
import app.event.PersonProfileRefreshEvent;
import app.event.PersonActivityInitEvent;
import app.event.PersonShowMainEvent;
import app.log.CrashReporter;
import app.model.UserProfile;
import app.presenter.ViewCallback;
import app.ui.callback.PersonDismissClickListener;
import app.ui.callback.PersonLogoutClickListener2;
import app.ui.contract.QrScanView;
import app.util.EventTracker;
import app.util.FeatureGate;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.StaticResources;
import app.util.StudentInfoHelper;
import app.util.TextFormatter;

import javax.inject.Inject;

/**
 * 描述：我页面
 */

public class PersonActivity extends LazyFragment implements QrScanView {
    //二维码信息
    public static final String CODED_CONTENT = "codedContent";
    //生成的二维码
    public static final String CODED_BITMAP = "codedBitmap";
    @BindView(R.id.tv_person_name)
    public AdjustTextView tvPersonName;
    @BindView(R.id.iv_person_avatar)
    public SimpleDraweeView ivPersonAvatar;
    @BindView(R.id.tv_person_servername)
    public TextView tvPersonServername;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.rl_change_server)
    public RelativeLayout rlChangeServer;
    @BindView(R.id.tv_protect_model)
    public TextView tvProtectModel;
    @BindView(R.id.ivVipBg)
    public ImageView ivVipBg;
    @BindView(R.id.rl_person_info)
    public RelativeLayout rlPersonInfo;
    @BindView(R.id.rl_person_achievement)
    public RelativeLayout rlPersonAchievement;
    @BindView(R.id.iv_achievement)
    public ImageView ivAchievement;
    @BindView(R.id.tvExpressionNum)
    public TextView tvExpressionNum;
    @BindView(R.id.ib_header_back)
    public ImageButton ib_header_back;
    @BindView(R.id.tv_header_title)
    public TextView tv_header_title;
    /**
     * Starting at 0 makes the first click always pass the 600 ms check in loadIfReady.
     */
    public long lastClickTime = 0;
    /**
     * Holds the most recent scan, read later by showScanCourse and showScanResult when the
     * presenter answers.
     */
    public String codedContent;
    @Inject
    public ViewCallback presenter;
    @Inject
    public PreferenceU preferenceU;

    public static PersonActivity newInstance() {
        return new PersonActivity();
    }

    /**
     * When FeatureGate reports blocked, the presenter is reset instead of asked for a status
     * refresh.
     */
    private void refreshUserStatus() {
        if (FeatureGate.isBlocked()) {
            presenter.onReset();
        } else {
            presenter.refreshStatus();
        }
    }

    /**
     * Does nothing without a current student. The avatar uses the profile image URL or a default,
     * both at 50 by 50. The name prefers the display name, falls back to the username, and keeps
     * the old text if both are empty.
     */
    private void refreshUserInfo() {
        UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
        if (userProfile != null) {
            String figureUrl = userProfile.getFigure_url();
            if (StringUtils.isNotEmpty(figureUrl)) {
                ivPersonAvatar.setController(
                        FrescoImageLoader.buildSizedController(figureUrl, 50, 50));
            } else {
                ivPersonAvatar.setController(FrescoImageLoader
                        .buildSizedController(StaticResources.getDefaultFigureUri(), 50, 50));
            }
            String name = StudentInfoHelper.getDisplayName();
            if (StringUtils.isNotEmpty(name)) {
                tvPersonName.setText(name);
            } else {
                name = userProfile.getUsername();
                if (StringUtils.isNotEmpty(name)) {
                    tvPersonName.setText(name);
                }
            }
        }
    }

    /**
     * Returns the shared confirmDialog field, the same instance getExchangeDialog returns; it is
     * null until showScanError first creates it.
     */
    public static CustomDialog getLoginDialog(PersonActivity personActivity) {
        return personActivity.confirmDialog;
    }


    public static CustomDialog getExchangeDialog(PersonActivity personActivity) {
        return personActivity.confirmDialog;
    }

    /**
     * Any OrderPayment on the bus, such as the one PaySuccessActivity posts after payment,
     * refreshes this page if it is still alive.
     */
    @Subscribe
    public void BuySuccessOtto(OrderPayment event) {
        if (!isActivityAlive()) return;
        refreshAll();
    }

    @Override
    public void loadData() {
        if (!isActivityAlive()) return;
        refreshAll();
    }

    // 600 毫秒内的重复点击返回 true
    public boolean loadIfReady() {
        // Trace: with lastClickTime 0 a click returns false and records the time. A click 300 ms
        // later returns true without updating it, so the window runs from the last accepted click.
        if (System.currentTimeMillis() - lastClickTime > 600) {
            lastClickTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }
    }

    /**
     * The profile is filled from local data first, then the status request goes to the presenter.
     */
    public void refreshAll() {
        refreshUserInfo();
        refreshUserStatus();
    }

    @Override
    public void showScanError(String message) {
        // The dialog is created once and reconfigured on every call. Its right button gets a
        // listener holding the scan message, and its left button a dismiss listener.
        if (confirmDialog == null) {
            confirmDialog = new CustomDialog(activity);
        }
        // The later setTouchOutsideCancelable(true) replaces the earlier false, so the dialog ends
        // up closable by touching outside.
        confirmDialog.setTouchOutsideCancelable(false)
                .setAnimOffset(700).setCancelableFlag(true)
                .setTouchOutsideCancelable(true)
                .setTitle(getString(R.string.scan_login_success))
                .setMessage(getString(R.string.san_login_alvodex))
                .setAnimType(AnimationType.Slidetop)
                .setRightClickListener(new PersonLogoutClickListener2(this, message))
                .setLeftClickListener(new PersonDismissClickListener(this));
        confirmDialog.show();
    }


    @Override
    public void hideScanLoading() {

    }

    @Override
    public void showScanHint(String message) {
        if (tipDialog == null) {
            tipDialog = new SingleButtonDialog(activity);
        }
        // A null message shows nothing, although the dialog is still created on first use.
        if (message != null) {
            tipDialog.setDismissOnTouchOutside(false)
                    .setAnimationOffset(700)
                    .setDismissable(true)
                    .setDismissOnTouchOutside(true)
                    .setTitleText(getString(R.string.exchange_error))
                    .setMessageText(message)
                    .setButtonText(getString(R.string.sure))
                    .setAnimationType(AnimationType.Slidetop)
                    .setButtonClickListener(v -> tipDialog.dismiss());
            tipDialog.show();
        }
    }


    @Override
    public void showScanMember(MemberInfo memberInfo) {
        if (!isActivityAlive()) {
            return;
        }
        // A null member produces no event, so subscribers to MemberInfoPair see only real results.
        if (memberInfo != null) {
            MemberInfoPair memberInfoPair = new MemberInfoPair();
            memberInfoPair.setInfo(memberInfo);
            OttoManager.getInstance().post(memberInfoPair);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showScanIdentity(StudentIdentityInfo studentIdentityInfo) {
        // Swaps the VIP background for the plain avatar and centres the avatar in its parent.
        if (!isActivityAlive()) {
            return;
        }

        //隐藏彩色背景
        ivVipBg.setVisibility(View.GONE);
        //显示正常头像
        ivPersonAvatar.setVisibility(View.VISIBLE);
        //把头像居中
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivPersonAvatar.getLayoutParams();
        // Adding the rule changes the params object in place; setLayoutParams applies it so the
        // view is laid out again.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ivPersonAvatar.setLayoutParams(layoutParams);

    }

    @Override
    public void showScanCourse(QRCourseInfo qrCourseInfo) {
        Bundle bundle = new Bundle();
        // Sends the raw scan content along with the course info so the next screen has both.
        bundle.putString("SCANQR_CONTENT", codedContent);
        bundle.putSerializable("qr_course_info", qrCourseInfo);
        startActivity(ApplyExchangeCourseActivity.class, bundle);
    }

    @Override
    public void showScanResult(String message, ScanResult scanResult) {
        // scanResult must be non-null because it is dereferenced here. Only the reward action key
        // also sends the stored scan content to presenter.showError before the share screen opens.
        if (StringUtils.equals(scanResult.getActionKey(), "SHOW_REWARD_VIEW")) {
            presenter.showError(codedContent);
        }
        Bundle bundle = new Bundle();
        // The message is stored on the result as the coupon code and also passed separately under
        // "code".
        scanResult.setCouponCode(message);
        bundle.putSerializable("scanResult", scanResult);
        bundle.putString("code", message);
        startActivity(ShareAndGiveActivity.class, bundle);
    }

    @Override
    public void showScanProgress(int success, int courses, String courseName) {
    }

    @Override
    public void showScanStatus(int online, int mobile, String content) {
    }

    @Override
    public int setView() {
        return R.layout.frg_person;
    }

    @Override
    public void getArgs(Bundle bundle) {

    }


    @Override
    public void initView() {

        // Fills the static header texts once, when the view is built.
        tvPersonServername.setText(StudentApplication.getServerInfo().getServerName());
        tvVersion.setText(
                String.format(getString(R.string.current_version), VersionU.getVersionInfo(context)));
        // Posts the init event, then calls showProtect directly so the marker reflects the stored
        // setting without waiting for a bus event.
        OttoManager.getInstance().post(new PersonActivityInitEvent());
        showProtect(new ProtectEyesSwitchChangeEvent());

        ib_header_back.setVisibility(View.GONE);
        tv_header_title.setText("我");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK, request code 10 and a non-null intent are handled; any other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (10 == requestCode) {
                if (data != null) {
                    codedContent = data.getStringExtra(CODED_CONTENT);
                    // Content accepted by TextFormatter is routed by prefix: REWARD1001 to
                    // showError, MEM to showInfo, SCANPAY to showTip, anything else to
                    // showWarning. The prefixes are checked in that order.
                    if (TextFormatter.isValidContent(codedContent)) {
                        if (codedContent != null && codedContent.startsWith("REWARD1001")) {
                            presenter.showError(codedContent);
                        } else if (codedContent != null && codedContent.startsWith("MEM")) {
                            presenter.showInfo(codedContent);
                        } else if (codedContent != null && codedContent.startsWith("SCANPAY")) {
                            presenter.showTip(codedContent);
                        } else {
                            presenter.showWarning(codedContent);
                        }
                    } else {
                        //登录二维码
                        if (codedContent != null && StringUtils.contains(codedContent,
                                "login_qrcode")) {
                            // The value under the login_qrcode key is read with BaseJson and sent
                            // to the presenter tagged "SCAN".
                            String uid = BaseJson.getString(codedContent, "login_qrcode");
                            Logger.logErrorTagged("========content==========", codedContent);
                            presenter.updatePair(uid, "SCAN");
                        } else {
                            showScanHint(getResources().getString(R.string.uneffective_qr_code));
                        }
                    }
                }
            }
        }


    }


    @OnClick({R.id.rl_change_server, R.id.rl_person_setting, R.id.rl_person_call,
            R.id.rl_person_info, R.id.rl_person_achievement, R.id.rl_protect_eyes})
    public void onClick(View view) {
        // All six rows share the 600 ms debounce, so a fast second tap on any row is dropped.
        if (loadIfReady()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_person_info: //个人信息
                startActivity(PersonInfoActivity.class);
                break;
            case R.id.rl_change_server: //选择服务器
                Bundle bundle = new Bundle();
                bundle.putBoolean("isforward", true);
                startActivity(ChangeServerActivity.class, bundle);
                break;
            case R.id.rl_person_achievement: //我的成就
                startActivity(AchievementActivity.class);
                break;
            case R.id.rl_person_call://联系客服
                CallPhonePopup callPhonePopup =
                        new CallPhonePopup((BaseActivity) activity);
                callPhonePopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0,
                        0);
                break;
            case R.id.rl_person_setting: //设置
                // The tracking event is reported before the settings screen opens.
                EventTracker.reportCriticalPath("personal_info", "setup");
                startActivity(PersonSettingActivity.class);
                break;
            case R.id.rl_protect_eyes: //显示护眼模式
                startActivity(ProtectEyesActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onRefreshPersonInfo(PersonProfileRefreshEvent event) {
        // Runs the same two steps as refreshAll, in the same order.
        refreshUserInfo();
        refreshUserStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setListener() {
        // Each tap on the version text writes a log separator; errors in the subscription go to
        // CrashReporter.
        RxView.clicks(tvVersion).subscribe(aVoid -> Logger.logSeparator(), CrashReporter::reportException);
    }

    @Subscribe
    public void showMain(PersonShowMainEvent event) {
        if (!isActivityAlive()) {
            return;
        }
    }

    @Subscribe
    public void showProtect(ProtectEyesSwitchChangeEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        // The preference key appends the student ID, so each student has a separate setting. It
        // defaults to false, and INVISIBLE keeps the marker's layout space.
        boolean isOpen = PreferenceU.getInstance(context).getBoolean(
                "PROTECT_EYE_OPEN_PARAM" + StudentApplication.getStudentId(), false);
        tvProtectModel.setVisibility(isOpen ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 依赖注入
     */
    @Override
    public void handleResult(AppComponent appComponent) {
        // Builds the component from the app component and a module wrapping this fragment, then
        // fills the @Inject fields presenter and preferenceU.
        DaggerPersonActivityComponent.builder().setAppComponent(appComponent)
                .setModule(new PersonActivityModule(this)).build().injectPerson(this);
    }
}
