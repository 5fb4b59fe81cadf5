/*
 * Looks up ten views of a ListenQuestionFragment by id, covering the player, question list,
 * passage, buttons, layouts and background, and assigns each to the matching field. unbind nulls
 * all ten fields and clears the target reference, so the fragment must be bound through the
 * constructor before unbind is called.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.facebook.drawee.view.SimpleDraweeView;

public class ListenQuestionFragment_ViewBinding implements Unbinder {
  public ListenQuestionFragment target;

  @UiThread
  public ListenQuestionFragment_ViewBinding(ListenQuestionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type; the quoted field name labels that failure.
    target.audioController = Utils.findRequiredViewAsType(source, R.id.audio_controller, "field 'audioController'", IjkAudioController.class);
    target.lvFlaList = Utils.findRequiredViewAsType(source, R.id.lv_fla_list, "field 'lvFlaList'", ListView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenQuestionFragment target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioController = null;
    target.lvFlaList = null;
    target.tvContent = null;
    target.svContent = null;
    target.tvSend = null;
    target.tvText = null;
    target.llNext = null;
    target.rlBottom = null;
    target.rlRoot = null;
    target.ivBg = null;
  }
}
