/*
 * Links the kindergarten word fragment's six view fields to views found under an inflated root and
 * later clears them. The constructor resolves each id and stores the typed view in the fragment.
 * unbind nulls the same six fields and drops the fragment reference, so it works once per binding.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

/**
 * @see DetailKindergartenWordFragment
 */
public class DetailKindergartenWordFragment_ViewBinding implements Unbinder {
    public DetailKindergartenWordFragment target;

    @UiThread
    public DetailKindergartenWordFragment_ViewBinding(DetailKindergartenWordFragment target, View source) {
        this.target = target;

        // A missing id or a view of another class throws IllegalStateException naming the quoted
        // field, so the layout must hold all six views.
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.hsOriginalWord = Utils.findRequiredViewAsType(source, R.id.hs_original_word, "field 'hsOriginalWord'", HorizontalScrollView.class);
        target.tvOriginalWord = Utils.findRequiredViewAsType(source, R.id.tv_original_word, "field 'tvOriginalWord'", TextView.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        target.hsSplit = Utils.findRequiredViewAsType(source, R.id.hs_split, "field 'hsSplit'", HorizontalScrollView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local and nulling the reference first makes any second unbind throw
        // instead of clearing the fields again.
        DetailKindergartenWordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvHint = null;
        target.hsOriginalWord = null;
        target.tvOriginalWord = null;
        target.tvLine = null;
        target.hsSplit = null;
        target.rlRoot = null;
    }
}
