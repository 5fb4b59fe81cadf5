/*
 * Connects the three views of a long-dialog scene row to the holder's fields and later clears
 * them. The constructor must run with the row's inflated view before the holder's fields are used,
 * and unbind may run only once.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class LearnLongDialogAdapter$LongDialogItemViewHolder_ViewBinding implements Unbinder {
    public LearnLongDialogAdapter.LongDialogItemViewHolder target;

    @UiThread
    public LearnLongDialogAdapter$LongDialogItemViewHolder_ViewBinding(LearnLongDialogAdapter.LongDialogItemViewHolder target, View source) {
        this.target = target;

        // Each lookup finds the view by id inside source and casts it to the stated type; the
        // quoted field name only labels the error thrown when the view is absent.
        target.tvLongDialogNext = Utils.findRequiredViewAsType(source, R.id.tv_long_dialog_next, "field 'tvLongDialogNext'", TextView.class);
        target.llLongDialogScene = Utils.findRequiredViewAsType(source, R.id.ll_long_dialog_scene, "field 'llLongDialogScene'", LinearLayout.class);
        target.rlItemLongDialogScene = Utils.findRequiredViewAsType(source, R.id.rl_item_long_dialog_scene, "field 'rlItemLongDialogScene'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnLongDialogAdapter.LongDialogItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLongDialogNext = null;
        target.llLongDialogScene = null;
        target.rlItemLongDialogScene = null;
    }
}
