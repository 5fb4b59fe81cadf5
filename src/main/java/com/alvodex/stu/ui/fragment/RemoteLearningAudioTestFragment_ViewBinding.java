/*
 * Connects the eight views a RemoteLearningAudioTestFragment works with to its fields and later
 * disconnects them. The constructor finds each view by id in the inflated layout and assigns it to
 * the matching public field. unbind sets the same fields back to null, which the fragment's null
 * checks (setStructureVisible, onPause, onDestroyView) can then see.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.AudioController;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.alvodex.stu.views.viewpager.IconPageIndicator;
import com.facebook.drawee.view.SimpleDraweeView;

public class RemoteLearningAudioTestFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; a null value means the bindings are already cleared.
     */
    public RemoteLearningAudioTestFragment target;

    /**
     * Each lookup is required and typed, so a missing id or a view of another class fails at once,
     * with the field name in the message.
     */
    @UiThread
    public RemoteLearningAudioTestFragment_ViewBinding(RemoteLearningAudioTestFragment target, View source) {
        this.target = target;

        target.acListenAudio = Utils.findRequiredViewAsType(source, R.id.ac_listen_audio, "field 'acListenAudio'", AudioController.class);
        target.ivListenAudioImage = Utils.findRequiredViewAsType(source, R.id.iv_listen_audio_image, "field 'ivListenAudioImage'", SimpleDraweeView.class);
        target.vpArticle = Utils.findRequiredViewAsType(source, R.id.vp_article, "field 'vpArticle'", NoSlideViewPager.class);
        target.iconPagerIndicator = Utils.findRequiredViewAsType(source, R.id.icon_pager_indicator, "field 'iconPagerIndicator'", IconPageIndicator.class);
        target.rlListenAudioRoot = Utils.findRequiredViewAsType(source, R.id.rl_listen_audio_root, "field 'rlListenAudioRoot'", RelativeLayout.class);
        target.incVpStructure = Utils.findRequiredViewAsType(source, R.id.inc_vp_structure, "field 'incVpStructure'", ViewPager.class);
        target.incRlStructure = Utils.findRequiredViewAsType(source, R.id.inc_rl_structure, "field 'incRlStructure'", RelativeLayout.class);
        target.vpStructureIndicator = Utils.findRequiredViewAsType(source, R.id.vp_structure_indicator, "field 'vpStructureIndicator'", CirclePageIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoteLearningAudioTestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is dropped before the fields are cleared, so a repeated call is caught by
        // the check above.
        this.target = null;

        target.acListenAudio = null;
        target.ivListenAudioImage = null;
        target.vpArticle = null;
        target.iconPagerIndicator = null;
        target.rlListenAudioRoot = null;
        target.incVpStructure = null;
        target.incRlStructure = null;
        target.vpStructureIndicator = null;
    }
}
