/*
 * Recycler adapter for paper info entries, with every row an OcrAiCourseViewHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.PaperInfoListBean;

import app.ui.adapter.OcrAiCourseViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PaperInfoAdapter extends RecyclerArrayAdapter<PaperInfoListBean> {
    public Context         context;

    public PaperInfoAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        // The same holder is built for any view type value.
        return new OcrAiCourseViewHolder(context, viewGroup);
    }
}
