/*
 * Runs the sign-up screen: it reads which of three background images to show from the launching
 * intent, collects username, nickname and password, and lets the user set an avatar by picking or
 * taking a photo that is then cropped. getArgs must run before initView, because loadBackground
 * reads loginMenuImage. The click handlers set in setListener and the shared text watcher are
 * helper objects that each receive this activity. The presenter reports back through
 * onRegisterFailed or onRegisterSuccess; success returns the entered credentials to the caller.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;

import com.alvodex.stu.R;
import app.di.component.AppComponent;
import app.log.CrashReporter;
import com.alvodex.stu.ui.commons.BaseOssActivity;
import com.alvodex.stu.ui.presenter.RegisterPresenter;
import com.alvodex.stu.ui.view.RegisterView;
import com.alvodex.stu.utils.tools.ImageFileWriter;
import com.alvodex.stu.utils.tools.ImageRequestUtils;
import com.alvodex.stu.utils.tools.PathUtils2;
import com.alvodex.stu.views.dialog.ConfirmDialog;
import com.alvodex.stu.views.imageview.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

/**
 * 注册
 */
public class RegisterActivity extends BaseOssActivity implements RegisterView{

    @Inject
    RegisterPresenter presenter;

    /**
     * 头像
     */
    @BindView(R.id.iv_login_logo)
    CircleImageView ivLoginLogo;

    @BindView(R.id.iv_login_logo_def)
    ImageView ivLoginLogoDef;

    /**
     * 用户名
     */
    @BindView(R.id.et_register_username)
    EditText evRegisterUsername;

    /**
     * 昵称
     */
    @BindView(R.id.et_register_nickname)
    EditText evRegisterNickname;

    /**
     * 密码
     */
    @BindView(R.id.et_register_password)
    EditText evRegisterPassword;

    /**
     * 注册按钮
     */
    @BindView(R.id.btn_register_confirm)
    Button btnRegister;

    /**
     * 背景图
     */
    @BindView(R.id.iv_login_background)
    SimpleDraweeView ivLoginBackground;

     /**
     * 后退按钮
     */
    @BindView(R.id.ib_regist_back)
    ImageButton ibRegistBack;


    String username;
    String nickname;
    String password;

    /**
     * Set to true only once a cropped avatar has been shown in onActivityResult; otherwise it
     * stays false.
     */
    boolean logoChanged = false;
    ConfirmDialog dialog;
    /**
     * 1 selects login_menu_2 and 2 selects login_menu_3; any other value, including 0, selects
     * login_menu_1.
     */
    int loginMenuImage;

    @Override
    public void injectComponent(AppComponent component) {
    }

    @Override
    public void getArgs(Bundle args) {
        // The launching intent must carry extras; if the key is absent, getInt returns 0, which
        // selects the default background.
        loginMenuImage = getIntent().getExtras().getInt("LOGIN_MENU_IMAGE");
    }

    @Override
    public int setView() {
        return R.layout.aty_register;
    }

    @Override
    public void initView() {
        setupWindow( true,false);
        // The dialog is built here so it exists before any click listener can show it.
        dialog = new ConfirmDialog(this, dialogClickListener);
        dialog.setOnDismissListener(new DialogDismissListener(this));
        //将之前的屏幕镜像，放到自身的背景处
        loadBackground();
        // All three fields share one watcher, so an edit to any of them triggers the same
        // handling.
        evRegisterUsername.addTextChangedListener(inputWatcher);
        evRegisterNickname.addTextChangedListener(inputWatcher);
        evRegisterPassword.addTextChangedListener(inputWatcher);
    }

    private void loadBackground() {
        if (1 == loginMenuImage){
            ivLoginBackground.setImageURI(ImageRequestUtils.getResUri(R.drawable.login_menu_2));
        }else if (2 == loginMenuImage){
            ivLoginBackground.setImageURI(ImageRequestUtils.getResUri(R.drawable.login_menu_3));
        }else {
            ivLoginBackground.setImageURI(ImageRequestUtils.getResUri(R.drawable.login_menu_1));
        }

    }

    @Override
    public void setListener() {
        btnRegister.setOnClickListener(new RegisterClickListener(this));
        ivLoginLogo.setOnClickListener(new LogoClickListener(this));
        ivLoginLogoDef.setOnClickListener(new DefaultLogoClickListener(this));
        ibRegistBack.setOnClickListener(new BackButtonClickListener(this));
    }


    /**
     * Field initializers run when the object is constructed, before initView, so these listeners
     * are never null when they are attached.
     */
    TextWatcher inputWatcher = new RegisterInputWatcher(this);
    View.OnClickListener dialogClickListener = new DialogClickListener(this);

    @Override
    public void onRegisterFailed(String msg) {
        // Makes the button clickable again so the user can retry after the failure message is
        // shown.
        btnRegister.setClickable(true);
        onTip(msg);
    }

    @Override
    public void onRegisterSuccess(String msg) {
        // Hands the entered username and password back to the caller with RESULT_OK, then closes
        // the screen.
        Intent intent = new Intent();
        intent.putExtra("username", username);
        intent.putExtra("password", password);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On cancel, data is never read.
        if (Activity.RESULT_CANCELED == resultCode){
            return;
        }
        switch (requestCode){
            // picked from gallery
            case 0:
                // For a gallery pick, the chosen image is copied into the photo path, and the crop
                // then reads from that file.
                Uri uri = data.getData();
                if (uri != null){
                    try {
                        ImageFileWriter.write(activity.getContentResolver().openInputStream(uri));
                        cropPhoto(Uri.fromFile(new File(PathUtils2.getPhotoPath())));
                    } catch (IOException e) {
                        // If the copy fails, the exception is reported and no crop is started.
                        CrashReporter.reportException(e);
                    }
                }
                break;
            // taken with the camera
            case 1:
                // The camera result is cropped straight from the photo path without a copy step.
                cropPhoto(Uri.fromFile(new File(PathUtils2.getPhotoPath())));
                break;
            // cropped avatar ready
            case 4:
                ivLoginLogoDef.setVisibility(View.GONE);
                ivLoginLogo.setVisibility(View.VISIBLE);
                // The avatar is always saved to the same path, so Picasso's cached copy is cleared
                // first; otherwise an earlier avatar could be shown again.
                Picasso.with(context).invalidate(new File(PathUtils2.getAvatarPath()));
                // The avatar is loaded from that file path and scaled to 192 by 192 pixels.
                Picasso.with(context).load("file://" + PathUtils2.getAvatarPath()).resize(192, 192).into(ivLoginLogo);
                logoChanged = true;
                break;

            default:break;
        }

    }
}
