/*
 * Recycler adapter that shows each problem in a knowledge holder built from the stored context;
 * all rows share one layout.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.ThroughProblems;

import app.ui.adapter.KnowledgeHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ThroughProblemsAdapter extends RecyclerArrayAdapter<ThroughProblems> {
    public Context context;

    public ThroughProblemsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored because there is one holder type.
        return new KnowledgeHolder(context,parent);
    }
}
