/*
 * Wires each view field of TranslateWordDialog to a view looked up by id under a root view, and
 * clears those fields again in unbind. When no root is given, the dialog window's decor view is
 * searched. Every lookup is required, so a missing id or a view of the wrong type raises an
 * exception that names the field.
 */
package com.alvodex.stu.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TranslateWordDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind, and is null afterwards.
   */
  public TranslateWordDialog target;

  @UiThread
  public TranslateWordDialog_ViewBinding(TranslateWordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranslateWordDialog_ViewBinding(TranslateWordDialog target, View source) {
    this.target = target;

    // All of these ids must resolve under source with the listed view types; btn_confirm and
    // ll_content back the click handlers that the dialog sets up in initViews.
    target.tvTranslateContent = Utils.findRequiredViewAsType(source, R.id.tv_translate_content, "field 'tvTranslateContent'", TextView.class);
    target.llPronunciation = Utils.findRequiredViewAsType(source, R.id.ll_pronunciation, "field 'llPronunciation'", LinearLayout.class);
    target.rlBre = Utils.findRequiredViewAsType(source, R.id.rl_bre, "field 'rlBre'", RelativeLayout.class);
    target.tvTranslateBre = Utils.findRequiredViewAsType(source, R.id.tv_translate_bre, "field 'tvTranslateBre'", TextView.class);
    target.rlAre = Utils.findRequiredViewAsType(source, R.id.rl_are, "field 'rlAre'", RelativeLayout.class);
    target.tvTranslateAre = Utils.findRequiredViewAsType(source, R.id.tv_translate_are, "field 'tvTranslateAre'", TextView.class);
    target.tvNoExplain = Utils.findRequiredViewAsType(source, R.id.tv_no_explain, "field 'tvNoExplain'", TextView.class);
    target.rvTranslateExplains = Utils.findRequiredViewAsType(source, R.id.rv_translate_explains, "field 'rvTranslateExplains'", RecyclerView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateWordDialog target = this.target;
    // unbind works once per binding; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's fields are null after this, so showTranslation must not run afterwards.
    target.tvTranslateContent = null;
    target.llPronunciation = null;
    target.rlBre = null;
    target.tvTranslateBre = null;
    target.rlAre = null;
    target.tvTranslateAre = null;
    target.tvNoExplain = null;
    target.rvTranslateExplains = null;
    target.btnConfirm = null;
    target.llContent = null;
  }
}
