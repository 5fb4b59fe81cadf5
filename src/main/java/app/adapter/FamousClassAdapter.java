/*
 * RecyclerArrayAdapter for the ClassScheduleItem entries of a FamousClassBean schedule. It creates
 * one ClassScheduleHolder per row and passes it the context stored at construction.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.FamousClassBean;

import app.ui.adapter.ClassScheduleHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class FamousClassAdapter extends RecyclerArrayAdapter<FamousClassBean.ClassSchedule.ClassScheduleItem> {
    public Context context;

    public FamousClassAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row is the same ClassScheduleHolder.
        return new ClassScheduleHolder(context, parent);
    }
}
