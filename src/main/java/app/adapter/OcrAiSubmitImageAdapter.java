/*
 * Recycler adapter listing OCR AI submission images, each shown by an OcrAiImageViewHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.OCRAiSubmitImage;

import app.ui.adapter.OcrAiImageViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class OcrAiSubmitImageAdapter extends RecyclerArrayAdapter<OCRAiSubmitImage> {
    public Context context;

    public OcrAiSubmitImageAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored, so every row uses the same holder class.
        return new OcrAiImageViewHolder(context, viewGroup);
    }
}
