/*
 * Binds DrawActivity's nineteen view fields from a source view and attaches click listeners to
 * seven of them. It keeps its own reference to each clickable view so that unbind can detach the
 * listeners. Each lookup fails with a message naming the field if its id is missing or its type
 * differs. unbind nulls the target's fields, then removes and forgets the listeners, and it throws
 * if called a second time.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.DoodleView;
import com.alvodex.stu.views.widgets.PasteEditText;

import app.ui.callback.DrawActivityClickListener;
import app.ui.callback.DrawActivityClickListener2;
import app.ui.callback.DrawActivityClickListener22;
import app.ui.callback.DrawActivityClickListener3;
import app.ui.callback.DrawActivityClickListener4;
import app.ui.callback.DrawClickListener;
import app.ui.callback.DrawTapListener;

public class DrawActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the guard in unbind relies on this.
   */
  public DrawActivity target;

  /**
   * Views that received click listeners, kept so unbind can clear them without going through the
   * activity.
   */
  public View ibDrawBackView;
  public View btnPencilRedView;
  public View btnPencilYellowView;
  public View btnPencilBlueView;
  public View ibBackDrawView;
  public View tvCleanDrawView;
  public View btnSendView;

  @UiThread
  public DrawActivity_ViewBinding(DrawActivity target) {
    // The decor view is the search root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawActivity_ViewBinding(final DrawActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast to the field type, stored,
    // then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ib_draw_back, "field 'ibDrawBack' and method 'onViewClicked'");
    // castView checks the type; the id and the quoted text only feed the error message.
    target.ibDrawBack = Utils.castView(view, R.id.ib_draw_back, "field 'ibDrawBack'", ImageButton.class);
    ibDrawBackView = view;
    // Each listener receives both this binding and the activity, and each button gets its own
    // listener class.
    view.setOnClickListener(new DrawActivityClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_pencil_red, "field 'btnPencilRed' and method 'onViewClicked'");
    target.btnPencilRed = Utils.castView(view, R.id.btn_pencil_red, "field 'btnPencilRed'", ImageButton.class);
    btnPencilRedView = view;
    view.setOnClickListener(new DrawActivityClickListener2(this ,target));
    view = Utils.findRequiredView(source, R.id.btn_pencil_yellow, "field 'btnPencilYellow' and method 'onViewClicked'");
    target.btnPencilYellow = Utils.castView(view, R.id.btn_pencil_yellow, "field 'btnPencilYellow'", ImageButton.class);
    btnPencilYellowView = view;
    view.setOnClickListener(new DrawActivityClickListener22(this , target));
    view = Utils.findRequiredView(source, R.id.btn_pencil_blue, "field 'btnPencilBlue' and method 'onViewClicked'");
    target.btnPencilBlue = Utils.castView(view, R.id.btn_pencil_blue, "field 'btnPencilBlue'", ImageButton.class);
    btnPencilBlueView = view;
    view.setOnClickListener(new DrawActivityClickListener3(this , target));
    view = Utils.findRequiredView(source, R.id.ib_back_draw, "field 'ibBackDraw' and method 'onViewClicked'");
    target.ibBackDraw = Utils.castView(view, R.id.ib_back_draw, "field 'ibBackDraw'", ImageButton.class);
    ibBackDrawView = view;
    view.setOnClickListener(new DrawActivityClickListener4(this , target));
    view = Utils.findRequiredView(source, R.id.tv_clean_draw, "field 'tvCleanDraw' and method 'onViewClicked'");
    target.tvCleanDraw = Utils.castView(view, R.id.tv_clean_draw, "field 'tvCleanDraw'", TextView.class);
    tvCleanDrawView = view;
    view.setOnClickListener(new DrawClickListener(this , target));
    // Views without click handling are found and cast in a single step.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.dvDrawimg = Utils.findRequiredViewAsType(source, R.id.dv_drawimg, "field 'dvDrawimg'", DoodleView.class);
    target.btnSetModeVoice = Utils.findRequiredViewAsType(source, R.id.btn_set_mode_voice, "field 'btnSetModeVoice'", Button.class);
    target.btnSetModeKeyboard = Utils.findRequiredViewAsType(source, R.id.btn_set_mode_keyboard, "field 'btnSetModeKeyboard'", Button.class);
    target.tvPressToSpeak = Utils.findRequiredViewAsType(source, R.id.tv_press_to_speak, "field 'tvPressToSpeak'", TextView.class);
    target.btnPressToSpeak = Utils.findRequiredViewAsType(source, R.id.btn_press_to_speak, "field 'btnPressToSpeak'", LinearLayout.class);
    target.etSendmessage = Utils.findRequiredViewAsType(source, R.id.et_sendmessage, "field 'etSendmessage'", PasteEditText.class);
    target.edittextLayout = Utils.findRequiredViewAsType(source, R.id.edittext_layout, "field 'edittextLayout'", RelativeLayout.class);
    // btnSend is bound after the text box fields but follows the same four steps as the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DrawTapListener(this , target));
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.micImage = Utils.findRequiredViewAsType(source, R.id.mic_image, "field 'micImage'", ImageView.class);
    target.recordingHint = Utils.findRequiredViewAsType(source, R.id.recording_hint, "field 'recordingHint'", TextView.class);
    target.recordingContainer = Utils.findRequiredViewAsType(source, R.id.recording_container, "field 'recordingContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibDrawBack = null;
    target.btnPencilRed = null;
    target.btnPencilYellow = null;
    target.btnPencilBlue = null;
    target.ibBackDraw = null;
    target.tvCleanDraw = null;
    target.bottomLayout = null;
    target.dvDrawimg = null;
    target.btnSetModeVoice = null;
    target.btnSetModeKeyboard = null;
    target.tvPressToSpeak = null;
    target.btnPressToSpeak = null;
    target.etSendmessage = null;
    target.edittextLayout = null;
    target.btnSend = null;
    target.rlBottom = null;
    target.micImage = null;
    target.recordingHint = null;
    target.recordingContainer = null;

    // Listeners are removed through the binding's own saved references, not the activity fields
    // nulled above, so the views are still reachable here.
    ibDrawBackView.setOnClickListener(null);
    ibDrawBackView = null;
    btnPencilRedView.setOnClickListener(null);
    btnPencilRedView = null;
    btnPencilYellowView.setOnClickListener(null);
    btnPencilYellowView = null;
    btnPencilBlueView.setOnClickListener(null);
    btnPencilBlueView = null;
    ibBackDrawView.setOnClickListener(null);
    ibBackDrawView = null;
    tvCleanDrawView.setOnClickListener(null);
    tvCleanDrawView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
