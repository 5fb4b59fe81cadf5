package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.MicroClazzOrderList;

import app.ui.adapter.MicroClazzHolder;
import g.h.a.a.a_2;
import g.h.a.a.m_2;

/**
 * Every row uses MicroClazzHolder, and showAll is passed unchanged to each holder.
 */
public class MicroClazzOrderAdapter extends m_2<MicroClazzOrderList> {

    public Context context;
    public boolean showAll;

    public MicroClazzOrderAdapter(Context ctx, boolean showAll) {
        super(ctx);
        this.context = ctx;
        this.showAll = showAll;
    }

    /**
     * The view-type argument is ignored.
     */
    @Override
    public a_2 c(ViewGroup viewGroup, int i) {
        return new MicroClazzHolder(context, viewGroup, showAll);
    }
}
