package com.alvodex.stu.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;
    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
    target.evLoginNo = Utils.findRequiredViewAsType(source, R.id.ev_login_no, "field 'evLoginNo'", EditText.class);
    target.ivClearUsername = Utils.findRequiredViewAsType(source, R.id.iv_clear_username, "field 'ivClearUsername'", ImageView.class);
    target.ivLoginMore = Utils.findRequiredViewAsType(source, R.id.iv_login_more, "field 'ivLoginMore'", ImageView.class);
    target.rlLoginMore = Utils.findRequiredViewAsType(source, R.id.rl_login_more, "field 'rlLoginMore'", RelativeLayout.class);
    target.llD = Utils.findRequiredViewAsType(source, R.id.ll_d, "field 'llD'", LinearLayout.class);
    target.lvLoginMore = Utils.findRequiredViewAsType(source, R.id.lv_login_more, "field 'lvLoginMore'", ListView.class);
    target.llLoginMore = Utils.findRequiredViewAsType(source, R.id.ll_login_more, "field 'llLoginMore'", LinearLayout.class);
    target.evLoginPw = Utils.findRequiredViewAsType(source, R.id.ev_login_pw, "field 'evLoginPw'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvForgetPw = Utils.findRequiredViewAsType(source, R.id.tv_forget_pw, "field 'tvForgetPw'", TextView.class);
    target.ivClearPassword = Utils.findRequiredViewAsType(source, R.id.iv_clear_password, "field 'ivClearPassword'", ImageView.class);
    target.rlWhole = Utils.findRequiredViewAsType(source, R.id.rl_whole, "field 'rlWhole'", RelativeLayout.class);
    target.ivLoginBackground = Utils.findRequiredViewAsType(source, R.id.iv_login_background, "field 'ivLoginBackground'", SimpleDraweeView.class);
    target.ibLoginBack = Utils.findRequiredViewAsType(source, R.id.ib_login_back, "field 'ibLoginBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginLogo = null;
    target.evLoginNo = null;
    target.ivClearUsername = null;
    target.ivLoginMore = null;
    target.rlLoginMore = null;
    target.llD = null;
    target.lvLoginMore = null;
    target.llLoginMore = null;
    target.evLoginPw = null;
    target.btnLogin = null;
    target.tvForgetPw = null;
    target.ivClearPassword = null;
    target.rlWhole = null;
    target.ivLoginBackground = null;
    target.ibLoginBack = null;
  }
}
