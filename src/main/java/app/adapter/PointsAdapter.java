/*
 * Lists plain strings, each in an item_course_start_detail_points row whose tv_point view shows
 * the string.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.stu.R;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PointsAdapter extends RecyclerArrayAdapter<String> {

    public PointsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType maps to the same PointsHolder.
        return new PointsHolder(parent);
    }

    class PointsHolder extends BaseViewHolder<String> {
        /**
         * Runs after the super constructor has inflated the layout, so $ finds tv_point inside
         * this row.
         */
        public TextView pointText = (TextView) $(R.id.tv_point);

        public PointsHolder(ViewGroup parent) {
            super(parent, R.layout.item_course_start_detail_points);
        }

        @Override
        public void setData(String data) {
            // The base setData runs first, then the text is written into the point view.
            super.setData(data);
            pointText.setText(data);
        }
    }
}
