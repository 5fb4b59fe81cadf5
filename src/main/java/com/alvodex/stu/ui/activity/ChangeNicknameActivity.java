/*
 * Screen for editing the current student's nickname. It pre-fills an edit field from the stored
 * profile and shows a finish button in the header. Save and back clicks go to separate listener
 * objects, each given this activity. A presenter injected through a per-screen component reports
 * back through showMessage, which shows the text as a tip and then closes the screen.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.dialog.LoadingDialog;

import app.ui.callback.NicknameCancelListener;
import app.ui.callback.NicknameSaveListener;
import app.ui.contract.MessageView;
import app.presenter.AnswerCallback;
import app.util.StudentInfoHelper;
import app.di.component.AppComponent;
import app.di.component.ChangeNicknameComponent;
import app.model.UserProfile;
import app.di.DataModule3;

import javax.inject.Inject;

public class ChangeNicknameActivity extends BaseActivity implements MessageView {

    @BindView(R.id.iv_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.iv_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.et_new_nickname)
    public EditText etNewNickname;
    /**
     * Written by inject in handleResult; null until that call has run.
     */
    @Inject
    public AnswerCallback presenter;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;

    /**
     * Snapshot taken in initView. It is null before then, or when no current student is stored,
     * and in that case the nickname field starts empty.
     */
    public UserProfile userInfo;

    @Override
    public void handleResult(AppComponent component) {
        // The module is built with this activity as its argument, and the finished component fills
        // the presenter field above.
        ChangeNicknameComponent.builder()
                .setDependency(component)
                .setModule(new DataModule3(this))
                .build()
                .inject(this);
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void showMessage(String message) {
        // Every message ends the screen, because the tip is shown and then finish runs whatever
        // the text says.
        onTip(message);
        finish();
    }

    @Override
    public int setView() {
        return R.layout.aty_change_nickname;
    }

    @Override
    public void initView() {
        // loadingDialog is an inherited field and is created afresh on each initView call.
        loadingDialog = new LoadingDialog(context);
        tvHeaderTitle.setText(getString(R.string.modify_nickname));
        userInfo = StudentInfoHelper.getCurrentStudent();
        if (userInfo != null) {
            String nickname = userInfo.getNickname();
            etNewNickname.setText(nickname);
        }
        btnHeaderRight.setVisibility(View.VISIBLE);
        btnHeaderRight.setText(getString(R.string.finish));
    }

    @Override
    public void setListener() {
        btnHeaderRight.setOnClickListener(new NicknameSaveListener(this));
        ibHeaderBack.setOnClickListener(new NicknameCancelListener(this));
    }

    /**
     * Static accessor for code outside the class; it returns null under the same conditions as the
     * field.
     */
    public static UserProfile getUserInfo(ChangeNicknameActivity activity) {
        return activity.userInfo;
    }
}
