/*
 * Butter Knife view binding for a wrong-question item holder: the constructor resolves eleven
 * views from the item layout by id, checks each against its expected widget type, and writes them
 * into the holder's public fields. unbind later nulls every one of them so the holder keeps no
 * view references. The constructor must run before unbind, and unbind can succeed only once per
 * binding object.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OCRAiResultWrongSection$ItemViewHolder_ViewBinding implements Unbinder {
  public OCRAiResultWrongSection.ItemViewHolder target;

  @UiThread
  public OCRAiResultWrongSection$ItemViewHolder_ViewBinding(OCRAiResultWrongSection.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type, so the layout and the holder's fields must stay in step.
    target.question = Utils.findRequiredViewAsType(source, R.id.tv_item_ocr_result_wrong_question, "field 'question'", TextView.class);
    target.rightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_item_ocr_result_wrong_right, "field 'rightAnswer'", TextView.class);
    target.myAnswer = Utils.findRequiredViewAsType(source, R.id.tv_item_ocr_result_wrong_my, "field 'myAnswer'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llImageGroup = Utils.findRequiredViewAsType(source, R.id.img_group, "field 'llImageGroup'", LinearLayout.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.rlVoicePlay = Utils.findRequiredViewAsType(source, R.id.rl_voice_play, "field 'rlVoicePlay'", RelativeLayout.class);
    target.tvVoiceDuration = Utils.findRequiredViewAsType(source, R.id.tv_voice_duration, "field 'tvVoiceDuration'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'imgNew'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_sending, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRAiResultWrongSection.ItemViewHolder target = this.target;
    // Clearing this.target before the fields means a second unbind reaches the null check above
    // and throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.rightAnswer = null;
    target.myAnswer = null;
    target.ivArrow = null;
    target.llImageGroup = null;
    target.llVoice = null;
    target.rlVoicePlay = null;
    target.tvVoiceDuration = null;
    target.ivVoice = null;
    target.imgNew = null;
    target.progressBar = null;
  }
}
