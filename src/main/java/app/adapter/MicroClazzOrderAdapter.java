/*
 * Recycler adapter for micro-class orders that builds every row as a MicroClazzHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.MicroClazzOrderList;

import app.ui.adapter.MicroClazzHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MicroClazzOrderAdapter extends RecyclerArrayAdapter<MicroClazzOrderList> {

    public Context context;
    public boolean showAll;

    public MicroClazzOrderAdapter(Context ctx, boolean showAll) {
        super(ctx);
        this.context = ctx;
        this.showAll = showAll;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        // showAll is read each time a holder is created; changing the public field affects only
        // holders created after the change.
        return new MicroClazzHolder(context, viewGroup, showAll);
    }
}
