package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.LanguageSingleItemDetail;

import app.ui.adapter.InternationalCourseHolder;
import g.h.a.a.a_2;
import g.h.a.a.m_2;

public class LanguageSingleDetailAdapter extends m_2<LanguageSingleItemDetail> {
    public Context context;

    public LanguageSingleDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * viewType is not used, so each row is an InternationalCourseHolder with the stored context.
     */
    @Override
    public a_2 c(ViewGroup parent, int viewType) {
        return new InternationalCourseHolder(context, parent);
    }

}
