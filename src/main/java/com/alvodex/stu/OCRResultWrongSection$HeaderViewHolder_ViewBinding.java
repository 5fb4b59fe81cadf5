/*
 * Fills the two header TextViews of OCRResultWrongSection.HeaderViewHolder from a row view, and
 * clears them again on unbind, following the ButterKnife Unbinder contract.
 */
package com.alvodex.stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OCRResultWrongSection$HeaderViewHolder_ViewBinding implements Unbinder {
    public OCRResultWrongSection.HeaderViewHolder target;

    @UiThread
    public OCRResultWrongSection$HeaderViewHolder_ViewBinding(OCRResultWrongSection.HeaderViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
        // quoted field name is used only in that error message.
        target.typeEn = Utils.findRequiredViewAsType(source, R.id.tv_item_ocr_result_wrong_type_en, "field 'typeEn'", TextView.class);
        target.typeCh = Utils.findRequiredViewAsType(source, R.id.tv_item_ocr_result_wrong_type_ch, "field 'typeCh'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OCRResultWrongSection.HeaderViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind throw rather than repeat
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeEn = null;
        target.typeCh = null;
    }
}
