package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.OCRSubmitImage;

import app.ui.adapter.OcrSubmitImageViewHolder;
import g.h.a.a.a_2;
import g.h.a.a.m_2;

/**
 * Every row uses OcrSubmitImageViewHolder, and the view-type argument of c is ignored.
 */
public class OcrSubmitImageAdapter extends m_2<OCRSubmitImage> {
    public Context context;

    public OcrSubmitImageAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    public a_2 c(ViewGroup viewGroup, int i) {
        return new OcrSubmitImageViewHolder(context, viewGroup);
    }
}
