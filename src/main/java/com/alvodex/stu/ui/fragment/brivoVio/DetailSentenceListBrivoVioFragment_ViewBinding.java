package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import b.b.a.V;
import b.b.a.i_2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

/**
 * The lookup throws if rv_detail_sentence_list is missing from the layout.
 */
public class DetailSentenceListBrivoVioFragment_ViewBinding implements Unbinder {
    public DetailSentenceListBrivoVioFragment target;

    @V
    public DetailSentenceListBrivoVioFragment_ViewBinding(DetailSentenceListBrivoVioFragment target, View source) {
        this.target = target;

        target.rvDetailSentenceList = Utils.findRequiredViewAsType(source, R.id.rv_detail_sentence_list, "field 'rvDetailSentenceList'", RecyclerView.class);
    }

    @Override
    @i_2
    public void unbind() {
        DetailSentenceListBrivoVioFragment target = this.target;
        // A second unbind throws. The list view reference is dropped after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDetailSentenceList = null;
    }
}
