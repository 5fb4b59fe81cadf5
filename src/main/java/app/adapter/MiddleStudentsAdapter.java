/*
 * Recycler adapter that shows each middle-student bean in an image card holder built from the
 * stored context; all rows share one layout.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.MiddleStudentsBean;

import app.ui.adapter.ImageCardHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MiddleStudentsAdapter extends RecyclerArrayAdapter<MiddleStudentsBean> {
    public Context context;

    public MiddleStudentsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored because every row uses the same card.
        return new ImageCardHolder(context, parent);
    }

}
