/*
 * Recycler adapter for OCR submission images that builds every row with the same image view
 * holder, whatever the view type.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.ui.adapter.OcrIntelligentImageViewHolder;

import com.alvodex.stu.model.OCRAiSubmitImage;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class OcrAiSubmitAdapter extends RecyclerArrayAdapter<OCRAiSubmitImage> {
    public Context context;

    public OcrAiSubmitAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each holder is built with the context saved at construction, not with the parent's
        // context.
        return new OcrIntelligentImageViewHolder(context, viewGroup);
    }
}
