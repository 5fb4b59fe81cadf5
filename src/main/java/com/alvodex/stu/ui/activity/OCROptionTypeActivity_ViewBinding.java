/*
 * Connects OCROptionTypeActivity's bound view fields to the views in its layout, and disconnects
 * them again. The constructor looks up each of the thirteen ids under a root view and stores the
 * typed view in the matching public field of the activity. unbind sets those same fields to null
 * so the activity stops holding its views. The constructor must run before the activity touches
 * any bound field, and unbind works once per binding.
 */
package com.alvodex.stu.ui.activity;

import android.support.v7.widget.CardView;
import android.view.View;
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

public class OCROptionTypeActivity_ViewBinding implements Unbinder {
  public OCROptionTypeActivity target;

  @UiThread
  public OCROptionTypeActivity_ViewBinding(OCROptionTypeActivity target) {
    // With no root given, the window's decor view is searched; it contains the whole content
    // layout of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCROptionTypeActivity_ViewBinding(OCROptionTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has a different class, and
    // the quoted field name appears in the message. A layout change that drops or retypes one of
    // these views therefore fails here at bind time, not later at first use.
    target.btnType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'btnType1'", LinearLayout.class);
    target.btnType2 = Utils.findRequiredViewAsType(source, R.id.ll_type2, "field 'btnType2'", LinearLayout.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvPaperTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvPaperTitle'", TextView.class);
    target.imgError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'imgError'", ImageView.class);
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.cvType2 = Utils.findRequiredViewAsType(source, R.id.cv_type2, "field 'cvType2'", CardView.class);
    target.cvType1 = Utils.findRequiredViewAsType(source, R.id.cv_type1, "field 'cvType1'", CardView.class);
    target.imgObjectiveError = Utils.findRequiredViewAsType(source, R.id.img_objective_error, "field 'imgObjectiveError'", ImageView.class);
    target.tvPaperPage = Utils.findRequiredViewAsType(source, R.id.tv_paper_page, "field 'tvPaperPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCROptionTypeActivity target = this.target;
    // target also acts as the bound marker: it is set to null before the fields are, so a second
    // unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnType1 = null;
    target.btnType2 = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvPaperTitle = null;
    target.imgError = null;
    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.rlHeader = null;
    target.cvType2 = null;
    target.cvType1 = null;
    target.imgObjectiveError = null;
    target.tvPaperPage = null;
  }
}
