package app.ui.listener;

import android.view.View;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.fragment.LoginPhoneFragment;

/**
 * The username's clear icon shows only while the field has focus and text.
 */
public class LoginPhoneFocusListener implements View.OnFocusChangeListener {

    public final LoginPhoneFragment fragment;

    public LoginPhoneFocusListener(LoginPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (fragment.ivClearUsername == null) return;
        boolean show = hasFocus && StringUtils.isNotEmpty(fragment.etLoginUsername.getText());
        fragment.ivClearUsername.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
