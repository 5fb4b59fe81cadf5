/*
 * Connects the cosplay fragment's view fields to its inflated layout and clears them again. The
 * constructor looks up each view by id with Utils.findRequiredViewAsType, which throws if the view
 * is missing or is another type, and assigns it to the matching public field. The quoted strings
 * name that field in the error message. unbind clears target before anything else, so a second
 * call throws IllegalStateException. It then nulls every view field, so the fragment holds no
 * views after its layout is gone.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.view.SimpleDraweeView;

public class RemoteLearningVideoDialogCosplayReadFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses it as its already-cleared check.
     */
    public RemoteLearningVideoDialogCosplayReadFragment target;

    @UiThread
    public RemoteLearningVideoDialogCosplayReadFragment_ViewBinding(RemoteLearningVideoDialogCosplayReadFragment target, View source) {
        this.target = target;

        // Each lookup must match a view id and type in the layout passed as source, or binding
        // fails at once rather than leaving a field null.
        target.ivAvatarRight = Utils.findRequiredViewAsType(source, R.id.iv_avatar_right, "field 'ivAvatarRight'", SimpleDraweeView.class);
        target.tvContentRight = Utils.findRequiredViewAsType(source, R.id.tv_content_right, "field 'tvContentRight'", TextView.class);
        target.rlRootRight = Utils.findRequiredViewAsType(source, R.id.rl_root_right, "field 'rlRootRight'", RelativeLayout.class);
        target.ivAvatarLeft = Utils.findRequiredViewAsType(source, R.id.iv_avatar_left, "field 'ivAvatarLeft'", SimpleDraweeView.class);
        target.tvContentLeft = Utils.findRequiredViewAsType(source, R.id.tv_content_left, "field 'tvContentLeft'", TextView.class);
        target.rlRootLeft = Utils.findRequiredViewAsType(source, R.id.rl_root_left, "field 'rlRootLeft'", RelativeLayout.class);
        target.readVlvRecord = Utils.findRequiredViewAsType(source, R.id.read_vlv_record, "field 'readVlvRecord'", VoiceLineView.class);
        target.ibCosplayRecord = Utils.findRequiredViewAsType(source, R.id.ib_cosplay_record, "field 'ibCosplayRecord'", ImageButton.class);
        target.rlDialogBottom = Utils.findRequiredViewAsType(source, R.id.rl_dialog_bottom, "field 'rlDialogBottom'", RelativeLayout.class);
        target.rlBottomView = Utils.findRequiredViewAsType(source, R.id.rl_bottom_view, "field 'rlBottomView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoteLearningVideoDialogCosplayReadFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field makes later null checks in the fragment, such as those in
        // resetRecordIcon and onVolumeChanged, skip their view updates.
        target.ivAvatarRight = null;
        target.tvContentRight = null;
        target.rlRootRight = null;
        target.ivAvatarLeft = null;
        target.tvContentLeft = null;
        target.rlRootLeft = null;
        target.readVlvRecord = null;
        target.ibCosplayRecord = null;
        target.rlDialogBottom = null;
        target.rlBottomView = null;
    }
}
