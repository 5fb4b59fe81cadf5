/*
 * Binds the fragment's layout views into its public fields by id, and clears them again on unbind.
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

public class DetailListenAndReadFragment_ViewBinding implements Unbinder {
    public DetailListenAndReadFragment target;

    @UiThread
    public DetailListenAndReadFragment_ViewBinding(DetailListenAndReadFragment target, View source) {
        this.target = target;

        target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
        target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
        target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
        target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", CustomImageButtonView.class);
        target.tvDoubleScore = Utils.findRequiredViewAsType(source, R.id.tv_double_score, "field 'tvDoubleScore'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.ivSpeechResultTop = Utils.findRequiredViewAsType(source, R.id.iv_speech_result_top, "field 'ivSpeechResultTop'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

    /**
     * Works only once: target is nulled before the fields, so a second call throws
     * IllegalStateException. All nine bound fields are reset to null, so the fragment keeps no
     * view references.
     */
    @Override
    @CallSuper
    public void unbind() {
        DetailListenAndReadFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewVoiceLine = null;
        target.tvVoiceRemind = null;
        target.llVoiceLine = null;
        target.btnRecord = null;
        target.tvDoubleScore = null;
        target.tvNext = null;
        target.rlRoot = null;
        target.ivSpeechResultTop = null;
        target.tvDesc = null;
    }
}
