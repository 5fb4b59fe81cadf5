package com.alvodex.stu.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvodex.stu.R;
import com.alvodex.stu.views.imageview.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;
    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", CircleImageView.class);
    target.ivLoginLogoDef = Utils.findRequiredViewAsType(source, R.id.iv_login_logo_def, "field 'ivLoginLogoDef'", ImageView.class);
    target.evRegisterUsername = Utils.findRequiredViewAsType(source, R.id.et_register_username, "field 'evRegisterUsername'", EditText.class);
    target.evRegisterNickname = Utils.findRequiredViewAsType(source, R.id.et_register_nickname, "field 'evRegisterNickname'", EditText.class);
    target.evRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'evRegisterPassword'", EditText.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register_confirm, "field 'btnRegister'", Button.class);
    target.ivLoginBackground = Utils.findRequiredViewAsType(source, R.id.iv_login_background, "field 'ivLoginBackground'", SimpleDraweeView.class);
    target.ibRegistBack = Utils.findRequiredViewAsType(source, R.id.ib_regist_back, "field 'ibRegistBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginLogo = null;
    target.ivLoginLogoDef = null;
    target.evRegisterUsername = null;
    target.evRegisterNickname = null;
    target.evRegisterPassword = null;
    target.btnRegister = null;
    target.ivLoginBackground = null;
    target.ibRegistBack = null;
  }
}
