/*
 * Binds the three views of a language list row to the fields of
 * LanguageSingleItemAdapter.ViewHolder and clears them again. The constructor fills the fields
 * from the row's root view. unbind then drops both the holder reference and every field, and may
 * run only once per binding.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LanguageSingleItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LanguageSingleItemAdapter.ViewHolder target;

    @UiThread
    public LanguageSingleItemAdapter$ViewHolder_ViewBinding(LanguageSingleItemAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from source or the view has another type, so
        // the row layout must contain all three ids.
        target.llLanguage = Utils.findRequiredViewAsType(source, R.id.ll_language, "field 'llLanguage'", LinearLayout.class);
        target.ivLanguageCover = Utils.findRequiredViewAsType(source, R.id.iv_language_cover, "field 'ivLanguageCover'", SimpleDraweeView.class);
        target.tvLanguageText = Utils.findRequiredViewAsType(source, R.id.tv_language_text, "field 'tvLanguageText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LanguageSingleItemAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llLanguage = null;
        target.ivLanguageCover = null;
        target.tvLanguageText = null;
    }
}
