/*
 * Attaches the three view fields that LearnKindergartenWordsFragment marks with @BindView by
 * looking each up by id in the inflated layout, and detaches them on unbind. Unbind clears the
 * target first and throws IllegalStateException if it was already cleared.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.AddRecordKinderGardenCoinView;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnKindergartenWordsFragment_ViewBinding implements Unbinder {
  public LearnKindergartenWordsFragment target;

  /**
   * Throws if iv_index_img, rl_root or show_add_box is missing or of another class. The fragment's
   * code dereferences these fields without null checks, so a bad layout surfaces here.
   */
  @UiThread
  public LearnKindergartenWordsFragment_ViewBinding(LearnKindergartenWordsFragment target,
      View source) {
    this.target = target;

    target.ivIndexImg = Utils.findRequiredViewAsType(source, R.id.iv_index_img, "field 'ivIndexImg'", SimpleDraweeView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.addRecordCoinView = Utils.findRequiredViewAsType(source, R.id.show_add_box, "field 'addRecordCoinView'", AddRecordKinderGardenCoinView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls the same three fields set in the constructor; a second call hits the null check and
    // throws.
    LearnKindergartenWordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIndexImg = null;
    target.rlRoot = null;
    target.addRecordCoinView = null;
  }
}
