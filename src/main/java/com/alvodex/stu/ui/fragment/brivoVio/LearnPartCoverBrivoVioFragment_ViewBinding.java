/*
 * Copies the three views of the part cover layout into the fields of
 * LearnPartCoverBrivoVioFragment and clears them in unbind().
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds the title, content and logo views of LearnPartCoverBrivoVioFragment. Each id is
 * required and its view must have the declared type, or binding throws.
 */
public class LearnPartCoverBrivoVioFragment_ViewBinding implements Unbinder {
  public LearnPartCoverBrivoVioFragment target;

  @UiThread
  public LearnPartCoverBrivoVioFragment_ViewBinding(LearnPartCoverBrivoVioFragment target,
      View source) {
    // Set before the lookups. unbind() later uses null here to reject a second call.
    this.target = target;

    target.tvPartTitle = Utils.findRequiredViewAsType(source, R.id.tv_part_title, "field 'tvPartTitle'", TextView.class);
    target.tvPartContent = Utils.findRequiredViewAsType(source, R.id.tv_part_content, "field 'tvPartContent'", TextView.class);
    target.ivPartLogo = Utils.findRequiredViewAsType(source, R.id.iv_part_logo, "field 'ivPartLogo'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnPartCoverBrivoVioFragment target = this.target;
    // Calling unbind() twice throws here. The fragment reference is dropped before its three
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the views, so the fragment keeps no reference to the old layout.
    target.tvPartTitle = null;
    target.tvPartContent = null;
    target.ivPartLogo = null;
  }
}
