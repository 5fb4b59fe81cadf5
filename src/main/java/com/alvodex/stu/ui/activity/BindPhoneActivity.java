/*
 * Drives a phone-binding screen: the user enters a mobile number, requests a code, and submits the
 * number and code to an injected presenter, which calls back through the MentorView methods below.
 * setListener wires three throttled click streams and a combined text watcher. One 60-second
 * CountDownTimer is shared: it starts on each code request and is cancelled when showPhone reports
 * an error or the screen is destroyed. Server messages reach showBindError, which either offers a
 * dialog (return to the entry screen, or retype the number) or shows a plain tip. Leaving the
 * screen goes through exitToEntry, which branches on whether the user came from signup.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;
import cn.selvonia.commons.tools.RegexU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.SchoolMentor;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.utils.config.ValueMaps;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import app.ui.callback.BindPhoneCountdownTimer;
import app.ui.callback.BindPhoneSubscriber;
import app.ui.contract.MentorView;
import app.presenter.LessonCallback2;
import app.util.Logger;
import app.util.EventTracker;
import app.util.AppCache;
import app.di.component.AppComponent;
import app.di.component.BindPhoneComponent;
import app.di.BindPhoneModule;
import app.event.NameHolder;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class BindPhoneActivity extends BaseActivity implements MentorView {
    @Inject
    public LessonCallback2 presenter;
    /**
     * The total run is 60 000 ms, because TimeUnit converts 60 seconds; the tick interval comes
     * from ValueMaps.REMOTE.TIME_SECOND. It is created once and reused: the resend click starts
     * it, and showPhone and onDestroy cancel it.
     */
    public CountDownTimer countDownTimer = new BindPhoneCountdownTimer(this, TimeUnit.SECONDS.toMillis(60), ValueMaps.REMOTE.TIME_SECOND);
    @BindView(R.id.ll_bind_phone)
    public LinearLayout llBindPhone;
    @BindView(R.id.iv_bind_phone_bg)
    public SimpleDraweeView ivBindPhoneBg;
    /**
     * Set only in showMentorLoading, from the trimmed phone field, and exposed through the static
     * getPhone.
     */
    public String phone;
    public boolean fromSignup;
    public boolean changePhone;
    public PreferenceU preferences;
    /**
     * Holds the one-shot timer subscription from showMentorEmpty so that onDestroy can cancel it;
     * it is created in initView.
     */
    public CompositeSubscription subscription;
    @BindView(R.id.tv_resend_code)
    public TextView tvResendCode;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.et_phonenum)
    public EditText etPhoneNum;
    @BindView(R.id.et_verificaiton_code)
    public EditText etVerificaitonCode;
    @BindView(R.id.tv_back_login)
    public TextView tvBackLogin;
    public boolean isFirstLogin;


    @Override
    public void getArgs(Bundle bundle) {
        // Every flag keeps its false default when no bundle is given. isFirstLogin is read from
        // the intent extras rather than the bundle, but still only when the bundle is non-null.
        if (bundle != null) {
            fromSignup = bundle.getBoolean("isFromSignup", false);
            changePhone = bundle.getBoolean("change_phone", false);
            isFirstLogin = this.getIntent().getBooleanExtra("isfistlogin", false);
        }
    }

    @Override
    public void inject(AppComponent appComponent) {
        // Builds this screen's component with the activity passed to the module, then fills the
        // @Inject presenter; the presenter is null until this runs.
        BindPhoneComponent.builder().appComponent(appComponent).bindPhoneModule(new BindPhoneModule(this)).build().inject(this);
    }

    @Override
    public int setView() {
        return R.layout.bind_phone_activity;
    }

    @Override
    public void initView() {
        // Created before any callback can add to it, although showMentorEmpty still null-checks
        // it.
        subscription = new CompositeSubscription();
        preferences = PreferenceU.getInstance(CommApplication.getAppContext());
        // Reports the same critical-path step, tagged with a different source depending on
        // fromSignup.
        if (fromSignup) {
            EventTracker.reportCriticalPath("study_plan", "bind_phone");
        } else {
            EventTracker.reportCriticalPath("homepage", "bind_phone");
        }
        // Loads the background image resized to the full screen width and height.
        ivBindPhoneBg.setController(FrescoFactory.resize(AppCache.getBindPhoneBackgroundUri(),
                StudentApplication.getScreenWidth(), StudentApplication.getScreenHeight()));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the back key does nothing unless this screen was
        // opened to change the phone number.
        if (changePhone) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is told first, before the base class tears down. Then the timer and the
        // pending one-shot subscription are stopped, so neither fires into a destroyed activity.
        presenter.onLessonEnd();
        super.onDestroy();
        countDownTimer.cancel();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void setListener() {
        // throttleFirst passes the first tap and drops any others within 500 ms, so rapid taps
        // send one request. Errors from the handler go to Logger.reportThrowable.
        RxView.clicks(tvResendCode)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    String s = etPhoneNum.getText().toString().trim();
                    // Validation runs in order: empty input shows one tip, and a number rejected
                    // by RegexU.isMobileNO shows another. Only a number that passes both checks
                    // reaches the presenter.
                    if (StringUtils.isEmpty(s)) {
                        onTip(getString(R.string.please_enter_phone_num));
                        return;
                    }
                    if (!RegexU.isMobileNO(s)) {
                        onTip(getString(R.string.phone_num_rong));
                        return;
                    }
                    // The request is made before the countdown starts.
                    presenter.showLessonTip(etPhoneNum.getText().toString().trim());
                    countDownTimer.start();
                }, Logger::reportThrowable);

        // Highlights the OK button once both the code and the phone number look valid
        Observable.combineLatest(
                RxTextView.textChangeEvents(etVerificaitonCode).map(
                        v -> {
                            String s = v.text().toString();
                            // A code counts as ready at four or more characters: "1234" gives
                            // true, "123" gives false.
                            return StringUtils.isNotEmpty(s) && s.length() > 3;
                        })
                        .debounce(400L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()),
                RxTextView.textChangeEvents(etPhoneNum).map(
                        v -> {
                            String s = v.text().toString();
                            return StringUtils.isNotEmpty(s) && RegexU.isMobileNO(s);
                        })
                        .debounce(400L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()),
                (b, b2) -> b && b2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((b) -> {
                    if (b) {
                        tvOk.setBackgroundResource(R.drawable.bing_phone_btn_bg);
                    } else {
                        tvOk.setBackgroundResource(R.drawable.bing_phone_btn_gray_bg);
                    }
                });

        RxView.clicks(tvOk)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    hideKeyboard();
                    // Both fields must be non-empty. The phone is trimmed before it is passed on;
                    // the code is sent as typed.
                    String phone = etPhoneNum.getText().toString();
                    String validate = etVerificaitonCode.getText().toString();
                    if (StringUtils.isNotEmpty(phone) && StringUtils.isNotEmpty(validate)) {
                        presenter.updateLessonPair(etPhoneNum.getText().toString().trim(), etVerificaitonCode.getText().toString());
                    } else {
                        onTip("请输入手机号和验证码");
                    }
                }, Logger::reportThrowable);

        RxView.clicks(tvBackLogin)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Takes the same exit as the dialog's return-login button.
                    exitToEntry();
                }, Logger::reportThrowable);

    }

    /**
     * Forwards to the given activity's startActivity overload with the target class, bundle and
     * flag.
     */
    public static void startActivityWith(BindPhoneActivity activity, Class activityClass, Bundle bundle, boolean flag) {
        activity.startActivity(activityClass, bundle, flag);
    }

    @Override
    public void showMentor(SchoolMentor mentor) {

    }

    @Override
    public void showMentorEmpty() {
        // Skips all UI work once the activity is no longer alive.
        if (!isActivityAlive()) return;
        findViewById(R.id.rl_show).setVisibility(View.VISIBLE);
        // interval(1000, 1000).take(1) emits a single value after one second, then completes, and
        // hands that value to BindPhoneSubscriber. The subscription is tracked so that onDestroy
        // cancels it if the screen closes first.
        final Subscription subscribe = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS).take(1).subscribe(new BindPhoneSubscriber(this));
        if (subscription != null) {
            subscription.add(subscribe);
        }
    }

    @Override
    public void showMentorLoading() {
        // Stores the trimmed number in the phone field before sending the number and the trimmed
        // code to the presenter's showLessonPair.
        phone = etPhoneNum.getText().toString().trim();
        String verifyCode = etVerificaitonCode.getText().toString().trim();

        presenter.showLessonPair(phone, verifyCode);

    }

    @Override
    public void showMentorError() {
        onTip(getString(R.string.send_code_success));
        hideKeyboard();
        tvResendCode.setEnabled(false);
    }

    @Override
    public void showPhone(String msg) {
        // Stops the countdown and resets the resend label, then applies the shared error handling.
        countDownTimer.cancel();
        tvResendCode.setText("点击发送");
        showBindError(msg);
    }

    public static String getPhone(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.phone;
    }

    public static boolean isFromSignup(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.fromSignup;
    }

    @Override
    public void showEmail(String msg) {
        showBindError(msg);
    }

    private void showBindError(String msg) {
        // msg must not be null: the StringUtils.equals checks accept null, but contains would
        // throw. The dialog is chosen when msg equals either of two resource strings or contains
        // the has_bound text; anything else becomes a plain tip.
        if (StringUtils.equals(msg, getString(R.string.phone_has_bind)) ||
                StringUtils.equals(msg, getString(R.string.please_make_sure_phone_bind)) ||
                msg.contains(getString(R.string.has_bound))) {
            showTypedDialog(null, getString(R.string.please_make_sure_phone_bind), getString(R.string.return_login),
                    getString(R.string.change_phone_number), 1,
                    v -> exitToEntry(),
                    v -> {
                        // The change-number button dismisses the dialog and clears both fields, so
                        // the user starts over with a new number.
                        dismissDialog();
                        etVerificaitonCode.setText("");
                        etPhoneNum.setText("");
                        etPhoneNum.setFocusable(true);

                    });
        } else {
            onTip(msg);
        }

    }

    @Override
    public void showLabel(String msg) {
        showBindError(msg);
    }

    private void exitToEntry() {
        // From signup, this opens UserEntryActivity through startActivity with flag true.
        // Otherwise it posts a "logout" NameHolder on the Otto bus and finishes, leaving any
        // further reaction to the bus's subscribers.
        if (fromSignup) {
            startActivity(UserEntryActivity.class, true);
        } else {
            OttoManager.getInstance().post(new NameHolder("logout"));
            finish();
        }
    }
}
