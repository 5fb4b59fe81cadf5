/*
 * Screen for changing the password, with old, new and confirm fields. initView replaces each
 * field's hint with a resized spanned copy of its string resource. setListener passes this
 * activity to a submit listener on the finish row and to a back listener. An injected
 * PasswordCallback reports through two TextFieldView methods: showFieldHint shows a tip and closes
 * the screen, while showFieldValue shows a tip dialog and leaves the screen open.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.ui.callback.ChangePasswordClickListener;
import app.ui.callback.ChangePasswordFinishListener;
import app.presenter.PasswordCallback;
import app.di.component.AppComponent;
import app.di.component.ChangePasswordComponentImpl;
import app.di.StorageModule;
import app.ui.contract.TextFieldView;

import javax.inject.Inject;

/**
 * - 修改密码界面，提供输入密码框与完成按钮
 */

public class ChangePasswordActivity extends BaseActivity implements TextFieldView {

    @BindView(R.id.iv_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.iv_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    /**
     * Bound, but never shown or given a listener in this class; the submit action sits on rlFinish
     * instead.
     */
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.et_old_password)
    public EditText etOldPassword;
    @BindView(R.id.rl_old_password)
    public RelativeLayout rlOldPassword;
    @BindView(R.id.et_new_password)
    public EditText etNewPassword;
    @BindView(R.id.change_password_new_password)
    public RelativeLayout changePasswordNewPassword;
    @BindView(R.id.et_confirm_password)
    public EditText etConfirmPassword;
    @BindView(R.id.change_password_confirm_new_password)
    public RelativeLayout changePasswordConfirmNewPassword;
    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;
    @BindView(R.id.iv_line)
    public ImageView ivLine;

    /**
     * Filled by inject in handleResult through ChangePasswordComponentImpl; null before that call.
     */
    @Inject
    public PasswordCallback presenter;

    @Override
    public void handleResult(AppComponent appComponent) {
        // StorageModule receives this activity, and the component built from it writes the
        // presenter field.
        ChangePasswordComponentImpl.builder()
                .dependencies(appComponent)
                .module(new StorageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getArgs(Bundle bundle) {
    }


    @Override
    public int setView() {
        return R.layout.aty_change_password;
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText(getString(R.string.modify_pwd));
        SpannableString oldInputHint = new SpannableString(getString(R.string.old_password));//定义hint的值
        AbsoluteSizeSpan oldInputSize = new AbsoluteSizeSpan(14,true);//设置字体大小 true表示单位是sp
        // The span runs from index 0 to the hint's full length, so the whole hint is resized.
        // Typed text keeps the field's own size because the span lives only on this hint string.
        oldInputHint.setSpan(oldInputSize, 0, oldInputHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etOldPassword.setHint(oldInputHint);
        SpannableString newInputHint = new SpannableString(getString(R.string.hint_login_password));//定义hint的值
        AbsoluteSizeSpan newInputSize = new AbsoluteSizeSpan(14,true);//设置字体大小 true表示单位是sp
        newInputHint.setSpan(newInputSize, 0, newInputHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same three steps as the old-password hint, applied to the new-password field with its
        // own resource.
        etNewPassword.setHint(newInputHint);
        SpannableString confirmInputHint = new SpannableString(getString(R.string.confirm_password));//定义hint的值
        AbsoluteSizeSpan confirmInputSize = new AbsoluteSizeSpan(14,true);//设置字体大小 true表示单位是sp
        confirmInputHint.setSpan(confirmInputSize, 0, confirmInputHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same again for the confirm field. Each field gets its own span object rather than one
        // shared instance.
        etConfirmPassword.setHint(confirmInputHint);

    }

    @Override
    public void setListener() {
        rlFinish.setOnClickListener(new ChangePasswordClickListener(this));
        ibHeaderBack.setOnClickListener(new ChangePasswordFinishListener(this));
    }

    @Override
    public void showFieldHint(String text) {
        // When isActivityAlive reports false, the result is dropped: no tip is shown and finish is
        // not called.
        if (!isActivityAlive()) {
            return;
        }

        onTip(text);
        // This path always closes the screen once the tip is shown.
        finish();
    }

    @Override
    public void showFieldValue(String text) {
        // Same liveness guard as showFieldHint, checked before any dialog is created.
        if (!isActivityAlive()) {
            return;
        }

        // Unlike showFieldHint, this leaves the screen open and shows the text in a dialog titled
        // with the tip string.
        showSimpleDialog(getString(R.string.tip), text);
    }
}
