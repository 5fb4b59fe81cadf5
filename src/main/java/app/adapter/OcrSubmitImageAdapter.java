/*
 * Recycler adapter for images chosen for OCR submission, all rendered by OcrSubmitImageViewHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.OCRSubmitImage;

import app.ui.adapter.OcrSubmitImageViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class OcrSubmitImageAdapter extends RecyclerArrayAdapter<OCRSubmitImage> {
    public Context context;

    public OcrSubmitImageAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only one layout exists here, so the type argument i is not consulted.
        return new OcrSubmitImageViewHolder(context, viewGroup);
    }
}
