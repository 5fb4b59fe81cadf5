package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.fragment.LoginPhoneFragment;

/**
 * 用户名输入监听: 清除按钮随内容显示, 两栏都有内容时登录可用
 */
public class LoginPhoneUsernameWatcher implements TextWatcher {
    public final LoginPhoneFragment fragment;

    public LoginPhoneUsernameWatcher(LoginPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (fragment.ivClearUsername == null || fragment.btnLogin == null) return;
        fragment.ivClearUsername.setVisibility(StringUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
        fragment.btnLogin.setEnabled(LoginPhoneFragment.isInputFilledOf(fragment));
    }
}
