/*
 * Binds the four views of GoalOfStageByWordFragment from an inflated layout into its public
 * fields, and clears them again through the Butter Knife Unbinder contract. The constructor runs
 * on the UI thread with the layout root, and unbind may run only once.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class GoalOfStageByWordFragment_ViewBinding implements Unbinder {
    public GoalOfStageByWordFragment target;

    @UiThread
    public GoalOfStageByWordFragment_ViewBinding(GoalOfStageByWordFragment target,
                                                 View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view there is not of the
        // given class; the quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.rv_word, "field 'recyclerView'", EasyRecyclerView.class);
        target.tvFinishCount = Utils.findRequiredViewAsType(source,
                R.id.tv_finish_count, "field 'tvFinishCount'", TextView.class);
        target.tvEmptyText = Utils.findRequiredViewAsType(source,
                R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source,
                R.id.view_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoalOfStageByWordFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.tvFinishCount = null;
        target.tvEmptyText = null;
        target.llEmpty = null;
    }
}
