/*
 * Binds the nine view fields of OpenQuestionShareDialog to views found by id in a layout and
 * clears them again on unbind. A binding is made either from the dialog's window decor view or
 * from a root view the caller supplies. unbind nulls every bound field and works only once,
 * because a second call finds target already null and throws IllegalStateException.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OpenQuestionShareDialog_ViewBinding implements Unbinder {
  public OpenQuestionShareDialog target;

  @UiThread
  public OpenQuestionShareDialog_ViewBinding(OpenQuestionShareDialog target) {
    // Searches the whole decor view, so the dialog's content must already be set before this
    // constructor runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenQuestionShareDialog_ViewBinding(OpenQuestionShareDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class than the one given, makes
    // Utils throw, and the quoted field name is used in that error message.
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
    target.rlChinese = Utils.findRequiredViewAsType(source, R.id.rl_chinese, "field 'rlChinese'", RelativeLayout.class);
    // vLine is bound as a plain View, so no class check is made for it.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rlForeign = Utils.findRequiredViewAsType(source, R.id.rl_foreign, "field 'rlForeign'", RelativeLayout.class);
    target.tvForeignGuideDesc = Utils.findRequiredViewAsType(source, R.id.tv_foreign_guide_desc, "field 'tvForeignGuideDesc'", TextView.class);
    target.tvForeignMore = Utils.findRequiredViewAsType(source, R.id.tv_foreign_more, "field 'tvForeignMore'", TextView.class);
    target.ivShareWx = Utils.findRequiredViewAsType(source, R.id.iv_share_wx, "field 'ivShareWx'", SimpleDraweeView.class);
    target.ivShareCircle = Utils.findRequiredViewAsType(source, R.id.iv_share_circle, "field 'ivShareCircle'", SimpleDraweeView.class);
    target.ivShareQzone = Utils.findRequiredViewAsType(source, R.id.iv_share_qzone, "field 'ivShareQzone'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenQuestionShareDialog target = this.target;
    // Clearing target before the fields makes unbind one-shot, so a repeated call fails at once
    // instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDialog = null;
    target.rlChinese = null;
    target.vLine = null;
    target.rlForeign = null;
    target.tvForeignGuideDesc = null;
    target.tvForeignMore = null;
    target.ivShareWx = null;
    target.ivShareCircle = null;
    target.ivShareQzone = null;
  }
}
