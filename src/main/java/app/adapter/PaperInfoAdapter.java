package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.PaperInfoListBean;

import app.ui.adapter.OcrAiCourseViewHolder;
import g.h.a.a.a_2;
import g.h.a.a.m_2;

/**
 * Every row uses OcrAiCourseViewHolder, and the view-type argument of c is ignored.
 */
public class PaperInfoAdapter extends m_2<PaperInfoListBean> {
    public Context         context;

    public PaperInfoAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    public a_2 c(ViewGroup viewGroup, int i) {
        return new OcrAiCourseViewHolder(context, viewGroup);
    }
}
