package app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

import m.a.a.a.f_2;
import m.a.a.a.i_2;

/**
 * 画一条分割线
 */

public class SectionLineAdapter extends i_2 {

    public SectionLineAdapter() {
        super(new f_2.a_2(R.layout.item_section_line).a());
    }

    @Override
    public RecyclerView.ViewHolder e(View v) {
        return new SectionLineHolder(v);
    }

    @Override
    public int a() {
        // Always exactly one item: the single divider row.
        return 1;
    }

    @Override
    public void b(RecyclerView.ViewHolder holder, int pos) {

    }

    static class SectionLineHolder extends RecyclerView.ViewHolder {
        public SectionLineHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
