/*
 * Recycler adapter for single-language item details. Every row, whatever its view type, is bound
 * by the same course holder built from the stored context.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.LanguageSingleItemDetail;

import app.ui.adapter.InternationalCourseHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class LanguageSingleDetailAdapter extends RecyclerArrayAdapter<LanguageSingleItemDetail> {
    public Context context;

    public LanguageSingleDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored because every row shares one layout.
        return new InternationalCourseHolder(context, parent);
    }

}
