/*
 * Connects AlvodexAboutAty's four view fields to the views of its layout by id, and clears them
 * again in unbind. The one-argument constructor searches the activity window's decor view, so it
 * can only run after the content view is set.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class AlvodexAboutAty_ViewBinding implements Unbinder {
  public AlvodexAboutAty target;

  @UiThread
  public AlvodexAboutAty_ViewBinding(AlvodexAboutAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlvodexAboutAty_ViewBinding(AlvodexAboutAty target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view has another type,
    // and names the field in the error message.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.rlProvisionPoc = Utils.findRequiredViewAsType(source, R.id.rl_provision_poc, "field 'rlProvisionPoc'", RelativeLayout.class);
    target.rlPermit = Utils.findRequiredViewAsType(source, R.id.rl_permit, "field 'rlPermit'", RelativeLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlvodexAboutAty target = this.target;
    // unbind can run only once: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.rlProvisionPoc = null;
    target.rlPermit = null;
    target.tvHeaderTitle = null;
  }
}
