/*
 * Links the grammar recite-sentence fragment's view fields to views found under an inflated root
 * and later clears them. The constructor looks up each id under the given root and stores the
 * typed view in the matching fragment field. unbind nulls those same eight fields and drops the
 * fragment reference, so each binding can be unbound only once.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;

/**
 * @see DetailGrammarReciteSentenceFragment
 */
public class DetailGrammarReciteSentenceFragment_ViewBinding implements Unbinder {
    public DetailGrammarReciteSentenceFragment target;

    @UiThread
    public DetailGrammarReciteSentenceFragment_ViewBinding(DetailGrammarReciteSentenceFragment target, View source) {
        // Kept so that unbind can later reach and null out the same fields that are filled below.
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing under source
        // or the view has a different class, and the quoted field name goes into that message. A
        // layout lacking any of these views therefore fails here, at bind time.
        target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
        target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
        target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
        target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", CustomImageButtonView.class);
        target.tvDoubleScore = Utils.findRequiredViewAsType(source, R.id.tv_double_score, "field 'tvDoubleScore'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.ivSpeechResultTop = Utils.findRequiredViewAsType(source, R.id.iv_speech_result_top, "field 'ivSpeechResultTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is read into a local and then cleared, so a second call sees null and
        // throws instead of silently running again.
        DetailGrammarReciteSentenceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewVoiceLine = null;
        target.tvVoiceRemind = null;
        target.llVoiceLine = null;
        target.btnRecord = null;
        target.tvDoubleScore = null;
        target.tvNext = null;
        target.rlRoot = null;
        target.ivSpeechResultTop = null;
    }
}
