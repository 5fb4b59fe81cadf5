/*
 * Binds the four view fields of RemoteLearningExpressionFragment to views in the inflated layout,
 * each lookup failing through Butter Knife when its id is absent or of another type. unbind clears
 * those fields and the stored target, and a second call throws IllegalStateException.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RemoteLearningExpressionFragment_ViewBinding implements Unbinder {
  public RemoteLearningExpressionFragment target;

  @UiThread
  public RemoteLearningExpressionFragment_ViewBinding(RemoteLearningExpressionFragment target,
      View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    target.svArticle = Utils.findRequiredViewAsType(source, R.id.sv_article, "field 'svArticle'", ScrollView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningExpressionFragment target = this.target;
    // target doubles as the bound flag: a null value means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvArticle = null;
    target.svArticle = null;
    target.rlBg = null;
  }
}
