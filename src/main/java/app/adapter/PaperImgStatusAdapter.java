/*
 * Recycler adapter for paper image statuses, each shown by an OcrImgResultViewHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.PaperImgStatus;

import app.ui.adapter.OcrImgResultViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PaperImgStatusAdapter extends RecyclerArrayAdapter<PaperImgStatus>{
    public Context context;

    public PaperImgStatusAdapter(Context ctx) {
        super(ctx);
        this.context=ctx;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        // All rows share one holder class; the type argument is unused.
        return new OcrImgResultViewHolder(context,viewGroup);
    }
}
