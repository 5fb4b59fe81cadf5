/*
 * Wires the role-play fragment's thirteen view fields to views found in its inflated layout and
 * clears them again on unbind. Each lookup uses ButterKnife's required-view helper. That helper
 * throws an IllegalStateException naming the field when the id is missing or the view has another
 * type. After unbind these fields read null, which is why the fragment's delayed callbacks check
 * several of them before use.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.view.SimpleDraweeView;

public class RemoteLearningPicDialogActivityCosplayFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null means this binding has already been used up.
     */
    public RemoteLearningPicDialogActivityCosplayFragment target;

    @UiThread
    public RemoteLearningPicDialogActivityCosplayFragment_ViewBinding(RemoteLearningPicDialogActivityCosplayFragment target, View source) {
        // Annotated to run on the UI thread; it writes straight into the fragment's public fields.
        this.target = target;

        target.ivAvatarRight = Utils.findRequiredViewAsType(source, R.id.iv_avatar_right, "field 'ivAvatarRight'", SimpleDraweeView.class);
        target.tvContentRight = Utils.findRequiredViewAsType(source, R.id.tv_content_right, "field 'tvContentRight'", TextView.class);
        target.rlRootRight = Utils.findRequiredViewAsType(source, R.id.rl_root_right, "field 'rlRootRight'", RelativeLayout.class);
        target.ivAvatarLeft = Utils.findRequiredViewAsType(source, R.id.iv_avatar_left, "field 'ivAvatarLeft'", SimpleDraweeView.class);
        target.tvContentLeft = Utils.findRequiredViewAsType(source, R.id.tv_content_left, "field 'tvContentLeft'", TextView.class);
        target.rlRootLeft = Utils.findRequiredViewAsType(source, R.id.rl_root_left, "field 'rlRootLeft'", RelativeLayout.class);
        target.ibCosplayRecord = Utils.findRequiredViewAsType(source, R.id.ib_cosplay_record, "field 'ibCosplayRecord'", ImageButton.class);
        target.llCosplayDialog = Utils.findRequiredViewAsType(source, R.id.ll_cosplay_dialog, "field 'llCosplayDialog'", LinearLayout.class);
        target.llCosplayIb = Utils.findRequiredViewAsType(source, R.id.ll_cosplay_ib, "field 'llCosplayIb'", LinearLayout.class);
        target.readVlvRecord = Utils.findRequiredViewAsType(source, R.id.read_vlv_record, "field 'readVlvRecord'", VoiceLineView.class);
        target.rlBottomView = Utils.findRequiredViewAsType(source, R.id.rl_bottom_view, "field 'rlBottomView'", RelativeLayout.class);
        target.rlReadSenterceBottom = Utils.findRequiredViewAsType(source, R.id.rl_read_sentence_bottom, "field 'rlReadSenterceBottom'", RelativeLayout.class);
        target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local and nulling target first makes a second unbind throw instead of
        // clearing twice.
        RemoteLearningPicDialogActivityCosplayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view drops the fragment's references to the layout; code that reads these
        // fields afterwards sees null.
        target.ivAvatarRight = null;
        target.tvContentRight = null;
        target.rlRootRight = null;
        target.ivAvatarLeft = null;
        target.tvContentLeft = null;
        target.rlRootLeft = null;
        target.ibCosplayRecord = null;
        target.llCosplayDialog = null;
        target.llCosplayIb = null;
        target.readVlvRecord = null;
        target.rlBottomView = null;
        target.rlReadSenterceBottom = null;
        target.tvVoiceRemind = null;
    }
}
