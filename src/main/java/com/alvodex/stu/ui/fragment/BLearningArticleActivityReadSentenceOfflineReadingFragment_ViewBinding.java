/*
 * Binds the six view fields of the offline reading fragment to views looked up by id in its
 * inflated layout, and clears them again on unbind. Each lookup in the constructor uses
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view has another type.
 * unbind nulls the stored target and every bound field, and a second call throws
 * IllegalStateException.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.VoiceLineView;

public class BLearningArticleActivityReadSentenceOfflineReadingFragment_ViewBinding implements Unbinder {
    public BLearningArticleActivityReadSentenceOfflineReadingFragment target;

    @UiThread
    public BLearningArticleActivityReadSentenceOfflineReadingFragment_ViewBinding(BLearningArticleActivityReadSentenceOfflineReadingFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message raised when this id is missing
        // from source.
        target.tvReadSentence = Utils.findRequiredViewAsType(source, R.id.tv_read_sentence, "field 'tvReadSentence'", TextView.class);
        target.svReadSentence = Utils.findRequiredViewAsType(source, R.id.sv_read_sentence, "field 'svReadSentence'", ScrollView.class);
        // The view with id read_vlv must be a VoiceLineView, or the type check in this lookup
        // fails.
        target.readVlv = Utils.findRequiredViewAsType(source, R.id.read_vlv, "field 'readVlv'", VoiceLineView.class);
        target.rlBottomView = Utils.findRequiredViewAsType(source, R.id.rl_bottom_view, "field 'rlBottomView'", RelativeLayout.class);
        target.rlReadSenterceBottom = Utils.findRequiredViewAsType(source, R.id.rl_read_sentence_bottom, "field 'rlReadSenterceBottom'", RelativeLayout.class);
        target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BLearningArticleActivityReadSentenceOfflineReadingFragment target = this.target;
        // Clearing target right after this check makes unbind one-shot: a repeat call finds null
        // here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the fragment's view fields are null, so any code that reads them later
        // must check for null first.
        target.tvReadSentence = null;
        target.svReadSentence = null;
        target.readVlv = null;
        target.rlBottomView = null;
        target.rlReadSenterceBottom = null;
        target.tvVoiceRemind = null;
    }
}
