package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.MemberNewGroupBean;

import app.ui.adapter.MemberItemHolder;
import app.ui.adapter.MemberGroupTitleHolder;
import g.h.a.a.a_2;
import g.h.a.a.m_2;

public class MemberNewGroupAdapter extends m_2<MemberNewGroupBean> {
    public Context context;

    public MemberNewGroupAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public a_2 c(ViewGroup parent, int viewType) {
        // 1 gives a group title. Any other type, including unknown ones, gives an item row.
        switch (viewType) {
            case 1 :
                return new MemberGroupTitleHolder(context, parent);

            default:
                return new MemberItemHolder(context, parent);
        }
    }
    @Override
    public int i(int position) {
        // The value returned here picks the holder in c().
        return h(position).getType();
    }

}
