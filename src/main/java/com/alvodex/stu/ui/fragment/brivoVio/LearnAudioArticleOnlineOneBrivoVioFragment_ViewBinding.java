/*
 * Connects the article fragment's audioController and ivBg fields to the views with matching ids
 * in the inflated layout, and clears them again on unbind.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.view.View;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnAudioArticleOnlineOneBrivoVioFragment_ViewBinding implements Unbinder {
    public LearnAudioArticleOnlineOneBrivoVioFragment target;

    @UiThread
    public LearnAudioArticleOnlineOneBrivoVioFragment_ViewBinding(LearnAudioArticleOnlineOneBrivoVioFragment target, View source) {
        this.target = target;

        target.audioController = Utils.findRequiredViewAsType(source, R.id.audio_controller, "field 'audioController'", IjkAudioController.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnAudioArticleOnlineOneBrivoVioFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.audioController = null;
        target.ivBg = null;
    }
}
