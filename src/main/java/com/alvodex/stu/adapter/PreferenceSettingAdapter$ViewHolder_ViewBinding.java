/*
 * Binds the choice cell's label and icon views into the preference holder and clears them on
 * unbind. Construction stores the target and fills both fields. The first unbind nulls the target
 * before clearing the views, and a second unbind throws IllegalStateException.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class PreferenceSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PreferenceSettingAdapter.ViewHolder target;

    @UiThread
    public PreferenceSettingAdapter$ViewHolder_ViewBinding(PreferenceSettingAdapter.ViewHolder target, View source) {
        this.target = target;

        // The field and id names differ: tvChoiceItem comes from tv_choice_item_cell, and a
        // missing or mistyped view makes the lookup throw.
        target.tvChoiceItem = Utils.findRequiredViewAsType(source, R.id.tv_choice_item_cell, "field 'tvChoiceItem'", TextView.class);
        target.ivChoiceItem = Utils.findRequiredViewAsType(source, R.id.iv_choice_item_cell, "field 'ivChoiceItem'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreferenceSettingAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChoiceItem = null;
        target.ivChoiceItem = null;
    }
}
