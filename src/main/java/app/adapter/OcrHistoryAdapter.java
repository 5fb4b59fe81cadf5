package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.OCRHistory;

import app.ui.adapter.OcrHistoryViewHolder;
import g.h.a.a.a_2;
import g.h.a.a.m_2;

/**
 * Every row uses OcrHistoryViewHolder, and the view-type argument is ignored.
 */
public class OcrHistoryAdapter extends m_2<OCRHistory> {
    public Context context;

    public OcrHistoryAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    public a_2 c(ViewGroup viewGroup, int i) {
        return new OcrHistoryViewHolder(context, viewGroup);
    }
}
