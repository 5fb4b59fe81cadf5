/*
 * Recycler adapter for phrase beans. Every row uses one phrase holder, and the whole list is
 * swapped through setPhraseData.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.PhraseBeanData;

import app.ui.adapter.PhraseHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PhraseBeanAdapter extends RecyclerArrayAdapter<PhraseBeanData> {
    public Context context;

    public PhraseBeanAdapter(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhraseHolder(context,parent);
    }

    public void setPhraseData(java.util.List<PhraseBeanData> data) {
        // Clearing first makes this replace the rows rather than append to them.
        clear();
        addAll(data);
    }
}
