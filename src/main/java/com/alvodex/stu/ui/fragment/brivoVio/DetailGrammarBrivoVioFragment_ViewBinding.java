/*
 * Generated view binder for DetailGrammarBrivoVioFragment, which writes sixteen views found under
 * a layout root into the fragment's public fields. unbind later nulls those same fields. The
 * constructor resolves every id against source and casts the view to the field's declared type.
 * Through ButterKnife's Utils, a missing view or one of another type throws at bind time instead
 * of leaving a null field behind. The binder keeps the fragment in target only until unbind, so
 * one binder can clear its fragment exactly once.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;

public class DetailGrammarBrivoVioFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; a null value means the bindings have already been
     * cleared.
     */
    public DetailGrammarBrivoVioFragment target;

    /**
     * Must run on the UI thread, with source being the inflated root that contains every listed
     * id.
     */
    @UiThread
    public DetailGrammarBrivoVioFragment_ViewBinding(DetailGrammarBrivoVioFragment target, View source) {
        this.target = target;
        target.tvPhrase = Utils.findRequiredViewAsType(source, R.id.tv_phrase, "field 'tvPhrase'", SPAnnotationTextView.class);
        target.tvExplanation = Utils.findRequiredViewAsType(source, R.id.tv_explanation, "field 'tvExplanation'", TextView.class);
        target.rlPhrase = Utils.findRequiredViewAsType(source, R.id.rl_phrase, "field 'rlPhrase'", RelativeLayout.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
        target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
        target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
        target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
        // The cibv_record id lands in the btnRecord field, so the field and id names do not match
        // here.
        target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
        target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rlGuide, "field 'rlGuide'", RelativeLayout.class);
        target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'tvGuide'", TextView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        // Two separate ImageViews are bound here, from the ids iv_speech_result_top and
        // iv_speech_result.
        target.ivSpeechResultTop = Utils.findRequiredViewAsType(source, R.id.iv_speech_result_top, "field 'ivSpeechResultTop'", ImageView.class);
        target.ivSpeechResult = Utils.findRequiredViewAsType(source, R.id.iv_speech_result, "field 'ivSpeechResult'", ImageView.class);
        target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.rlRecite = Utils.findRequiredViewAsType(source, R.id.rl_recite, "field 'rlRecite'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailGrammarBrivoVioFragment target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder's reference is dropped before the fragment fields are nulled, so the fragment
        // no longer ties up the views after this.
        this.target = null;

        target.tvPhrase = null;
        target.tvExplanation = null;
        target.rlPhrase = null;
        target.svContent = null;
        target.viewVoiceLine = null;
        target.tvVoiceRemind = null;
        target.llVoiceLine = null;
        target.btnRecord = null;
        target.rlGuide = null;
        target.tvGuide = null;
        target.ivNext = null;
        target.ivSpeechResultTop = null;
        target.ivSpeechResult = null;
        target.rlRecord = null;
        target.rlRoot = null;
        target.rlRecite = null;
    }
}
