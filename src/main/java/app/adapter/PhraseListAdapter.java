/*
 * Recycler adapter for phrase beans shown as words. Every row uses one word holder, and the whole
 * list is swapped through setWordData.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.PhraseBeanData;

import app.ui.adapter.PhraseWordViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PhraseListAdapter extends RecyclerArrayAdapter<PhraseBeanData> {
    public Context context;

    public PhraseListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
               return new PhraseWordViewHolder(context, parent);
    }

    public void setWordData(java.util.List<PhraseBeanData> data) {
        // Clearing first makes this replace the current rows rather than append to them.
        clear();
        addAll(data);
    }
}
