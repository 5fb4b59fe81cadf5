/*
 * Attaches the single text view of a VoiceRecognitionAdapter.ItemViewHolder from its row. The
 * lookup fails with an error naming tvItemDraw if the id is missing or the view is not a TextView,
 * and a second unbind throws.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class VoiceRecognitionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public VoiceRecognitionAdapter.ItemViewHolder target;

    @UiThread
    public VoiceRecognitionAdapter$ItemViewHolder_ViewBinding(VoiceRecognitionAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.tvItemDraw = Utils.findRequiredViewAsType(source, R.id.tv_item_draw, "field 'tvItemDraw'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceRecognitionAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemDraw = null;
    }
}
