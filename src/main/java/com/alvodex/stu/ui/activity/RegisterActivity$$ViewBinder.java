package com.alvodex.stu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_login_logo, "field 'ivLoginLogo'");
    target.ivLoginLogo = finder.castView(view, R.id.iv_login_logo, "field 'ivLoginLogo'");
    view = finder.findRequiredView(source, R.id.iv_login_logo_def, "field 'ivLoginLogoDef'");
    target.ivLoginLogoDef = finder.castView(view, R.id.iv_login_logo_def, "field 'ivLoginLogoDef'");
    view = finder.findRequiredView(source, R.id.et_register_username, "field 'evRegisterUsername'");
    target.evRegisterUsername = finder.castView(view, R.id.et_register_username, "field 'evRegisterUsername'");
    view = finder.findRequiredView(source, R.id.et_register_nickname, "field 'evRegisterNickname'");
    target.evRegisterNickname = finder.castView(view, R.id.et_register_nickname, "field 'evRegisterNickname'");
    view = finder.findRequiredView(source, R.id.et_register_password, "field 'evRegisterPassword'");
    target.evRegisterPassword = finder.castView(view, R.id.et_register_password, "field 'evRegisterPassword'");
    view = finder.findRequiredView(source, R.id.btn_register_confirm, "field 'btnRegister'");
    target.btnRegister = finder.castView(view, R.id.btn_register_confirm, "field 'btnRegister'");
    view = finder.findRequiredView(source, R.id.iv_login_background, "field 'ivLoginBackground'");
    target.ivLoginBackground = finder.castView(view, R.id.iv_login_background, "field 'ivLoginBackground'");
    view = finder.findRequiredView(source, R.id.ib_regist_back, "field 'ibRegistBack'");
    target.ibRegistBack = finder.castView(view, R.id.ib_regist_back, "field 'ibRegistBack'");
  }

  @Override public void unbind(T target) {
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
