/*
 * Connects the three views of a ListenSelectPictureAdapter.ViewHolder to its item layout and
 * disconnects them again. The constructor looks up each one by id and type in source and writes it
 * into the holder. unbind first nulls target and then the three fields, so the holder no longer
 * references the views.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ListenSelectPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ListenSelectPictureAdapter.ViewHolder target;

  @UiThread
  public ListenSelectPictureAdapter$ViewHolder_ViewBinding(
      ListenSelectPictureAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has another type.
    target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", SimpleDraweeView.class);
    target.ivAnswerTag = Utils.findRequiredViewAsType(source, R.id.iv_answer_tag, "field 'ivAnswerTag'", ImageView.class);
    target.rlPicture = Utils.findRequiredViewAsType(source, R.id.rl_picture, "field 'rlPicture'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenSelectPictureAdapter.ViewHolder target = this.target;
    // A second unbind call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAnswer = null;
    target.ivAnswerTag = null;
    target.rlPicture = null;
  }
}
