/*
 * Butter Knife binding for PersonInfoActivity: the constructor looks up each required view under a
 * root view, stores it into the activity's fields and attaches one listener object per clickable
 * view, each built with this binding and the activity. The eight clickable views are also kept in
 * fields of the binding itself, so that unbind can detach their listeners later. unbind reverses
 * the work once: it drops the activity reference, nulls every bound activity field and clears the
 * listeners. The constructor must run on the UI thread after the activity's layout is in place,
 * and unbind may run at most once.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.callback.PersonInfoActionListener;
import app.ui.callback.PersonInfoOptionListener;
import app.ui.callback.AvatarRowClickListener;
import app.ui.callback.PersonInfoDebounceListener;
import app.ui.callback.PersonInfoClickListener;
import app.ui.callback.PersonInfoClickListener2;
import app.ui.callback.PersonInfoTapClickListener;
import app.ui.callback.PersonInfoDebouncingClickListener;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public PersonInfoActivity target;

  /**
   * Clickable views are held here only so that unbind can remove their listeners. The cancel view
   * has no activity field at all, so this binding holds its only reference in this class.
   */
  public View headerBackView;

  public View cancelView;

  public View changePasswordView;

  public View personAvatarView;

  public View avatarRowView;

  public View changeRealnameView;

  public View changeEnameView;

  public View exitView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. Calling this before the content view is set makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is
    // absent, and castView does the same when the view is not an ImageButton. A view bound to both
    // a field and a click handler is fetched once into view and reused for both.
    view = Utils.findRequiredView(source, R.id.ib_header_back, "field 'ibHeaderBack' and method 'onClick'");
    target.ibHeaderBack = Utils.castView(view, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    headerBackView = view;
    // Each listener gets both this binding and the activity, so the view keeps them reachable
    // until unbind clears it.
    view.setOnClickListener(new PersonInfoActionListener(this, target));
    // Views without click handlers are looked up and cast in one call.
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.tvPersonAvatar = Utils.findRequiredViewAsType(source, R.id.tv_person_avatar, "field 'tvPersonAvatar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_person_avatar, "field 'ivPersonAvatar' and method 'onClick'");
    target.ivPersonAvatar = Utils.castView(view, R.id.iv_person_avatar, "field 'ivPersonAvatar'", SimpleDraweeView.class);
    personAvatarView = view;
    view.setOnClickListener(new PersonInfoOptionListener(this, target));
    target.ivAvatarDetail = Utils.findRequiredViewAsType(source, R.id.iv_avatar_detail, "field 'ivAvatarDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onClick'");
    target.rlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    avatarRowView = view;
    view.setOnClickListener(new AvatarRowClickListener(this, target));
    target.tvChangeRealnameTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_realname_title, "field 'tvChangeRealnameTitle'", TextView.class);
    target.tvChangeRealname = Utils.findRequiredViewAsType(source, R.id.tv_change_realname, "field 'tvChangeRealname'", TextView.class);
    target.ivChangeRealnameDetail = Utils.findRequiredViewAsType(source, R.id.iv_change_realname_detail, "field 'ivChangeRealnameDetail'", ImageView.class);
    // These two are stored as plain View, so no cast is needed.
    target.vRealnameLine = Utils.findRequiredView(source, R.id.v_realname_line, "field 'vRealnameLine'");
    target.vRealnameApiloginLine = Utils.findRequiredView(source, R.id.v_realname_apilogin_line, "field 'vRealnameApiloginLine'");
    view = Utils.findRequiredView(source, R.id.rl_change_realname, "field 'rlChangeRealname' and method 'onClick'");
    target.rlChangeRealname = Utils.castView(view, R.id.rl_change_realname, "field 'rlChangeRealname'", RelativeLayout.class);
    changeRealnameView = view;
    view.setOnClickListener(new PersonInfoDebounceListener(this, target));
    target.tvChangeEname = Utils.findRequiredViewAsType(source, R.id.tv_change_ename, "field 'tvChangeEname'", TextView.class);
    target.ivChangeEnameDetail = Utils.findRequiredViewAsType(source, R.id.iv_change_ename_detail, "field 'ivChangeEnameDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_ename, "field 'rlChangeEname' and method 'onClick'");
    target.rlChangeEname = Utils.castView(view, R.id.rl_change_ename, "field 'rlChangeEname'", RelativeLayout.class);
    changeEnameView = view;
    view.setOnClickListener(new PersonInfoClickListener(this, target));
    target.ivChangePasswordDetail = Utils.findRequiredViewAsType(source, R.id.iv_change_password_detail, "field 'ivChangePasswordDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_password, "field 'rlChangePassword' and method 'onClick'");
    target.rlChangePassword = Utils.castView(view, R.id.rl_change_password, "field 'rlChangePassword'", RelativeLayout.class);
    changePasswordView = view;
    view.setOnClickListener(new PersonInfoClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.rl_exit, "field 'rlExit' and method 'onClick'");
    target.rlExit = Utils.castView(view, R.id.rl_exit, "field 'rlExit'", RelativeLayout.class);
    exitView = view;
    view.setOnClickListener(new PersonInfoTapClickListener(this, target));
    target.tvMyPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_phonenum, "field 'tvMyPhoneNumber'", TextView.class);
    // The cancel view gets only a click handler. Its description names just the method because the
    // activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new PersonInfoDebouncingClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second call finds target already null and fails here, instead of dereferencing view fields
    // that the first call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above trips on any later call.
    this.target = null;

    // Null out every field the constructor assigned on the activity, so the activity no longer
    // holds the views after unbinding.
    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.btnHeaderRight = null;
    target.ibHeaderRight = null;
    target.ivLine = null;
    target.tvPersonAvatar = null;
    target.ivPersonAvatar = null;
    target.ivAvatarDetail = null;
    target.rlAvatar = null;
    target.tvChangeRealnameTitle = null;
    target.tvChangeRealname = null;
    target.ivChangeRealnameDetail = null;
    target.vRealnameLine = null;
    target.vRealnameApiloginLine = null;
    target.rlChangeRealname = null;
    target.tvChangeEname = null;
    target.ivChangeEnameDetail = null;
    target.rlChangeEname = null;
    target.ivChangePasswordDetail = null;
    target.rlChangePassword = null;
    target.rlExit = null;
    target.tvMyPhoneNumber = null;

    // Detach each listener, which drops the view's references to this binding and the activity,
    // then release the view itself.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    personAvatarView.setOnClickListener(null);
    personAvatarView = null;
    avatarRowView.setOnClickListener(null);
    avatarRowView = null;
    changeRealnameView.setOnClickListener(null);
    changeRealnameView = null;
    changeEnameView.setOnClickListener(null);
    changeEnameView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
