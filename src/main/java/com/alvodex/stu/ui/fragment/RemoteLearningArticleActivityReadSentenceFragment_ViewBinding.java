/*
 * Binds the read-sentence fragment's seven views to its fields and later clears them. The
 * constructor looks up each view by id in the given root and stores it on the target. unbind()
 * detaches the target and nulls every field, so the fragment holds no stale view references after
 * its layout is destroyed.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.VoiceLineView;

public class RemoteLearningArticleActivityReadSentenceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null by unbind(), which marks these
   * bindings as cleared.
   */
  public RemoteLearningArticleActivityReadSentenceFragment target;

  @UiThread
  public RemoteLearningArticleActivityReadSentenceFragment_ViewBinding(RemoteLearningArticleActivityReadSentenceFragment target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the named type; the quoted field name is
    // what Butter Knife reports if it is missing or of another type.
    target.tvReadSentence = Utils.findRequiredViewAsType(source, R.id.tv_read_sentence, "field 'tvReadSentence'", TextView.class);
    target.svReadSentence = Utils.findRequiredViewAsType(source, R.id.sv_read_sentence, "field 'svReadSentence'", ScrollView.class);
    target.ibReadSentence = Utils.findRequiredViewAsType(source, R.id.ib_read_sentence, "field 'ibReadSentence'", ImageButton.class);
    target.readVlv = Utils.findRequiredViewAsType(source, R.id.read_vlv, "field 'readVlv'", VoiceLineView.class);
    target.rlBottomView = Utils.findRequiredViewAsType(source, R.id.rl_bottom_view, "field 'rlBottomView'", RelativeLayout.class);
    target.rlReadSenterceBottom = Utils.findRequiredViewAsType(source, R.id.rl_read_sentence_bottom, "field 'rlReadSenterceBottom'", RelativeLayout.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningArticleActivityReadSentenceFragment target = this.target;
    // A second unbind() call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer reaches
    // the fragment.
    this.target = null;

    target.tvReadSentence = null;
    target.svReadSentence = null;
    target.ibReadSentence = null;
    target.readVlv = null;
    target.rlBottomView = null;
    target.rlReadSenterceBottom = null;
    target.tvVoiceRemind = null;
  }
}
