/*
 * Binds each view field of a dialog row holder to the child view with the matching id in the row
 * layout, and nulls those fields again on unbind. The constructor fills the fields. The first
 * unbind clears them, and any later unbind throws because the target reference is already gone.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnShortDialogAdapter$ItemViewHolderCommon_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here. It is null after unbind, which is how a repeated unbind
     * is detected.
     */
    public LearnShortDialogAdapter.ItemViewHolderCommon target;

    @UiThread
    public LearnShortDialogAdapter$ItemViewHolderCommon_ViewBinding(LearnShortDialogAdapter.ItemViewHolderCommon target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails with an exception when the id is absent from
        // source or the view has another class. The quoted field name appears in that error.
        target.tvDialogNext = Utils.findRequiredViewAsType(source, R.id.tv_dialog_next, "field 'tvDialogNext'", TextView.class);
        target.ivDialogAvatar = Utils.findRequiredViewAsType(source, R.id.iv_dialog_avatar, "field 'ivDialogAvatar'", SimpleDraweeView.class);
        target.tvCurrentSentence = Utils.findRequiredViewAsType(source, R.id.tv_current_sentence, "field 'tvCurrentSentence'", SPAnnotationTextView.class);
        target.tvDialogTranslation = Utils.findRequiredViewAsType(source, R.id.tv_dialog_translation, "field 'tvDialogTranslation'", TextView.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        target.llSplit = Utils.findRequiredViewAsType(source, R.id.ll_split, "field 'llSplit'", LinearLayout.class);
        target.rlItemDialog = Utils.findRequiredViewAsType(source, R.id.rl_item_dialog, "field 'rlItemDialog'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnShortDialogAdapter.ItemViewHolderCommon target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a second call always stops at
        // the check above.
        this.target = null;

        target.tvDialogNext = null;
        target.ivDialogAvatar = null;
        target.tvCurrentSentence = null;
        target.tvDialogTranslation = null;
        target.tvLine = null;
        target.llSplit = null;
        target.rlItemDialog = null;
    }
}
