/*
 * Looks up the five item views of OCRResultWrongSection.ItemViewHolder in a row view and assigns
 * them to the holder's fields; unbind reverses this by nulling each field.
 */
package com.alvodex.stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OCRResultWrongSection$ItemViewHolder_ViewBinding implements Unbinder {
    public OCRResultWrongSection.ItemViewHolder target;

    @UiThread
    public OCRResultWrongSection$ItemViewHolder_ViewBinding(OCRResultWrongSection.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the row layout or has a different view
        // class, so the layout and the holder must change together.
        target.question = Utils.findRequiredViewAsType(source, R.id.tv_item_ocr_result_wrong_question, "field 'question'", TextView.class);
        target.rightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_item_ocr_result_wrong_right, "field 'rightAnswer'", TextView.class);
        target.myAnswer = Utils.findRequiredViewAsType(source, R.id.tv_item_ocr_result_wrong_my, "field 'myAnswer'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.llImageGroup = Utils.findRequiredViewAsType(source, R.id.img_group, "field 'llImageGroup'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OCRResultWrongSection.ItemViewHolder target = this.target;
        // target doubles as a bound flag: the constructor sets it and unbind nulls it, so calling
        // unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row views.
        target.question = null;
        target.rightAnswer = null;
        target.myAnswer = null;
        target.ivArrow = null;
        target.llImageGroup = null;
    }
}
