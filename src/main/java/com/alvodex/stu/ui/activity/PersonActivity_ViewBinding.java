/*
 * Binds PersonActivity's widget fields to views found under a given root view and sends clicks on
 * six container views to the activity's single onClick method. The constructor looks up each view
 * by resource id and stores it on the target. It also keeps the six clickable views in its own
 * fields so their listeners can be removed later. unbind undoes this exactly once: it nulls the
 * target's fields, detaches every listener and drops the views, and a second call throws.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.textview.AdjustTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and a null value is how a repeated
   * unbind is detected.
   */
  public PersonActivity target;

  /**
   * Each of the six view fields holds a clickable view whose listener unbind must detach.
   * rlPersonSetting, rlProtectEyes and rlPersonCall have no field on the target, so these fields
   * are the only references kept to them.
   */
  public View viewChangeServer;

  public View viewPersonInfo;

  public View viewPersonAchievement;

  public View viewPersonSetting;

  public View viewProtectEyes;

  public View viewPersonCall;

  /**
   * Must run on the UI thread. Each lookup searches source, and a missing or wrongly typed view
   * raises an error that names the quoted field or method description.
   */
  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    target.ivPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_person_avatar, "field 'ivPersonAvatar'", SimpleDraweeView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", AdjustTextView.class);
    target.tvPersonServername = Utils.findRequiredViewAsType(source, R.id.tv_person_servername, "field 'tvPersonServername'", TextView.class);
    // The view is looked up once and used twice: castView checks it is a RelativeLayout for the
    // field, and the same object then receives the click listener.
    view = Utils.findRequiredView(source, R.id.rl_change_server, "field 'rlChangeServer' and method 'onClick'");
    target.rlChangeServer = Utils.castView(view, R.id.rl_change_server, "field 'rlChangeServer'", RelativeLayout.class);
    viewChangeServer = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a rapid double tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_person_info, "field 'rlPersonInfo' and method 'onClick'");
    target.rlPersonInfo = Utils.castView(view, R.id.rl_person_info, "field 'rlPersonInfo'", RelativeLayout.class);
    viewPersonInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAchievement = Utils.findRequiredViewAsType(source, R.id.iv_achievement, "field 'ivAchievement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_person_achievement, "field 'rlPersonAchievement' and method 'onClick'");
    target.rlPersonAchievement = Utils.castView(view, R.id.rl_person_achievement, "field 'rlPersonAchievement'", RelativeLayout.class);
    viewPersonAchievement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProtectModel = Utils.findRequiredViewAsType(source, R.id.tv_protect_model, "field 'tvProtectModel'", TextView.class);
    target.tvExpressionNum = Utils.findRequiredViewAsType(source, R.id.tvExpressionNum, "field 'tvExpressionNum'", TextView.class);
    target.ivVipBg = Utils.findRequiredViewAsType(source, R.id.ivVipBg, "field 'ivVipBg'", ImageView.class);
    target.ib_header_back = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ib_header_back'", ImageButton.class);
    target.tv_header_title = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
    // This view is bound only for its click, with no field on the target. The three views bound
    // this way use a plain View.OnClickListener, so their clicks are not debounced.
    view = Utils.findRequiredView(source, R.id.rl_person_setting, "method 'onClick'");
    viewPersonSetting = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_protect_eyes, "method 'onClick'");
    viewProtectEyes = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_call, "method 'onClick'");
    viewPersonCall = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, because the field and listener clearing happens
   * only here.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so any later unbind call fails at the check above even if this
    // one stops partway.
    this.target = null;

    target.ivPersonAvatar = null;
    target.tvPersonName = null;
    target.tvPersonServername = null;
    target.rlChangeServer = null;
    target.tvVersion = null;
    target.rlPersonInfo = null;
    target.ivAchievement = null;
    target.rlPersonAchievement = null;
    target.tvProtectModel = null;
    target.tvExpressionNum = null;
    target.ivVipBg = null;
    target.ib_header_back = null;
    target.tv_header_title = null;

    // Removing each listener drops the anonymous listener's reference to the activity. The stored
    // view is then forgotten as well.
    viewChangeServer.setOnClickListener(null);
    viewChangeServer = null;
    viewPersonInfo.setOnClickListener(null);
    viewPersonInfo = null;
    viewPersonAchievement.setOnClickListener(null);
    viewPersonAchievement = null;
    viewPersonSetting.setOnClickListener(null);
    viewPersonSetting = null;
    viewProtectEyes.setOnClickListener(null);
    viewProtectEyes = null;
    viewPersonCall.setOnClickListener(null);
    viewPersonCall = null;
  }
}
