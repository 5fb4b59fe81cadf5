/*
 * Binds the views of a DetailSentenceFragment and clears them again with ButterKnife. The
 * constructor looks up eight views under the given source view and stores them in the target's
 * fields. unbind() sets those fields back to null and can run only once per binding.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class DetailSentenceFragment_ViewBinding implements Unbinder {
  public DetailSentenceFragment target;

  @UiThread
  public DetailSentenceFragment_ViewBinding(DetailSentenceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source layout or the view has
    // another type. So the layout must contain all eight ids with these widget classes.
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.llSplit = Utils.findRequiredViewAsType(source, R.id.ll_split, "field 'llSplit'", LinearLayout.class);
    target.tvCurrentSentence = Utils.findRequiredViewAsType(source, R.id.tv_current_sentence, "field 'tvCurrentSentence'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rlShowTips = Utils.findRequiredViewAsType(source, R.id.rl_showTips, "field 'rlShowTips'", RelativeLayout.class);
    target.tvBecomeMember = Utils.findRequiredViewAsType(source, R.id.tv_become_member, "field 'tvBecomeMember'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailSentenceFragment target = this.target;
    // A second unbind() call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local and the field is cleared first. This makes the binding
    // unusable even while its view fields are still being nulled.
    this.target = null;

    target.tvLine = null;
    target.llSplit = null;
    target.tvCurrentSentence = null;
    target.svContent = null;
    target.tvDesc = null;
    target.rlShowTips = null;
    target.tvBecomeMember = null;
    target.ivNext = null;
  }
}
