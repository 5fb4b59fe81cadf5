/*
 * Connects the title TextView and the image ImageView of a RemoteLearningEtymaCourseFragment to
 * its fields and clears them on unbind. Both lookups are required, so a missing id fails at once,
 * and a second unbind throws IllegalStateException.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RemoteLearningEtymaCourseFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; it is null once the bindings are cleared.
     */
    public RemoteLearningEtymaCourseFragment target;

    @UiThread
    public RemoteLearningEtymaCourseFragment_ViewBinding(RemoteLearningEtymaCourseFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoteLearningEtymaCourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is dropped first, so any later unbind call hits the exception above.
        this.target = null;

        target.tvTitle = null;
        target.ivImage = null;
    }
}
