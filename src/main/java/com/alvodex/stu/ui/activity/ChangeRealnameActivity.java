/*
 * Screen for editing the current student's real name. The field is pre-filled from the stored
 * profile, and the header gets a visible finish button. Submit and cancel clicks go to listener
 * objects, each given this activity. An injected SchoolContract reports back through showHint,
 * which shows the text as a tip and closes the screen.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.dialog.LoadingDialog;

import app.ui.callback.ChangeRealnameSubmitListener;
import app.ui.callback.ChangeRealnameCancelListener;
import app.ui.contract.AlertView;
import app.presenter.SchoolContract;
import app.util.StudentInfoHelper;
import app.di.component.AppComponent;
import app.di.component.ChangeRealnameComponentImpl;
import app.model.UserProfile;
import app.di.DataModule4;

import javax.inject.Inject;

public class ChangeRealnameActivity extends BaseActivity implements AlertView {
    @BindView(R.id.iv_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.iv_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.et_new_realname)
    public EditText etNewRealname;
    @BindView(R.id.rl_new_realname)
    public RelativeLayout rlNewRealname;

    /**
     * Written by inject in handleResult via ChangeRealnameComponentImpl; null until then.
     */
    @Inject
    public SchoolContract presenter;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;

    /**
     * Set in initView from the stored current student, and null when none is stored.
     */
    public UserProfile userInfo;


    @Override
    public void handleResult(AppComponent component) {
        // DataModule4 is built with this activity as its argument, and the component then fills
        // the presenter field.
        ChangeRealnameComponentImpl.builder()
                .dependencies(component)
                .module(new DataModule4(this))
                .build()
                .inject(this);
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void showHint(String hint) {
        // Any hint closes the screen, because finish follows the tip unconditionally.
        onTip(hint);
        finish();
    }

    @Override
    public int setView() {
        return R.layout.aty_change_realname;
    }

    @Override
    public void initView() {
        // loadingDialog is inherited and is recreated on every initView call.
        loadingDialog = new LoadingDialog(context);
        tvHeaderTitle.setText(getString(R.string.modify_realname));
        userInfo = StudentInfoHelper.getCurrentStudent();
        // With no stored student, the field is left empty.
        if (userInfo != null){
            String realname = userInfo.getRealname();
            etNewRealname.setText(realname);
        }
        // The submit listener set in setListener is attached to this button, so it is made visible
        // and relabelled here.
        btnHeaderRight.setVisibility(View.VISIBLE);
        btnHeaderRight.setText(getString(R.string.finish));
    }

    @Override
    public void setListener() {
        btnHeaderRight.setOnClickListener(new ChangeRealnameSubmitListener(this));
        ibHeaderBack.setOnClickListener(new ChangeRealnameCancelListener(this));
    }


}
