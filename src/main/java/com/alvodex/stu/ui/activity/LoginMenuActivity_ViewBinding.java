package com.alvodex.stu.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvodex.stu.R;

public class LoginMenuActivity_ViewBinding implements Unbinder {
  private LoginMenuActivity target;

  @UiThread
  public LoginMenuActivity_ViewBinding(LoginMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMenuActivity_ViewBinding(final LoginMenuActivity target, View source) {
    this.target = target;
    target.ivLoginMenuBackground = Utils.findRequiredViewAsType(source, R.id.iv_login_menu_background, "field 'ivLoginMenuBackground'", ImageView.class);
    target.llLoginMenuWxlogin = Utils.findRequiredViewAsType(source, R.id.ll_login_menu_wxlogin, "field 'llLoginMenuWxlogin'", LinearLayout.class);
    target.llLoginMenuXxtlogin = Utils.findRequiredViewAsType(source, R.id.ll_login_menu_xxtlogin, "field 'llLoginMenuXxtlogin'", LinearLayout.class);
    target.tvLoginMenuRegist = Utils.findRequiredViewAsType(source, R.id.tv_login_menu_regist, "field 'tvLoginMenuRegist'", TextView.class);
    target.tvLoginMenuLogin = Utils.findRequiredViewAsType(source, R.id.tv_login_menu_login, "field 'tvLoginMenuLogin'", TextView.class);
    target.llLoginMenuQqlogin = Utils.findRequiredViewAsType(source, R.id.ll_login_menu_qqlogin, "field 'llLoginMenuQqlogin'", LinearLayout.class);
    source.findViewById(R.id.ll_login_menu_wxlogin).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    source.findViewById(R.id.ll_login_menu_xxtlogin).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    source.findViewById(R.id.tv_login_menu_regist).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    source.findViewById(R.id.tv_login_menu_login).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    source.findViewById(R.id.ll_login_menu_qqlogin).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginMenuBackground = null;
    target.llLoginMenuWxlogin = null;
    target.llLoginMenuXxtlogin = null;
    target.tvLoginMenuRegist = null;
    target.tvLoginMenuLogin = null;
    target.llLoginMenuQqlogin = null;
  }
}
