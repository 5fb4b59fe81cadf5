/*
 * Binds the seven view fields of ChangeEnglishnameActivity to the views with matching IDs in a
 * layout tree, and nulls them again when unbound. The one-argument constructor passes the window's
 * decor view to the two-argument constructor, which does each lookup and throws if an ID is
 * missing or a view has the wrong type. unbind can run only once.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ChangeEnglishnameActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects this and throws.
   */
  public ChangeEnglishnameActivity target;

  @UiThread
  public ChangeEnglishnameActivity_ViewBinding(ChangeEnglishnameActivity target) {
    // The decor view is the window's top view, so the activity's content layout is searched from
    // there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeEnglishnameActivity_ViewBinding(ChangeEnglishnameActivity target, View source) {
    this.target = target;

    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    // etEnglishName is bound to the et_new_nickname ID, so the layout must use that ID for the
    // English name input.
    target.etEnglishName = Utils.findRequiredViewAsType(source, R.id.et_new_nickname, "field 'etEnglishName'", EditText.class);
    target.tvGetEnglishName = Utils.findRequiredViewAsType(source, R.id.tv_get_english_name, "field 'tvGetEnglishName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeEnglishnameActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.btnHeaderRight = null;
    target.ibHeaderRight = null;
    target.etEnglishName = null;
    target.tvGetEnglishName = null;
  }
}
