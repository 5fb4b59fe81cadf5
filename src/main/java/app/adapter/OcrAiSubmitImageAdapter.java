package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.OCRAiSubmitImage;

import app.ui.adapter.OcrAiImageViewHolder;
import g.h.a.a.a_2;
import g.h.a.a.m_2;

/**
 * Every row uses OcrAiImageViewHolder, and the view-type argument of c is ignored.
 */
public class OcrAiSubmitImageAdapter extends m_2<OCRAiSubmitImage> {
    public Context context;

    public OcrAiSubmitImageAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    public a_2 c(ViewGroup viewGroup, int i) {
        return new OcrAiImageViewHolder(context, viewGroup);
    }
}
