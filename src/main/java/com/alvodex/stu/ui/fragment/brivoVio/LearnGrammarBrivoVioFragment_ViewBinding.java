/*
 * Looks up five views of a LearnGrammarBrivoVioFragment in an inflated layout and stores them in
 * its fields, then clears the same fields in unbind(). The constructor fails at once if an id is
 * missing or its view has another type. Each binding can be unbound only once.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnGrammarBrivoVioFragment_ViewBinding implements Unbinder {
  public LearnGrammarBrivoVioFragment target;

  @UiThread
  public LearnGrammarBrivoVioFragment_ViewBinding(LearnGrammarBrivoVioFragment target,
      View source) {
    this.target = target;

    target.ivIndexGrammarImg = Utils.findRequiredViewAsType(source, R.id.iv_index_grammar_img, "field 'ivIndexGrammarImg'", SimpleDraweeView.class);
    target.flGrammarDetail = Utils.findRequiredViewAsType(source, R.id.fl_grammar_detail, "field 'flGrammarDetail'", FrameLayout.class);
    target.rlGrammarRoot = Utils.findRequiredViewAsType(source, R.id.rl_grammar_root, "field 'rlGrammarRoot'", RelativeLayout.class);
    target.ivExplain = Utils.findRequiredViewAsType(source, R.id.iv_explain, "field 'ivExplain'", ImageView.class);
    // The field rbgIvRipple is filled from the rl_explain view. The message string names the
    // field, not the id, so an error for this line mentions rbgIvRipple.
    target.rbgIvRipple = Utils.findRequiredViewAsType(source, R.id.rl_explain, "field 'rbgIvRipple'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnGrammarBrivoVioFragment target = this.target;
    // The target is nulled on the first call, so a second unbind() ends here with an exception
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIndexGrammarImg = null;
    target.flGrammarDetail = null;
    target.rlGrammarRoot = null;
    target.ivExplain = null;
    target.rbgIvRipple = null;
  }
}
