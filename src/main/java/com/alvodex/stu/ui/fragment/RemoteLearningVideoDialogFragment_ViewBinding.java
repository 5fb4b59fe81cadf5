/*
 * Assigns the video fragment's flVideo, lvContent and tvDialog fields from the inflated layout and
 * clears them on unbind. Each lookup throws if the id is missing or the view is another type.
 * unbind clears target first, so a second call throws IllegalStateException.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.widgets.DragFramLayout;

public class RemoteLearningVideoDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it as its already-cleared check.
     */
    public RemoteLearningVideoDialogFragment target;

    @UiThread
    public RemoteLearningVideoDialogFragment_ViewBinding(RemoteLearningVideoDialogFragment target, View source) {
        this.target = target;

        target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", DragFramLayout.class);
        target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", ListView.class);
        target.tvDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tvDialog'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoteLearningVideoDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flVideo = null;
        target.lvContent = null;
        target.tvDialog = null;
    }
}
