/*
 * Connects the no-text audio fragment's audioController, ivBg and tvAlert fields to the views with
 * matching ids, and clears them again on unbind.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnAudioNoTextBrivoVioFragment_ViewBinding implements Unbinder {
    public LearnAudioNoTextBrivoVioFragment target;

    @UiThread
    public LearnAudioNoTextBrivoVioFragment_ViewBinding(LearnAudioNoTextBrivoVioFragment target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view has another type, so the layout
        // must contain all three views.
        target.audioController = Utils.findRequiredViewAsType(source, R.id.audio_controller, "field 'audioController'", IjkAudioController.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
        target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws IllegalStateException because the first one cleared target;
        // afterwards all three fields are null.
        LearnAudioNoTextBrivoVioFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.audioController = null;
        target.ivBg = null;
        target.tvAlert = null;
    }
}
