/*
 * Binder that fills the fragment's view fields from the inflated layout, hooks each clickable row
 * to a listener object, and undoes both in unbind(). The constructor looks up every view as
 * required, so a missing id or wrong view type fails at bind time rather than later. Each
 * clickable view is also kept in a field of this binder so that unbind can detach its listener.
 * Each listener object is built with both this binder and the target.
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
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.textview.AdjustTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.callback.UnloginClickListener;
import app.ui.callback.UnloginClickListener22;
import app.ui.callback.UnloginClickListener3;
import app.ui.callback.PersonActivityUnloginButtonListener;
import app.ui.callback.PersonActivityUnloginViewListener;
import app.ui.callback.PersonActivityUnloginTapListener;
import app.ui.callback.PersonActivityUnloginItemListener;
import app.ui.callback.PersonUnloginClickListener;
import app.ui.callback.PersonUnloginClickListener2;
import app.ui.callback.UnloginClickListener2;

import www.linwg.org.lib.LCardView;

public class PersonActivityUnlogin_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there makes a second unbind throw.
   */
  public PersonActivityUnlogin target;

  /**
   * Clickable views are held here so that unbind() can remove their listeners.
   */
  public View rlChangeServerView;
  public View rlPersonInfoView;
  public View rlPersonAchievementView;
  /**
   * This is the binder's own reference, separate from the target's field of the same name.
   */
  public View rl_person_expression;
  public View cvAlexView;
  public View cvWxView;
  public View rlPersonSettingView;
  public View rlProtectEyesView;
  public View rlPersonCallView;
  public View rlPersonTutorView;

  /**
   * Must run on the UI thread. Each lookup's description string names the field or method in the
   * exception thrown when a view is absent or of the wrong type.
   */
  @UiThread
  public PersonActivityUnlogin_ViewBinding(PersonActivityUnlogin target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, cast into the target field when one exists,
    // stored in the binder field, then given its listener.
    View view;
    target.ivPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_person_avatar, "field 'ivPersonAvatar'", SimpleDraweeView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", AdjustTextView.class);
    target.tvPersonServername = Utils.findRequiredViewAsType(source, R.id.tv_person_servername, "field 'tvPersonServername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_server, "field 'rlChangeServer' and method 'onClick'");
    target.rlChangeServer = Utils.castView(view, R.id.rl_change_server, "field 'rlChangeServer'", RelativeLayout.class);
    rlChangeServerView = view;
    view.setOnClickListener(new PersonUnloginClickListener2(this, target));
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_person_info, "field 'rlPersonInfo' and method 'onClick'");
    target.rlPersonInfo = Utils.castView(view, R.id.rl_person_info, "field 'rlPersonInfo'", RelativeLayout.class);
    rlPersonInfoView = view;
    view.setOnClickListener(new UnloginClickListener22(this, target));
    target.ivAchievement = Utils.findRequiredViewAsType(source, R.id.iv_achievement, "field 'ivAchievement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_person_achievement, "field 'rlPersonAchievement' and method 'onClick'");
    target.rlPersonAchievement = Utils.castView(view, R.id.rl_person_achievement, "field 'rlPersonAchievement'", RelativeLayout.class);
    rlPersonAchievementView = view;
    view.setOnClickListener(new UnloginClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.rl_person_expression, "field 'rl_person_expression' and method 'onClick'");
    target.rl_person_expression = Utils.castView(view, R.id.rl_person_expression, "field 'rl_person_expression'", RelativeLayout.class);
    rl_person_expression = view;
    view.setOnClickListener(new PersonActivityUnloginButtonListener(this, target));
    target.tvProtectModel = Utils.findRequiredViewAsType(source, R.id.tv_protect_model, "field 'tvProtectModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cvAlex, "field 'cvAlex' and method 'onClick'");
    target.cvAlex = Utils.castView(view, R.id.cvAlex, "field 'cvAlex'", LCardView.class);
    cvAlexView = view;
    view.setOnClickListener(new PersonActivityUnloginViewListener(this, target));
    view = Utils.findRequiredView(source, R.id.cvWxKefu, "field 'cvWx' and method 'onClick'");
    target.cvWx = Utils.castView(view, R.id.cvWxKefu, "field 'cvWx'", LCardView.class);
    cvWxView = view;
    view.setOnClickListener(new PersonActivityUnloginTapListener(this, target));
    target.tvMemberDate = Utils.findRequiredViewAsType(source, R.id.tvMemberDate, "field 'tvMemberDate'", TextView.class);
    target.tvExpressionNum = Utils.findRequiredViewAsType(source, R.id.tvExpressionNum, "field 'tvExpressionNum'", TextView.class);
    target.ivVipBg = Utils.findRequiredViewAsType(source, R.id.ivVipBg, "field 'ivVipBg'", ImageView.class);
    target.ib_header_back = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ib_header_back'", ImageButton.class);
    target.tv_header_title = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
    // The settings, eye-protection, call and tutor rows have no target field. Only the binder
    // keeps them, and only so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.rl_person_setting, "method 'onClick'");
    rlPersonSettingView = view;
    view.setOnClickListener(new PersonActivityUnloginItemListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_protect_eyes, "method 'onClick'");
    rlProtectEyesView = view;
    view.setOnClickListener(new PersonUnloginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_person_call, "method 'onClick'");
    rlPersonCallView = view;
    view.setOnClickListener(new UnloginClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.rl_person_tutor, "method 'onClick'");
    rlPersonTutorView = view;
    view.setOnClickListener(new UnloginClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so the field can be cleared first. A second call finds null and
    // throws IllegalStateException.
    PersonActivityUnlogin target1 = this.target;
    if (target1 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor, so the fragment holds no views after unbind.
    target1.ivPersonAvatar = null;
    target1.tvPersonName = null;
    target1.tvPersonServername = null;
    target1.rlChangeServer = null;
    target1.tvVersion = null;
    target1.rlPersonInfo = null;
    target1.ivAchievement = null;
    target1.rlPersonAchievement = null;
    target1.rl_person_expression = null;
    target1.tvProtectModel = null;
    target1.cvAlex = null;
    target1.cvWx = null;
    target1.tvMemberDate = null;
    target1.tvExpressionNum = null;
    target1.ivVipBg = null;
    target1.ib_header_back = null;
    target1.tv_header_title = null;

    // Listeners are detached before the references are dropped. After that, the views no longer
    // lead through those listener objects back to this binder and the fragment.
    rlChangeServerView.setOnClickListener(null);
    rlChangeServerView = null;
    rlPersonInfoView.setOnClickListener(null);
    rlPersonInfoView = null;
    rlPersonAchievementView.setOnClickListener(null);
    rlPersonAchievementView = null;
    rl_person_expression.setOnClickListener(null);
    rl_person_expression = null;
    cvAlexView.setOnClickListener(null);
    cvAlexView = null;
    cvWxView.setOnClickListener(null);
    cvWxView = null;
    rlPersonSettingView.setOnClickListener(null);
    rlPersonSettingView = null;
    rlProtectEyesView.setOnClickListener(null);
    rlProtectEyesView = null;
    rlPersonCallView.setOnClickListener(null);
    rlPersonCallView = null;
    rlPersonTutorView.setOnClickListener(null);
    rlPersonTutorView = null;
  }
}
