/*
 * Connects a MedalListActivity to its recycler, title text and back button by looking each one up
 * by id in a source view, and disconnects them in unbind. The lookup must happen after the layout
 * is set, and unbind is allowed only once.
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
import com.jude.easyrecyclerview.EasyRecyclerView;

public class MedalListActivity_ViewBinding implements Unbinder {
    public MedalListActivity target;

    @UiThread
    public MedalListActivity_ViewBinding(MedalListActivity target) {
        // The decor view covers the whole window, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MedalListActivity_ViewBinding(MedalListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong class.
        target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", EasyRecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ibHeadBack = Utils.findRequiredViewAsType(source, R.id.ib_head_back, "field 'ibHeadBack'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedalListActivity target = this.target;
        // A repeated unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvClass = null;
        target.tvTitle = null;
        target.ibHeadBack = null;
    }
}
