/*
 * Binds the seven views of the recite fragment to its fields by id, and clears them again in
 * unbind(). findRequiredViewAsType fails if a view is missing from the source view or has a
 * different type. unbind() may run once only, because it clears target before the fields and a
 * second call throws IllegalStateException.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.VoiceLineView;

public class RemoteLearningWordActivityReciteFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind() has run, and checked there to detect a repeated call.
     */
    public RemoteLearningWordActivityReciteFragment target;

    @UiThread
    public RemoteLearningWordActivityReciteFragment_ViewBinding(RemoteLearningWordActivityReciteFragment target, View source) {
        this.target = target;

        // The description string names the field in the error if the lookup fails.
        target.ivFrgSpell = Utils.findRequiredViewAsType(source, R.id.iv_frg_spell, "field 'ivFrgSpell'", ImageView.class);
        target.tvFrgSpell = Utils.findRequiredViewAsType(source, R.id.tv_frg_spell, "field 'tvFrgSpell'", TextView.class);
        target.ibRecord = Utils.findRequiredViewAsType(source, R.id.ib_record, "field 'ibRecord'", ImageButton.class);
        target.rlFrgSpell = Utils.findRequiredViewAsType(source, R.id.rl_frg_spell, "field 'rlFrgSpell'", RelativeLayout.class);
        target.readVlv = Utils.findRequiredViewAsType(source, R.id.read_vlv, "field 'readVlv'", VoiceLineView.class);
        target.rlReadSentenceBottom = Utils.findRequiredViewAsType(source, R.id.rl_read_sentence_bottom, "field 'rlReadSentenceBottom'", RelativeLayout.class);
        target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoteLearningWordActivityReciteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a second unbind() hits the guard instead of clearing the fields
        // again.
        this.target = null;

        // After this, the null checks in the fragment on ibRecord, readVlv and tvFrgSpell make
        // those methods return without touching views.
        target.ivFrgSpell = null;
        target.tvFrgSpell = null;
        target.ibRecord = null;
        target.rlFrgSpell = null;
        target.readVlv = null;
        target.rlReadSentenceBottom = null;
        target.tvVoiceRemind = null;
    }
}
