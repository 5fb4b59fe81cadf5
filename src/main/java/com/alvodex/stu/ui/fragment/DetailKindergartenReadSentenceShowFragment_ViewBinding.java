/*
 * Links the kindergarten read-sentence fragment's view fields to views found under an inflated
 * root and later clears them. The constructor resolves seventeen ids under the given root, from
 * the phrase and translation texts through the record and voice-line areas to the definition
 * block, and writes each typed view into the fragment. unbind nulls the same seventeen fields and
 * drops the fragment reference, so each binding supports one unbind only.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.VoiceLineView;

/**
 * @see DetailKindergartenReadSentenceShowFragment
 */
public class DetailKindergartenReadSentenceShowFragment_ViewBinding implements Unbinder {
    public DetailKindergartenReadSentenceShowFragment target;

    @UiThread
    public DetailKindergartenReadSentenceShowFragment_ViewBinding(DetailKindergartenReadSentenceShowFragment target, View source) {
        // Stored so that unbind can reach exactly this fragment's fields. A cleared reference is
        // how unbind detects a repeated call.
        this.target = target;

        // Each lookup throws IllegalStateException when the id is absent under source or the view
        // is of another class, naming the quoted field in the message. The fragment's fields
        // therefore must have types compatible with the classes passed here: btnRecord is read as
        // an ImageButton, while viewVoiceLine must be a VoiceLineView.
        target.tvPhrase = Utils.findRequiredViewAsType(source, R.id.tv_phrase, "field 'tvPhrase'", TextView.class);
        target.tvTranslation = Utils.findRequiredViewAsType(source, R.id.tv_translation, "field 'tvTranslation'", TextView.class);
        target.rlPhrase = Utils.findRequiredViewAsType(source, R.id.rl_phrase, "field 'rlPhrase'", RelativeLayout.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
        target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", ImageButton.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
        target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
        target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
        target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.rlRecite = Utils.findRequiredViewAsType(source, R.id.rl_recite, "field 'rlRecite'", RelativeLayout.class);
        target.tvDefinition = Utils.findRequiredViewAsType(source, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
        target.tvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'tvPhonetic'", TextView.class);
        target.ivPlayWord = Utils.findRequiredViewAsType(source, R.id.iv_play_word, "field 'ivPlayWord'", ImageView.class);
        target.rlDefinition = Utils.findRequiredViewAsType(source, R.id.rl_definition, "field 'rlDefinition'", RelativeLayout.class);
        target.tvStartRecite = Utils.findRequiredViewAsType(source, R.id.tv_start_recite, "field 'tvStartRecite'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling this.target before touching the fields makes a second
        // call throw. It cannot pass through and null views that a newer binding may have set.
        DetailKindergartenReadSentenceShowFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field assigned in the constructor is cleared here. Any field added to one list
        // must also be added to the other, or a stale view reference stays on the fragment.
        target.tvPhrase = null;
        target.tvTranslation = null;
        target.rlPhrase = null;
        target.svContent = null;
        target.btnRecord = null;
        target.ivNext = null;
        target.rlRecord = null;
        target.viewVoiceLine = null;
        target.llVoiceLine = null;
        target.tvVoiceRemind = null;
        target.rlRoot = null;
        target.rlRecite = null;
        target.tvDefinition = null;
        target.tvPhonetic = null;
        target.ivPlayWord = null;
        target.rlDefinition = null;
        target.tvStartRecite = null;
    }
}
