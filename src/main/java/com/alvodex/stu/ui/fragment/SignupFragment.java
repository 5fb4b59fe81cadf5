/*
 * Runs a two-step phone sign-up screen. The first step takes a phone number, a verification code
 * and a password; the second step swaps in a nickname field. newInstance stores the mobile in the
 * arguments, getArgs reads it back and initView puts it in the phone field, so the arguments must
 * be in place before the view is built. Clicks are throttled and their errors go to Logger. The
 * code button starts a shared 60-second timer, which resetIdentifyCode and onDestroyView cancel.
 * One TextWatcher and one key listener serve all four inputs.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.UserEntryActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.utils.config.ValueMaps;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.listener.SignupConfirmAction;
import app.ui.listener.SignupInputWatcher;
import app.ui.listener.SignupKeyListener;
import app.ui.listener.SignupCountdownTimer;
import app.util.AppCache;
import app.util.EventTracker;
import app.util.Logger;
import app.util.RandomUtil;
import cn.selvonia.commons.tools.RegexU;
import app.di.component.AppComponent;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SignupFragment extends BaseFragment {
    @BindView(R.id.et_phone_num)
    public EditText etPhoneNum;
    @BindView(R.id.ll_signup_username)
    public LinearLayout llSignupUsername;
    @BindView(R.id.et_identify_code)
    public EditText etIdentifyCode;
    @BindView(R.id.ll_signup_nickname)
    public LinearLayout llSignupNickname;
    @BindView(R.id.et_register_password)
    public EditText etRegisterPassword;
    @BindView(R.id.ll_signup_password)
    public LinearLayout llSignupPassword;
    @BindView(R.id.btn_register_confirm)
    public Button btnRegisterConfirm;
    @BindView(R.id.tv_identify_code)
    public TextView tvIdentifyCode;
    @BindView(R.id.tv_english_name)
    public TextView tvEnglishName;
    /**
     * Holds the number from the arguments, read in getArgs and shown once in initView. It is not
     * updated when the user edits the field, so the handlers read etPhoneNum instead.
     */
    public String mobile;

    public Unbinder unbinder;

    /**
     * Built with this fragment so it can reach its views, and attached to all four inputs in
     * setListener.
     */
    public TextWatcher textWatcher = new SignupInputWatcher(SignupFragment.this);
    public View.OnKeyListener keyListener = new SignupKeyListener(SignupFragment.this);
    @BindView(R.id.rl_nickname)
    public RelativeLayout rlNickname;
    @BindView(R.id.rl_phone_num)
    public RelativeLayout rlPhoneNum;
    @BindView(R.id.et_nickname)
    public EditText etNickname;

    @BindView(R.id.tv_register)
    public TextView tvRegister;

    /**
     * Flips on each name-button click. It starts false, so the first click asks for language 1 and
     * the second asks for language 2.
     */
    public boolean englishMode;
    /**
     * Created together with the fragment and reused for every request. It runs 60 000 ms in total,
     * with a tick interval taken from ValueMaps.REMOTE.TIME_SECOND.
     */
    public CountDownTimer countDownTimer
            = new SignupCountdownTimer(SignupFragment.this, TimeUnit.SECONDS.toMillis(60), ValueMaps.REMOTE.TIME_SECOND);

    /**
     * The "mobile" key must match the key that getArgs reads. The value is stored as given, even
     * if it is null.
     */
    public static SignupFragment newInstance(String mobile) {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        SignupFragment signupFragment = new SignupFragment();
        signupFragment.setArguments(bundle);
        return signupFragment;
    }

    /**
     * When no names are cached for the language, returns an empty string and leaves etNickname
     * unchanged. Otherwise it writes one randomly picked name into the field and returns it. The
     * click handler ignores the return value.
     */
    private String pickRandomNickname(int language) {
        List<String> names = AppCache.loadEnglishNames(language);

        if (names == null || names.size() == 0) {
            return "";
        }
        int randomIndex = RandomUtil.randomIntBetween(0, names.size());
        String nickname = names.get(randomIndex);
        etNickname.setText(nickname);
        return nickname;
    }

    @Override
    public int setView() {
        return R.layout.frg_signup;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }


    @Override
    public void getArgs(Bundle bundle) {
        mobile = bundle.getString("mobile");
    }

    @Override
    public void initView() {
        rlPhoneNum.setVisibility(View.VISIBLE);
        rlNickname.setVisibility(View.GONE);

        btnRegisterConfirm.setText("登录");
        btnRegisterConfirm.setEnabled(false);

        // Turns off the field's own saved state so that a restored view does not overwrite the
        // number that is set from the arguments just below.
        etPhoneNum.setSaveEnabled(false);
        etPhoneNum.setText(mobile);

        SpannableString nickname = new SpannableString(getString(R.string.hint_register_nickname));
        // With dip set to true the hint is drawn at 14 dp, whatever size the field's text has. The
        // same size is used for the password hint below.
        AbsoluteSizeSpan style = new AbsoluteSizeSpan(14, true);
        nickname.setSpan(style, 0, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etNickname.setHint(nickname);

        SpannableString password = new SpannableString(getString(R.string.hint_login_password));
        style = new AbsoluteSizeSpan(14, true);
        password.setSpan(style, 0, password.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etRegisterPassword.setHint(password);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before the views are unbound so that a pending tick does not act on views that
        // are about to be cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setListener() {
        // throttleFirst lets the first click through and drops any others within 500 ms, so one
        // tap gives one confirm action.
        RxView.clicks(btnRegisterConfirm).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new SignupConfirmAction(SignupFragment.this), Logger::reportThrowable);

        RxView.clicks(tvIdentifyCode).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            // Checks run in this order: an empty number, then the RegexU format check, then the
            // request. Only a well-formed number reaches the activity.
            String mobile = etPhoneNum.getText().toString().trim();
            if (StringUtils.isEmpty(mobile)) {
                onTip(getString(R.string.please_enter_phone_num));
            } else if (!RegexU.isMobileNO(mobile)) {
                onTip(getString(R.string.phone_num_rong));
            } else {
                FragmentActivity activity = getActivity();
                // Outside UserEntryActivity the click does nothing, and the timer is not started.
                if (activity instanceof UserEntryActivity) {
                    EventTracker.reportButtonClick("user_sign_up_get_verify_code", "sign_up");
                    ((UserEntryActivity) activity).requestPhoneCode(mobile);
                    // The countdown starts only after the request has been handed to the activity.
                    countDownTimer.start();
                }
            }
        }, Logger::reportThrowable);

        RxView.clicks(tvEnglishName).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            englishMode = !englishMode;
            pickRandomNickname(!englishMode ? 2 : 1);
        }, Logger::reportThrowable);

        // All four fields share one watcher, so any edit re-runs the same input check.
        etPhoneNum.addTextChangedListener(textWatcher);
        etIdentifyCode.addTextChangedListener(textWatcher);
        etRegisterPassword.addTextChangedListener(textWatcher);
        etNickname.addTextChangedListener(textWatcher);

        etPhoneNum.setOnKeyListener(keyListener);
        etIdentifyCode.setOnKeyListener(keyListener);
        etRegisterPassword.setOnKeyListener(keyListener);
        etNickname.setOnKeyListener(keyListener);

        // Hands the trimmed phone text to the activity's showLoginPhone, so the number typed so
        // far carries over.
        RxView.clicks(tvRegister).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            FragmentActivity activity = getActivity();
            if (activity instanceof UserEntryActivity) {
                EventTracker.reportButtonClick("user_sign_up_phone_number", "login_phone");
                ((UserEntryActivity) activity).showLoginPhone(etPhoneNum.getText().toString().trim());
            }
        }, Logger::reportThrowable);
    }

    /**
     * Cancels the countdown and makes the code button usable again, with its resend text, a 13 sp
     * size and an accent colour. The tip is shown only while the view is still bound.
     */
    public void resetIdentifyCode(String hint) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (tvIdentifyCode != null) {
            tvIdentifyCode.setText("重新发送");
            tvIdentifyCode.setTextSize(13);
            tvIdentifyCode.setEnabled(true);
            tvIdentifyCode.setTextColor(Color.parseColor("#e4af0a"));

            onTip(hint);
        }
    }

    /**
     * Slides the phone section out to the left and the nickname section in from the right. Each
     * view is null-checked because unbinding clears them. The confirm button gets new text and
     * starts disabled for the new step.
     */
    public void showNicknameStep() {
        if (rlPhoneNum != null) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_left_out);
            rlPhoneNum.setAnimation(animation);
            rlPhoneNum.setVisibility(View.GONE);
        }

        if (rlNickname != null) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_right_in);
            rlNickname.setAnimation(animation);
            rlNickname.setVisibility(View.VISIBLE);
        }

        if (btnRegisterConfirm != null) {
            btnRegisterConfirm.setText("完成");
            btnRegisterConfirm.setEnabled(false);
        }
    }

    /**
     * Blocks further code requests until resetIdentifyCode enables the button again.
     */
    public void disableIdentifyCode() {
        if (tvIdentifyCode != null) {
            tvIdentifyCode.setEnabled(false);
        }
    }
}
