/*
 * Recycler adapter for OCR history entries, using one holder type, OcrHistoryViewHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.OCRHistory;

import app.ui.adapter.OcrHistoryViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class OcrHistoryAdapter extends RecyclerArrayAdapter<OCRHistory> {
    public Context context;

    public OcrHistoryAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are built with the context stored at construction, and the view type is ignored.
        return new OcrHistoryViewHolder(context, viewGroup);
    }
}
