/*
 * Assigns each of TestClozeFragment's eight view fields from a root view by id and checked type,
 * and sets them back to null on unbind.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TestClozeFragment_ViewBinding implements Unbinder {
  public TestClozeFragment target;

  @UiThread
  public TestClozeFragment_ViewBinding(TestClozeFragment target, View source) {
    this.target = target;

    target.viewpagerQuestion = Utils.findRequiredViewAsType(source, R.id.viewpager_question, "field 'viewpagerQuestion'", ViewPager.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.scrollviewContent = Utils.findRequiredViewAsType(source, R.id.scrollview_content, "field 'scrollviewContent'", ScrollView.class);
    target.llImageGroup = Utils.findRequiredViewAsType(source, R.id.ll_image_group, "field 'llImageGroup'", LinearLayout.class);
    target.tvClozeSubmit = Utils.findRequiredViewAsType(source, R.id.tv_cloze_submit, "field 'tvClozeSubmit'", TextView.class);
    target.ibNextPage = Utils.findRequiredViewAsType(source, R.id.ib_next_page, "field 'ibNextPage'", ImageButton.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rgClozeAnswer = Utils.findRequiredViewAsType(source, R.id.rg_cloze_answer, "field 'rgClozeAnswer'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestClozeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerQuestion = null;
    target.tvContent = null;
    target.scrollviewContent = null;
    target.llImageGroup = null;
    target.tvClozeSubmit = null;
    target.ibNextPage = null;
    target.rlRoot = null;
    target.rgClozeAnswer = null;
  }
}
