package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.R;

/**
 * Binds each view by id and routes all five clickable views to onViewClicked, which tells them
 * apart by view id.
 */
public class LoginMenuActivity$$ViewBinder<T extends LoginMenuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout. The quoted string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.iv_login_menu_background, "field 'ivLoginMenuBackground'");
    target.ivLoginMenuBackground = finder.castView(view, R.id.iv_login_menu_background, "field 'ivLoginMenuBackground'");
    view = finder.findRequiredView(source, R.id.ll_login_menu_wxlogin, "field 'llLoginMenuWxlogin' and method 'onViewClicked'");
    target.llLoginMenuWxlogin = finder.castView(view, R.id.ll_login_menu_wxlogin, "field 'llLoginMenuWxlogin'");
    // Each listener is a DebouncingOnClickListener, so onViewClicked sees at most one of several
    // near-simultaneous clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_login_menu_xxtlogin, "field 'llLoginMenuXxtlogin' and method 'onViewClicked'");
    target.llLoginMenuXxtlogin = finder.castView(view, R.id.ll_login_menu_xxtlogin, "field 'llLoginMenuXxtlogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_menu_regist, "field 'tvLoginMenuRegist' and method 'onViewClicked'");
    target.tvLoginMenuRegist = finder.castView(view, R.id.tv_login_menu_regist, "field 'tvLoginMenuRegist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_menu_login, "field 'tvLoginMenuLogin' and method 'onViewClicked'");
    target.tvLoginMenuLogin = finder.castView(view, R.id.tv_login_menu_login, "field 'tvLoginMenuLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_login_menu_qqlogin, "field 'llLoginMenuQqlogin' and method 'onViewClicked'");
    target.llLoginMenuQqlogin = finder.castView(view, R.id.ll_login_menu_qqlogin, "field 'llLoginMenuQqlogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivLoginMenuBackground = null;
    target.llLoginMenuWxlogin = null;
    target.llLoginMenuXxtlogin = null;
    target.tvLoginMenuRegist = null;
    target.tvLoginMenuLogin = null;
    target.llLoginMenuQqlogin = null;
  }
}
