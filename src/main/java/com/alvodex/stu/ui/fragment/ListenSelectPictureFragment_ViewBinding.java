/*
 * Generated Butter Knife binding that looks up nine views of the select-picture layout by id,
 * among them the audio controller, the question list, the passage scroll view and the toggle and
 * next buttons, and assigns them to the fragment's fields. unbind later nulls the same fields.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkAudioController;

public class ListenSelectPictureFragment_ViewBinding implements Unbinder {
  public ListenSelectPictureFragment target;

  @UiThread
  public ListenSelectPictureFragment_ViewBinding(ListenSelectPictureFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from the layout or
    // holds a view of another type, so the layout must contain all nine views.
    target.audioController = Utils.findRequiredViewAsType(source, R.id.audio_controller, "field 'audioController'", IjkAudioController.class);
    target.lvFlaList = Utils.findRequiredViewAsType(source, R.id.lv_fla_list, "field 'lvFlaList'", ListView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.scrollviewContent = Utils.findRequiredViewAsType(source, R.id.scrollview_content, "field 'scrollviewContent'", ScrollView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvPassage = Utils.findRequiredViewAsType(source, R.id.tv_passage, "field 'tvPassage'", TextView.class);
    target.ibNext = Utils.findRequiredViewAsType(source, R.id.ib_next, "field 'ibNext'", ImageButton.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenSelectPictureFragment target = this.target;
    // Unbinding twice throws IllegalStateException instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the fragment is dropped first, then each bound field is set to null so the
    // destroyed view hierarchy is no longer held through these fields.
    this.target = null;

    target.audioController = null;
    target.lvFlaList = null;
    target.tvContent = null;
    target.scrollviewContent = null;
    target.tvSend = null;
    target.tvPassage = null;
    target.ibNext = null;
    target.rlBottom = null;
    target.rlRoot = null;
  }
}
