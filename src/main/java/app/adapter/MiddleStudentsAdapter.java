package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.MiddleStudentsBean;

import app.ui.adapter.ImageCardHolder;
import g.h.a.a.a_2;
import g.h.a.a.m_2;

public class MiddleStudentsAdapter extends m_2<MiddleStudentsBean> {
    public Context context;

    public MiddleStudentsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * viewType is ignored, so every row is an ImageCardHolder built with the stored context.
     */
    @Override
    public a_2 c(ViewGroup parent, int viewType) {
        return new ImageCardHolder(context, parent);
    }

}
