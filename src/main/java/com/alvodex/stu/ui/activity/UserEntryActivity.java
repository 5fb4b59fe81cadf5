/*
 * Runs the account entry screen: it hosts a signup fragment and a phone-login fragment in one
 * container, forwards their requests to the injected presenter, and reacts to the presenter's
 * AccountView callbacks. The phone, verifyCode and password fields are shared state. The
 * code-check methods store phone and code, signUp stores the password, and showAccountMail later
 * logs in with them, so a verification call must come before signUp. A successful login flows
 * through showAccountChannel into saveLoginInfo and then the presenter's school-account check.
 * currentFragment tracks the shown fragment so back navigation can return to signup.
 */
package com.alvodex.stu.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.ui.fragment.LoginPhoneFragment;
import com.alvodex.stu.ui.fragment.SignupFragment;
import com.alvodex.stu.views.dialog.AlvodexPrivicayDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.UserEntryResetRunnable;
import app.ui.callback.UserEntryRefuseListener;
import app.ui.contract.AccountView;
import app.presenter.LoginView;
import app.util.Logger;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.FrescoImageLoader;
import app.util.StatusBarTint;
import app.util.EventTracker;
import app.dialog.ApplyTeacherDialog;
import app.audio.TriggerCallback;
import app.di.component.DaggerUserEntryComponent;
import app.di.component.AppComponent;
import app.di.AccountModule;
import app.model.LoginInfo;
import app.log.CrashReporter;
import rx.functions.Action1;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class UserEntryActivity extends BaseActivity implements AccountView {
    /**
     * Set only by the injection in handleResult; every presenter call below needs that to have run
     * first.
     */
    @Inject
    public LoginView presenter;
    @BindView(R.id.iv_user_entry_background)
    public SimpleDraweeView ivUserEntryBackground;
    @BindView(R.id.iv_user_entry_back)
    public ImageView ivUserEntryBack;
    @BindView(R.id.fl_user_entry_content)
    public FrameLayout flUserEntryContent;
    @BindView(R.id.tvSkip)
    public TextView tvSkip;
    /**
     * Within this class only ever the signup or login fragment; onBackPressed reads it to decide
     * where back goes.
     */
    public BaseFragment currentFragment;
    public SignupFragment signupFragment;
    public LoginPhoneFragment loginPhoneFragment;
    public String phone;
    public String verifyCode;
    public String password;
    public ApplyTeacherDialog titleBar;
    public TriggerCallback loadingDialog6;
    /**
     * Written by saveLoginInfo's catch block and read by showAccountChannel to skip the
     * school-account check after a failed save.
     */
    private boolean loginSaveFailed;
    public static final int MODE_RESET = 1;
    public static final int MODE_LOGIN = 4;
    public static final int MODE_REGISTER = 3;
    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public int setView() {
        return R.layout.aty_user_entry;
    }


    @Override
    public void handleResult(AppComponent appComponent) {
        // Builds the Dagger component with an AccountModule bound to this activity as its view,
        // then fills the @Inject presenter field.
        DaggerUserEntryComponent.builder().setAppComponent(appComponent).setModule(new AccountModule(this)).build().inject(this);
    }

    @Override
    public void initView() {
        StatusBarTint.create(this).setColor(Color.parseColor("#EAEEF8")).apply();
        setBackgroundImage(R.drawable.bg_login);
        signupFragment = SignupFragment.newInstance("");
        // Signup is the first screen, and currentFragment must point at it so back handling starts
        // from a known state.
        currentFragment = signupFragment;
        getSupportFragmentManager().beginTransaction().add(R.id.fl_user_entry_content, signupFragment).commitAllowingStateLoss();

        // A Handler made with no arguments uses the calling thread's looper, so the runnable runs
        // on that thread 3000 ms later.
        new Handler().postDelayed(new UserEntryResetRunnable(this), 3000);


        //显示隐私政策弹窗
        if (!PreferenceU.getInstance(this).getBoolean("isShowAlvodexPrivacyDialog",false)) {
            // A missing key reads as false, so the dialog shows until something stores true under
            // "isShowAlvodexPrivacyDialog". This class never stores it.
            AlvodexPrivicayDialog privicayDialog = new AlvodexPrivicayDialog(this,new UserEntryRefuseListener(this));
            privicayDialog.show();
        }
    }

    @Override
    public void setListener() {
        // throttleFirst passes the first click and drops any others in the next 500 ms, so a
        // double tap swaps the fragment only once; errors are reported, not rethrown.
        RxView.clicks(ivUserEntryBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            showSignupFragment();
        }, (Action1<Throwable>) Logger::reportThrowable);
        RxView.clicks(tvSkip).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            startActivity(MainActivityForUnLogin.class, true);
            activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }, (Action1<Throwable>) Logger::reportThrowable);
    }

    /**
     * 请求获取手机验证码
     */
    public void requestPhoneCode(String phone) {
        // Sends only the number; unlike the verification methods it does not store phone in the
        // field.
        presenter.sendResetCode(phone);
    }


    @Override
    public void showAccountName(String imgUrl) {
        // signupFragment is only ever assigned, never cleared, in this class, so the guard matters
        // only for callbacks that arrive before initView.
        if (signupFragment != null) {
            signupFragment.resetIdentifyCode(imgUrl);
        }
    }

    @Override
    public void showAccountId(String msg) {
        onTip(msg);
    }

    @Override
    public void showAccountLoading() {
        //显示昵称
        if (signupFragment != null) {
            signupFragment.showNicknameStep();
        }
    }

    @Override
    public void hideAccountLoading() {
        onTip(getString(R.string.send_code_success));
        hideKeyboard();
        if (signupFragment != null) {
            signupFragment.disableIdentifyCode();
        }
    }

    @Override
    public void showAccountMail(String msg) {
        // Logs in with the phone and password stored by earlier verification and signUp calls; msg
        // is ignored, and either field is null if those calls did not run.
        presenter.login(phone, password, false, true, "phone");
    }


    @Override
    public void showAccountUnbound() {
        //显示昵称
        if (signupFragment != null) {
            signupFragment.showNicknameStep();
        }

    }

    @Override
    public void showAccountBound() {
    }

    @Override
    public void showAccountToggle(String msg, boolean isSignUp) {
        // Only a tip dialog; isSignUp is not used here, and saveLoginInfo calls this to report a
        // failed save.
        showSimpleDialog(getString(R.string.tip), msg);
    }

    @Override
    public void showAccountChannel(LoginInfo loginInfo, String phone, boolean isSignup) {
        // The session is saved first, so the school-account check carries the token and id. A
        // save failure shows a dialog, and the check is then skipped.
        loginSaveFailed = false;
        saveLoginInfo(loginInfo, phone, isSignup);
        // The registration event is sent before the failure check, so it fires even when saving
        // the session failed.
        if (isSignup) {
            EventTracker.reportCriticalPath("", "reg_success");
        }
        if (loginSaveFailed) {
            return;
        }
        // a bound school account opens MainActivity (setAccountVisible), none opens its binding (setAccountEnabled)
        presenter.toggleAgreement(isSignup);
    }

    public void showLoginPhone(String phone) {
        // Returns early when isActivityAlive reports false, so no fragment transaction runs on a
        // dead activity.
        if (!isActivityAlive()) {
            return;
        }
        // One LoginPhoneFragment is reused across calls; its arguments are replaced each time with
        // the new number under "mobile".
        if (loginPhoneFragment == null) {
            loginPhoneFragment = LoginPhoneFragment.newInstance();
        }
        Bundle bundle = new Bundle();
        bundle.putString("mobile", phone);
        loginPhoneFragment.setArguments(bundle);
        currentFragment = loginPhoneFragment;
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out)
                .replace(R.id.fl_user_entry_content, loginPhoneFragment).commitAllowingStateLoss();
        setBackgroundImage(R.drawable.bg_login);
        // The back arrow is shown only on the login screen; showSignupFragment hides it with
        // INVISIBLE, which keeps its layout space.
        ivUserEntryBack.setVisibility(View.VISIBLE);
    }

    private void showSignupFragment() {
        if (signupFragment == null) {
            signupFragment = SignupFragment.newInstance("");
        }
        currentFragment = signupFragment;
        // The slide directions mirror showLoginPhone's, so returning to signup animates backwards.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out)
                .replace(R.id.fl_user_entry_content, signupFragment).commitAllowingStateLoss();
        ivUserEntryBack.setVisibility(View.INVISIBLE);
    }


    private void setBackgroundImage(int resId) {
        // Decodes at full screen width and three fifths of screen height; for a 1280 px tall
        // screen, 1280 * 3 / 5 = 768 px, multiplying first so integer division loses less.
        ivUserEntryBackground.setController(FrescoImageLoader.buildResourceController(resId,
                StudentApplication.getScreenWidth(), StudentApplication.getScreenHeight() * 3 / 5));
    }

    @Override
    public void onBackPressed() {
        if (!isActivityAlive()) {
            return;
        }
        if (currentFragment != null) {
            // Both fragment types lead to the signup screen, so back on signup re-shows signup;
            // super.onBackPressed runs only while currentFragment is null or of another type.
            if (currentFragment instanceof SignupFragment || currentFragment instanceof LoginPhoneFragment) {
                showSignupFragment();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Detaches both click listeners and drops the field before the base teardown runs.
        if (titleBar != null) {
            titleBar.setLeftClickListener((View.OnClickListener) null);
            titleBar.setRightClickListener((View.OnClickListener) null);
            titleBar = null;
        }
        super.onDestroy();
    }

    /**
     * 请求验证码
     */
    public void requestVerificationCode(String phone, String verifyCode) {
        // Both values are kept for signUp, which sends them with the password and nickname.
        this.phone = phone;
        this.verifyCode = verifyCode;
        presenter.bindPhone(phone, verifyCode);
    }

    /**
     * 验证验证码是否正确
     */
    public void checkVerificationCode(String phone, String verifyCode) {
        // Stores the pair the same way as requestVerificationCode, so whichever ran last supplies
        // signUp's phone and code.
        this.phone = phone;
        this.verifyCode = verifyCode;
        presenter.checkVerificationCode(phone, verifyCode);
    }


    /**
     * 注册
     */
    public void signUp(String nickName, String password) {
        // The password is kept so showAccountMail can log in with it after registration.
        this.password = password;
        presenter.signup(phone, verifyCode, password, nickName);
    }

    /**
     * 登录
     */
    public void submitLogin(String phone, String pass, boolean isSecurity, String passwordType) {
        // Unlike the verification methods, this does not store phone, so setAccountEnabled later
        // forwards whatever phone an earlier call left, or null.
        presenter.login(phone, pass, isSecurity, false, passwordType);
    }

    public void saveLoginInfo(LoginInfo loginInfo, String phone, boolean isSignup) {
        PreferenceU pre = PreferenceU.getInstance(CommApplication.getAppContext());
        // This flag, the student name and the student key are written before the try block, so
        // they stay even if writing the login file fails.
        pre.saveBoolean("vlogin300", true);
        // The student name is the server path, the platform separator and the id; a path "/data"
        // and id 42 give "/data/42".
        StudentApplication.setStudentName(StudentApplication.getServerPath() + File.separator + loginInfo.getId());
        pre.saveString("student", StudentApplication.getServerPath() + File.separator + loginInfo.getId());
        FileU.ifNotExistCreateDir(FilePaths.getAppRootPath());
        String path = FilePaths.getAppFilePath("login.bf");
        try {
            // The LoginInfo is serialized to JSON and written to login.bf first; only after that
            // succeeds is the old session cleared and the new token and id stored, so a write
            // failure leaves the previous token in place.
            String json = GsonU.string(loginInfo);
            FileUtil.writeDataToFile(path, json);
            StudentApplication.clearSession();
            pre.clear("token");
            pre.clear("studentid");
            pre.saveString("token", loginInfo.getToken()); //处理token
            pre.saveLong("studentid", loginInfo.getId());
            StudentApplication.setStudentId(loginInfo.getId().longValue());
            StudentApplication.setToken(loginInfo.getToken());
            FileU.ifNotExistCreateDir(FilePaths.getAppRootPath());
            // Last step; an exception here also lands in the catch, after the session has already
            // been replaced.
            presenter.saveLoginMethod(loginInfo, phone);
        } catch (Exception e) {
            // The flag tells showAccountChannel to stop; the error is reported and a login-error
            // dialog is shown.
            loginSaveFailed = true;
            CrashReporter.reportException(e);
            showAccountToggle(getString(R.string.login_error), isSignup);
        }
    }

    @Override
    public void setAccountEnabled(boolean isFromSignup) {
        //跳转到绑定账号的界面
        Bundle bundle = new Bundle();
        // isFromSignup is sent under two keys, and the phone comes from the field, not from the
        // login result.
        bundle.putBoolean("isfistlogin", isFromSignup);
        bundle.putBoolean("isFromSignup", isFromSignup);
        bundle.putString("setting_phone_number", phone);
        startActivity(BindSchoolAccountActivity.class, bundle, true);
        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void setAccountVisible(boolean isFromSignup) {
        //跳转到主界面
        Bundle bundle = new Bundle();
        // Sends only the signup flag; unlike the binding screen, the main screen gets no phone
        // number.
        bundle.putBoolean("isFromSignup", isFromSignup);
        startActivity(MainActivity.class, bundle, true);
        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

}
