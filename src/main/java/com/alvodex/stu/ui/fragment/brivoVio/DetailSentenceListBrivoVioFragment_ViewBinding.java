/*
 * Binds the fragment's RecyclerView from the inflated layout with ButterKnife and clears it again
 * on unbind.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class DetailSentenceListBrivoVioFragment_ViewBinding implements Unbinder {
    public DetailSentenceListBrivoVioFragment target;

    @UiThread
    public DetailSentenceListBrivoVioFragment_ViewBinding(DetailSentenceListBrivoVioFragment target, View source) {
        this.target = target;

        // Fails when the layout lacks this id or the view is not a RecyclerView.
        target.rvDetailSentenceList = Utils.findRequiredViewAsType(source, R.id.rv_detail_sentence_list, "field 'rvDetailSentenceList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailSentenceListBrivoVioFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDetailSentenceList = null;
    }
}
