/*
 * Binds the title text and back button of SelectComboTypeAwardActivity to their views, looking
 * each id up under the given root, which is the decor view by default. unbind nulls both fields
 * and the target; calling it a second time throws IllegalStateException.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class SelectComboTypeAwardActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what makes a repeated unbind throw.
     */
    public SelectComboTypeAwardActivity target;

    @UiThread
    public SelectComboTypeAwardActivity_ViewBinding(SelectComboTypeAwardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectComboTypeAwardActivity_ViewBinding(SelectComboTypeAwardActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectComboTypeAwardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ibHeaderBack = null;
    }
}
