package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.FamousClassBean;

import app.ui.adapter.ClassScheduleHolder;
import g.h.a.a.a_2;
import g.h.a.a.m_2;

/**
 * Rows of class-schedule items; every view type builds a ClassScheduleHolder with the stored
 * context.
 */
public class FamousClassAdapter extends m_2<FamousClassBean.ClassSchedule.ClassScheduleItem> {
    public Context context;

    public FamousClassAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public a_2 c(ViewGroup parent, int viewType) {
        return new ClassScheduleHolder(context, parent);
    }
}
