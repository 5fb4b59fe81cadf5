/*
 * Binds the single EasyRecyclerView of KnowledgeStrengthenFragment from id erv_knowledge and
 * clears it again in unbind, which throws on a second call. The lookup throws if the layout lacks
 * that id or holds another view type there.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class KnowledgeStrengthenFragment_ViewBinding implements Unbinder {
    public KnowledgeStrengthenFragment target;

    @UiThread
    public KnowledgeStrengthenFragment_ViewBinding(KnowledgeStrengthenFragment target,
                                                   View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.erv_knowledge, "field 'recyclerView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KnowledgeStrengthenFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
