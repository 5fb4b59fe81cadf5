package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.PhraseBeanData;

import app.ui.adapter.PhraseWordViewHolder;
import g.h.a.a.a_2;
import g.h.a.a.m_2;

public class PhraseListAdapter extends m_2<PhraseBeanData> {
    public Context context;

    public PhraseListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * viewType is ignored. Each row is a PhraseWordViewHolder created with the stored context.
     */
    @Override
    public a_2 c(ViewGroup parent, int viewType) {
               return new PhraseWordViewHolder(context, parent);
    }
}
