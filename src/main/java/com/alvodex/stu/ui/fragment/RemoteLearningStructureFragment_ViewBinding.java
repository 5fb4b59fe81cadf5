/*
 * Binds the tree fragment's list, next-sentence text and root layout to its public fields, failing
 * when a view is missing or of the wrong class. unbind nulls these fields and throws if it is
 * called a second time.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RemoteLearningStructureFragment_ViewBinding implements Unbinder {
    public RemoteLearningStructureFragment target;

    @UiThread
    public RemoteLearningStructureFragment_ViewBinding(RemoteLearningStructureFragment target, View source) {
        this.target = target;

        // Each error message names the field whose lookup failed.
        target.lvStructure = Utils.findRequiredViewAsType(source, R.id.lv_structure, "field 'lvStructure'", ListView.class);
        target.tvDisplayNextSentenc = Utils.findRequiredViewAsType(source, R.id.tv_display_next_sentenc, "field 'tvDisplayNextSentenc'", TextView.class);
        target.rlStructure = Utils.findRequiredViewAsType(source, R.id.rl_structure, "field 'rlStructure'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RemoteLearningStructureFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvStructure = null;
        target.tvDisplayNextSentenc = null;
        target.rlStructure = null;
    }
}
