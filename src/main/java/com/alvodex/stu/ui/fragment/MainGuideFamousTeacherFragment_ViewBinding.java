/*
 * Connects twenty-two views of a MainGuideFamousTeacherFragment layout to the fragment's fields
 * and disconnects them again. Most of them form four parallel groups (master, charity, my,
 * foreign), each made of a ViewPager, a title TextView, an introduction TextView and a
 * RelativeLayout root. Three untyped lineView fields, a SwipeRefreshLayout, a SimpleDraweeView and
 * a LinearLayout complete the set. The constructor must run once on the UI thread before the
 * fragment touches these fields, and unbind() nulls every one of them.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MainGuideFamousTeacherFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled; unbind() sets it to null so a repeat call can be
   * detected.
   */
  public MainGuideFamousTeacherFragment target;

  /**
   * Each lookup searches source by id and casts the view to the given class. If an id is missing
   * or holds another type, the library throws with the quoted field description in the message,
   * and any fields assigned before that point keep their views.
   */
  @UiThread
  public MainGuideFamousTeacherFragment_ViewBinding(MainGuideFamousTeacherFragment target,
      View source) {
    this.target = target;

    target.srlRoot = Utils.findRequiredViewAsType(source, R.id.srl_root, "field 'srlRoot'", SwipeRefreshLayout.class);
    target.vpMaster = Utils.findRequiredViewAsType(source, R.id.vp_master, "field 'vpMaster'", ViewPager.class);
    target.tvMasterTitle = Utils.findRequiredViewAsType(source, R.id.tv_master_title, "field 'tvMasterTitle'", TextView.class);
    target.tvMasterIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_master_introduce, "field 'tvMasterIntroduce'", TextView.class);
    target.rootMasterClass = Utils.findRequiredViewAsType(source, R.id.root_master_class, "field 'rootMasterClass'", RelativeLayout.class);
    // findRequiredView skips the cast, so lineView1 accepts any View type found at line_view1; the
    // same holds for lineView2 and lineView3.
    target.lineView1 = Utils.findRequiredView(source, R.id.line_view1, "field 'lineView1'");
    target.tvCharityTitle = Utils.findRequiredViewAsType(source, R.id.tv_charity_title, "field 'tvCharityTitle'", TextView.class);
    target.tvCharityIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_charity_introduce, "field 'tvCharityIntroduce'", TextView.class);
    target.vpCharity = Utils.findRequiredViewAsType(source, R.id.vp_charity, "field 'vpCharity'", ViewPager.class);
    target.rootCharityClass = Utils.findRequiredViewAsType(source, R.id.root_charity_class, "field 'rootCharityClass'", RelativeLayout.class);
    target.lineView2 = Utils.findRequiredView(source, R.id.line_view2, "field 'lineView2'");
    target.tvMyTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_title, "field 'tvMyTitle'", TextView.class);
    target.vpMy = Utils.findRequiredViewAsType(source, R.id.vp_my, "field 'vpMy'", ViewPager.class);
    target.tvMyIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_my_introduce, "field 'tvMyIntroduce'", TextView.class);
    target.rootMyClass = Utils.findRequiredViewAsType(source, R.id.root_my_class, "field 'rootMyClass'", RelativeLayout.class);
    target.lineView3 = Utils.findRequiredView(source, R.id.line_view3, "field 'lineView3'");
    target.tvForeignTitle = Utils.findRequiredViewAsType(source, R.id.tv_foreign_title, "field 'tvForeignTitle'", TextView.class);
    target.vpForeign = Utils.findRequiredViewAsType(source, R.id.vp_foreign, "field 'vpForeign'", ViewPager.class);
    target.tvForeignIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_foreign_introduce, "field 'tvForeignIntroduce'", TextView.class);
    target.rootForeignClass = Utils.findRequiredViewAsType(source, R.id.root_foreign_class, "field 'rootForeignClass'", RelativeLayout.class);
    target.sdvPay = Utils.findRequiredViewAsType(source, R.id.sdv_pay, "field 'sdvPay'", SimpleDraweeView.class);
    target.llCallTeacher = Utils.findRequiredViewAsType(source, R.id.ll_call_teacher, "field 'llCallTeacher'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGuideFamousTeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call throw at the check above.
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree; fragment code that
    // runs after unbind() will find null in all of these fields.
    target.srlRoot = null;
    target.vpMaster = null;
    target.tvMasterTitle = null;
    target.tvMasterIntroduce = null;
    target.rootMasterClass = null;
    target.lineView1 = null;
    target.tvCharityTitle = null;
    target.tvCharityIntroduce = null;
    target.vpCharity = null;
    target.rootCharityClass = null;
    target.lineView2 = null;
    target.tvMyTitle = null;
    target.vpMy = null;
    target.tvMyIntroduce = null;
    target.rootMyClass = null;
    target.lineView3 = null;
    target.tvForeignTitle = null;
    target.vpForeign = null;
    target.tvForeignIntroduce = null;
    target.rootForeignClass = null;
    target.sdvPay = null;
    target.llCallTeacher = null;
  }
}
