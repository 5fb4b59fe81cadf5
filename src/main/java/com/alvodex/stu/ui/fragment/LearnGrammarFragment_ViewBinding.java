/*
 * Binds each view field of LearnGrammarFragment to its layout view by id when constructed, and
 * sets them all back to null on unbind.
 */
package com.alvodex.stu.ui.fragment;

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

public class LearnGrammarFragment_ViewBinding implements Unbinder {
  public LearnGrammarFragment target;

  @UiThread
  public LearnGrammarFragment_ViewBinding(LearnGrammarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, and the field name goes into its message.
    target.ivIndexGrammarImg = Utils.findRequiredViewAsType(source, R.id.iv_index_grammar_img, "field 'ivIndexGrammarImg'", SimpleDraweeView.class);
    target.flGrammarDetail = Utils.findRequiredViewAsType(source, R.id.fl_grammar_detail, "field 'flGrammarDetail'", FrameLayout.class);
    target.rlGrammarRoot = Utils.findRequiredViewAsType(source, R.id.rl_grammar_root, "field 'rlGrammarRoot'", RelativeLayout.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    target.ivExplain = Utils.findRequiredViewAsType(source, R.id.iv_explain, "field 'ivExplain'", ImageView.class);
    target.rbgIvRipple = Utils.findRequiredViewAsType(source, R.id.rl_explain, "field 'rbgIvRipple'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnGrammarFragment target = this.target;
    // Unbinding is allowed once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment holds no views after
    // unbinding.
    target.ivIndexGrammarImg = null;
    target.flGrammarDetail = null;
    target.rlGrammarRoot = null;
    target.ivQuestion = null;
    target.ivExplain = null;
    target.rbgIvRipple = null;
  }
}
