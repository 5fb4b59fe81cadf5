package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.ThroughProblems;

import app.ui.adapter.KnowledgeHolder;
import g.h.a.a.a_2;
import g.h.a.a.m_2;

public class ThroughProblemsAdapter extends m_2<ThroughProblems> {
    public Context context;

    public ThroughProblemsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Every row is a KnowledgeHolder created with the stored context, whatever the viewType.
     */
    @Override
    public a_2 c(ViewGroup parent, int viewType) {
        return new KnowledgeHolder(context,parent);
    }
}
