/*
 * Generated view binder that writes seven views from the long-dialogue layout into
 * DetailLongDialogOnlineOneBrivoVioFragment's public fields and nulls them again on unbind. Each
 * id is looked up under source and cast to the field's type, so a missing view or one of another
 * type throws at bind time.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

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

public class DetailLongDialogOnlineOneBrivoVioFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between binding and unbind; a null value means the bindings have already been
     * cleared.
     */
    public DetailLongDialogOnlineOneBrivoVioFragment target;

    @UiThread
    public DetailLongDialogOnlineOneBrivoVioFragment_ViewBinding(DetailLongDialogOnlineOneBrivoVioFragment target, View source) {
        this.target = target;
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.llLongDialogScene = Utils.findRequiredViewAsType(source, R.id.llLongDialogScene, "field 'llLongDialogScene'", LinearLayout.class);
        // The iv_speech_result_top id fills the field named ivSpeechResult, which the fragment
        // uses to show evaluation results.
        target.ivSpeechResult = Utils.findRequiredViewAsType(source, R.id.iv_speech_result_top, "field 'ivSpeechResult'", ImageView.class);
        target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
        target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
        target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
        // The cibv_record id fills btnRecord, the button that the fragment's click listener
        // drives.
        target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailLongDialogOnlineOneBrivoVioFragment target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder's reference is dropped before the fields are nulled, so neither object holds
        // the views after this.
        this.target = null;

        target.rlRoot = null;
        target.llLongDialogScene = null;
        target.ivSpeechResult = null;
        target.viewVoiceLine = null;
        target.llVoiceLine = null;
        target.tvVoiceRemind = null;
        target.btnRecord = null;
    }
}
