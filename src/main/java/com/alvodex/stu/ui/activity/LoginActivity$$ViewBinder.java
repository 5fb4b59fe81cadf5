package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_login_logo, "field 'ivLoginLogo'");
        target.ivLoginLogo = finder.castView(view, R.id.iv_login_logo, "field 'ivLoginLogo'");
        view = finder.findRequiredView(source, R.id.ev_login_no, "field 'evLoginNo'");
        target.evLoginNo = finder.castView(view, R.id.ev_login_no, "field 'evLoginNo'");
        view = finder.findRequiredView(source, R.id.iv_clear_username, "field 'ivClearUsername'");
        target.ivClearUsername = finder.castView(view, R.id.iv_clear_username, "field 'ivClearUsername'");
        view = finder.findRequiredView(source, R.id.iv_login_more, "field 'ivLoginMore'");
        target.ivLoginMore = finder.castView(view, R.id.iv_login_more, "field 'ivLoginMore'");
        view = finder.findRequiredView(source, R.id.rl_login_more, "field 'rlLoginMore'");
        target.rlLoginMore = finder.castView(view, R.id.rl_login_more, "field 'rlLoginMore'");
        view = finder.findRequiredView(source, R.id.ll_d, "field 'llD'");
        target.llD = finder.castView(view, R.id.ll_d, "field 'llD'");
        view = finder.findRequiredView(source, R.id.lv_login_more, "field 'lvLoginMore'");
        target.lvLoginMore = finder.castView(view, R.id.lv_login_more, "field 'lvLoginMore'");
        view = finder.findRequiredView(source, R.id.ll_login_more, "field 'llLoginMore'");
        target.llLoginMore = finder.castView(view, R.id.ll_login_more, "field 'llLoginMore'");
        view = finder.findRequiredView(source, R.id.ev_login_pw, "field 'evLoginPw'");
        target.evLoginPw = finder.castView(view, R.id.ev_login_pw, "field 'evLoginPw'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view = finder.findRequiredView(source, R.id.tv_forget_pw, "field 'tvForgetPw'");
        target.tvForgetPw = finder.castView(view, R.id.tv_forget_pw, "field 'tvForgetPw'");
        view = finder.findRequiredView(source, R.id.iv_clear_password, "field 'ivClearPassword'");
        target.ivClearPassword = finder.castView(view, R.id.iv_clear_password, "field 'ivClearPassword'");
        view = finder.findRequiredView(source, R.id.rl_whole, "field 'rlWhole'");
        target.rlWhole = finder.castView(view, R.id.rl_whole, "field 'rlWhole'");
        view = finder.findRequiredView(source, R.id.iv_login_background, "field 'ivLoginBackground'");
        target.ivLoginBackground = finder.castView(view, R.id.iv_login_background, "field 'ivLoginBackground'");
        view = finder.findRequiredView(source, R.id.ib_login_back, "field 'ibLoginBack'");
        target.ibLoginBack = finder.castView(view, R.id.ib_login_back, "field 'ibLoginBack'");
    }

    @Override public void unbind(T target) {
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
