/*
 * Recycler adapter for paper data entries. Every row is a paper holder built with the context, key
 * and click listener from the constructor, so all rows share one key and one listener.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.IntelligentCourseList;

import app.ui.adapter.IntelligentPaperViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PaperDataAdapter extends RecyclerArrayAdapter<IntelligentCourseList.PaperData> {
    public Context context;
    public IntelligentPaperViewHolder.PaperClickListener listener;
    public String key;

    public PaperDataAdapter(Context context, String key, IntelligentPaperViewHolder.PaperClickListener listener) {
        super(context);
        this.context = context;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored; one holder type serves every row.
        return new IntelligentPaperViewHolder(context, parent, key, listener);
    }
}
