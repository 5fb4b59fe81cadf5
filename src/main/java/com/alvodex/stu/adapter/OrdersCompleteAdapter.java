/*
 * Shows completed-order courses in a RecyclerView, followed by one trailing load-more footer row.
 * Callers feed pages through addCourses, and getItemCount adds one slot for the footer.
 * getItemViewType marks that last slot, so onCreateViewHolder inflates the footer layout for it
 * and onBindViewHolder attaches a click listener to it. The listener set through
 * setLoadMoreListener is kept on the adapter and exposed through the static getLoadMoreListener.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrdersCourse;
import com.facebook.drawee.view.SimpleDraweeView;

import app.adapter.OrdersCompleteClickListener;

import java.util.ArrayList;
import java.util.List;

public class OrdersCompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    public Context context;
    public List<OrdersCourse> courses;
    /**
     * Stays null until setLoadMoreListener is called.
     */
    public LoadMoreListener loadMoreListener;

    public OrdersCompleteAdapter(Context mContext) {
        context = mContext;
        courses = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_orders_complete_info, parent, false);
            return new OrdersCompleteViewHodler(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_orders_info_footer, parent, false);
            return new ItemFooterHolder(view);
        }
        // Only reached for view types other than the two constants, which getItemViewType never
        // returns.
        return null;
    }

    /** One extra row for the load-more footer. */
    @Override
    public int getItemCount() {
        return courses.size() + 1;
    }

    /**
     * Page 0 replaces the list and any other page appends. For example, three courses followed by
     * page 1 with two more gives five rows plus the footer, while page 0 with two gives two rows
     * plus the footer. The whole list is redrawn either way.
     */
    public void addCourses(List<OrdersCourse> list, int page) {
        if (page == 0)
            courses.clear();
        courses.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrdersCompleteViewHodler) {
            // The footer position equals courses.size() and takes the other branch, so position is
            // always a valid index here.
            OrdersCourse course = courses.get(position);
            // Each field is set only when present; a null thumbnail, name or time leaves that
            // view's current content untouched.
            if (course.getCourseInfo() != null) {
                if (course.getCourseInfo().getThumbnail() != null)
                    ((OrdersCompleteViewHodler) holder).sdOrdersCompleteIcon.setImageURI(Uri.parse(course.getCourseInfo().getThumbnail()));
                if (course.getCourseInfo().getName() != null)
                    ((OrdersCompleteViewHodler) holder).tvOrdersCompleteTitle.setText(course.getCourseInfo().getName());
            }
            // The commons-lang substring keeps the first 10 characters and returns a shorter
            // string whole; the result is shown after a fixed label.
            if (course.getTime() != null)
                ((OrdersCompleteViewHodler) holder).tvOrdersCompleteTime.setText("授课时间:" + StringUtils.substring(course.getTime(), 0, 10));
        } else if (holder instanceof ItemFooterHolder) {
            ((ItemFooterHolder) holder).tvClickLoadMore.setOnClickListener(new OrdersCompleteClickListener(this));
        }
    }

    static class OrdersCompleteViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.sd_orders_complete_icon)
        public SimpleDraweeView sdOrdersCompleteIcon;
        @BindView(R.id.tv_orders_complete_title)
        public TextView tvOrdersCompleteTitle;
        @BindView(R.id.tv_orders_complete_time)
        public TextView tvOrdersCompleteTime;

        public OrdersCompleteViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemFooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_click_load_more)
        public TextView tvClickLoadMore;

        public ItemFooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 3 courses the count is 4, so position 3 is
        // TYPE_FOOTER and positions 0 to 2 are items; with no courses, position 0 is the footer.
        if (position + 1 == getItemCount())
            return TYPE_FOOTER;
        else
            return TYPE_ITEM;
    }

    public interface LoadMoreListener {
        void onLoadMoreClick(View v);
    }

    public static LoadMoreListener getLoadMoreListener(OrdersCompleteAdapter mAdapter) {
        return mAdapter.loadMoreListener;
    }
}
