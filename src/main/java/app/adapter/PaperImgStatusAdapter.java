package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.PaperImgStatus;

import app.ui.adapter.OcrImgResultViewHolder;
import g.h.a.a.a_2;
import g.h.a.a.m_2;

/**
 * Every row uses OcrImgResultViewHolder, and the view-type argument of c is ignored.
 */
public class PaperImgStatusAdapter extends m_2<PaperImgStatus>{
    public Context context;

    public PaperImgStatusAdapter(Context ctx) {
        super(ctx);
        this.context=ctx;
    }

    @Override
    public a_2 c(ViewGroup viewGroup, int i) {
        return new OcrImgResultViewHolder(context,viewGroup);
    }
}
