/*
 * Binds seven views from an inflated layout onto fields of a MainGuideAITestFragment, and releases
 * them later. The constructor looks up each view by id in the given root and casts it to the
 * field's type, so the fragment can use these fields only after construction succeeds; unbind()
 * then sets them back to null.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class MainGuideAITestFragment_ViewBinding implements Unbinder {
  public MainGuideAITestFragment target;

  @UiThread
  public MainGuideAITestFragment_ViewBinding(MainGuideAITestFragment target, View source) {
    this.target = target;

    target.srlRoot = Utils.findRequiredViewAsType(source, R.id.srl_root, "field 'srlRoot'", SwipeRefreshLayout.class);
    target.rlDeterMineContent = Utils.findRequiredViewAsType(source, R.id.rl_determine_content, "field 'rlDeterMineContent'", RelativeLayout.class);
    target.btnEnglishCapacity = Utils.findRequiredViewAsType(source, R.id.btn_english_capacity, "field 'btnEnglishCapacity'", TextView.class);
    // The field names do not follow the ids: btnStartTest comes from btn_ai_test_0 and
    // btnSmartDesc from btn_ai_test_1, so swapping those ids in the layout swaps the two buttons.
    target.btnStartTest = Utils.findRequiredViewAsType(source, R.id.btn_ai_test_0, "field 'btnStartTest'", TextView.class);
    target.btnSmartDesc = Utils.findRequiredViewAsType(source, R.id.btn_ai_test_1, "field 'btnSmartDesc'", TextView.class);
    target.mLLPrice = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'mLLPrice'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGuideAITestFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRoot = null;
    target.rlDeterMineContent = null;
    target.btnEnglishCapacity = null;
    target.btnStartTest = null;
    target.btnSmartDesc = null;
    target.mLLPrice = null;
    target.tvPrice = null;
  }
}
