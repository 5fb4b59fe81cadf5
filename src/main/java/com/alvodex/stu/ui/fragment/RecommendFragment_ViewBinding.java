package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredView fails if the id is absent, so every header view and both catalog containers
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.ib_header_back, "field 'ibHeaderBack'");
    target.ibHeaderBack = Utils.castView(view, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.tv_header_left, "field 'tvHeaderLeft'");
    target.tvHeaderLeft = Utils.castView(view, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = Utils.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_header_right, "field 'btnHeaderRight'");
    target.btnHeaderRight = Utils.castView(view, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    view = Utils.findRequiredView(source, R.id.ib_header_right, "field 'ibHeaderRight'");
    target.ibHeaderRight = Utils.castView(view, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.ivLine = Utils.castView(view, R.id.iv_line, "field 'ivLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_class, "field 'flClass'");
    target.flClass = Utils.castView(view, R.id.fl_class, "field 'flClass'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.sv_class, "field 'svClass'");
    target.svClass = Utils.castView(view, R.id.sv_class, "field 'svClass'", ScrollView.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    this.target = null;
    // Nulls every bound field so the fragment keeps no references to released views. Views used
    // after this, in event handlers for example, will be null.
    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.btnHeaderRight = null;
    target.ibHeaderRight = null;
    target.ivLine = null;
    target.flClass = null;
    target.svClass = null;
  }
}
