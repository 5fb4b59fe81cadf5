package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.stu.R;

import g.h.a.a.a_2;
import g.h.a.a.m_2;

public class PointsAdapter extends m_2<String> {

    public PointsAdapter(Context context) {
        super(context);
    }

    @Override
    public a_2 c(ViewGroup parent, int viewType) {
        return new PointsHolder(parent);
    }

    class PointsHolder extends a_2<String> {
        public TextView pointText = (TextView) c(R.id.tv_point);

        public PointsHolder(ViewGroup parent) {
            super(parent, R.layout.item_course_start_detail_points);
        }

        @Override
        public void b(String data) {
            super.b(data);
            pointText.setText(data);
        }
    }
}
