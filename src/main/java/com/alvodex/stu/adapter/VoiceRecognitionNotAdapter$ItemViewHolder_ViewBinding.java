/*
 * Attaches the tvItemDraw text view of a VoiceRecognitionNotAdapter.ItemViewHolder from its row,
 * failing with an error if the view is absent or is not a TextView. unbind nulls the view and
 * throws when repeated.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class VoiceRecognitionNotAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public VoiceRecognitionNotAdapter.ItemViewHolder target;

    @UiThread
    public VoiceRecognitionNotAdapter$ItemViewHolder_ViewBinding(VoiceRecognitionNotAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.tvItemDraw = Utils.findRequiredViewAsType(source, R.id.tv_item_draw, "field 'tvItemDraw'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceRecognitionNotAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemDraw = null;
    }
}
