package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RemoteVideoQuestionFragment_ViewBinding implements Unbinder {
  public RemoteVideoQuestionFragment target;

  @UiThread
  public RemoteVideoQuestionFragment_ViewBinding(RemoteVideoQuestionFragment target, View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteVideoQuestionFragment target = this.target;
    // Unbinding works only once, and a second call throws. Nulling the fields stops the fragment
    // holding released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.llAnswer = null;
  }
}
