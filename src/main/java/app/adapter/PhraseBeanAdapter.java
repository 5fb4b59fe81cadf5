package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.PhraseBeanData;

import app.ui.adapter.PhraseHolder;
import g.h.a.a.a_2;
import g.h.a.a.m_2;

public class PhraseBeanAdapter extends m_2<PhraseBeanData> {
    public Context context;

    public PhraseBeanAdapter(Context context) {
        super(context);
        this.context = context;
    }
    /**
     * Every row, whatever its viewType, is a PhraseHolder built with the stored context.
     */
    @Override
    public a_2 c(ViewGroup parent, int viewType) {
        return new PhraseHolder(context,parent);
    }
}
