/*
 * Displays a paged list of orders followed by one footer row that asks for more. Callers fill or
 * extend the list through updateOrders and register separate listeners for the action button, the
 * delete icon and the footer. Each listener is read only when its click arrives. Attaching to a
 * RecyclerView stores it and installs a GestureTouchListener that calls back into
 * getSecondChildWidth, getChildViewHolder and findChildViewUnder, all of which use the stored
 * view. Each order row owns a countdown timer that runs while the row is in a window and restarts
 * whenever a new order is bound.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.ProductSnapshot;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.Logger;
import app.common.gesture.GestureTouchListener;
import app.adapter.OrderCountdownTimer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GestureTouchListener.OnItemClickListener{
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    public Context context;
    public List<OrderData> orders;
    /**
     * Null until onAttachedToRecyclerView runs, yet the gesture callbacks and the delete-click
     * handler dereference it.
     */
    public RecyclerView recyclerView;
    public OperClickListener operClickListener;
    public DeleteClickListener deleteClickListener;
    public LoadMoreListener loadMoreListener;

    public OrdersAdapter(Context context) {
        this.context = context;
        this.orders = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orders_info, parent, false);
            return new ItemViewHolder(itemView);
        }else if(viewType == TYPE_FOOTER){
            View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orders_info_footer, parent, false);
            return new ItemFooterHolder(footerView);
        }
        // Reached only for a view type other than the two that getItemViewType returns.
        return null;
    }

    public OrderData getOrder(int position){
        return orders.get(position);
    }

    /**
     * Expects an order index, never the footer position. notifyItemRemoved shifts later rows up by
     * one, and the footer follows because the count also drops by one.
     */
    public void removeOrder(int position){
        orders.remove(position);
        notifyItemRemoved(position);//移除这个位置
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer: three orders give four rows, and an empty list still shows
        // the footer alone.
        return orders==null?0 : orders.size()+1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // The listener takes this adapter as its callback, which is why the recyclerView field is
        // set first.
        this.recyclerView.addOnItemTouchListener(new GestureTouchListener(this.recyclerView.getContext(), this));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Logger.logInfo(holder.getAdapterPosition()+" "+position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Re-enabled on every bind because the paid branch below can disable it and the holder
            // may be reused for another order.
            itemViewHolder.tvItemCourseOper.setEnabled(true);
        OrderData orderData = orders.get(position);
        itemViewHolder.tvItemOrderCode.setText(orderData.getOrderCode());
        itemViewHolder.tvOrdeDetails.setText(orderData.getDescription());
        itemViewHolder.tvItemCourseTimes.setText(orderData.getTotalAmount() + "");
        if (orderData.getProductSnapshot() != null) {
            itemViewHolder.tvItemTimeOfMoneh.setText(orderData.getProductSnapshot().getComboUnit());
        } else {
            itemViewHolder.tvItemTimeOfMoneh.setText("");
        }
        itemViewHolder.tvItemCourseTotalPrice.setText(orderData.getMoneyLabel());
        itemViewHolder.tvItemOrderData.setText(orderData.getCreateTime());
        // Statuses are matched against localized string resources, so orderStatus must equal the
        // resource text exactly. Each matched status picks the action label; for example, a
        // wait_pay order shows go_pay.
        if (StringUtils.equals(context.getResources().getString(R.string.wait_pay), orderData.getOrderStatus())) {
            itemViewHolder.tvItemCourseOper.setText(context.getResources().getString(R.string.go_pay));
        } else if (StringUtils.equals(context.getResources().getString(R.string.paid), orderData.getOrderStatus())) {
            ProductSnapshot productSnapshot = orderData.getProductSnapshot();
            // A paid order whose snapshot has product code "1002" gets the have_pay label and a
            // disabled button. Other paid orders show go_select.
            if(productSnapshot!=null&& StringUtils.equals(productSnapshot.getProductCode(),"1002")) {
                itemViewHolder.tvItemCourseOper.setText(context.getResources().getString(R.string.have_pay));
                itemViewHolder.tvItemCourseOper.setEnabled(false);
            }else {
                itemViewHolder.tvItemCourseOper.setText(context.getResources().getString(R.string.go_select));
            }
        } else if (StringUtils.equals(context.getResources().getString(R.string.chose), orderData.getOrderStatus())) {
            itemViewHolder.tvItemCourseOper.setText(context.getResources().getString(R.string.on_going));
        } else if (StringUtils.equals(context.getResources().getString(R.string.finished), orderData.getOrderStatus())) {
            itemViewHolder.tvItemCourseOper.setText(context.getResources().getString(R.string.one_more_pay));
        } else if (StringUtils.equals(context.getResources().getString(R.string.closed), orderData.getOrderStatus())) {
            itemViewHolder.tvItemCourseOper.setText(context.getResources().getString(R.string.order_closed));
        }
        itemViewHolder.setOrderData(orderData);
        // The timer was built with this holder, so it is restarted after setOrderData stores the
        // order just bound. Cancel then start resets the count to its full length.
        CountDownTimer timer = itemViewHolder.getTimer();
        timer.cancel();
        timer.start();

        itemViewHolder.dvItemDelete.setOnClickListener(v -> {
            // The delete icon's grandparent must be the row view that is a direct child of the
            // RecyclerView, since getChildAdapterPosition needs such a child to return the row's
            // position.
            int pos = recyclerView.getChildAdapterPosition((ViewGroup) v.getParent().getParent());
            if (deleteClickListener != null) {
                deleteClickListener.onDelete(v, pos);
            }
        });
        // Passes the row's current adapter position.
        itemViewHolder.tvItemCourseOper.setOnClickListener(v -> {
            if (operClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is pending
                // removal or layout.
                operClickListener.onOper(v, itemViewHolder.getAdapterPosition());
            }
        });
        }else if(holder instanceof ItemFooterHolder){
            ((ItemFooterHolder)holder).tvClickLoadMore.setOnClickListener(view -> {
                // Each bind of the footer sets a new handler in place of the previous one.
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(view);
                }
            });
        }
    }

    /**
     * With isClick true the list is replaced. With false the new orders are appended, so 10 orders
     * plus 10 more give 20 rows and the footer.
     */
    public void updateOrders(Collection<OrderData> collections, boolean isClick){
        if (isClick) {
            orders.clear();
        }
        orders.addAll(collections);
        notifyDataSetChanged();
    }

    /**
     * Returns the declared layout width of the second of exactly two children in a LinearLayout
     * row, and 0 otherwise. The value can be MATCH_PARENT (-1) or WRAP_CONTENT (-2) instead of
     * pixels.
     */
    @Override
    public int getSecondChildWidth(RecyclerView.ViewHolder viewHolder) {
        View v = viewHolder.itemView;
        if(v instanceof LinearLayout){
            ViewGroup viewGroup = (ViewGroup) v;
            if(viewGroup.getChildCount()==2){
                View view = viewGroup.getChildAt(1);
                return view.getLayoutParams().width;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        return recyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findChildViewUnder(float x, float y) {
        return recyclerView.findChildViewUnder(x, y);
    }

    public void setOperClickListener(OperClickListener listener) {
        this.operClickListener = listener;
    }

    public void setDeleteClickListener(DeleteClickListener listener) {
        this.deleteClickListener = listener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 3 orders getItemCount is 4, so position 3 is the
        // footer and positions 0 to 2 are orders.
        if(position+1==getItemCount()){
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    static class ItemFooterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_click_load_more)
        public TextView tvClickLoadMore;

        public ItemFooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_item_order_data)
        public TextView tvItemOrderData;
        @BindView(R.id.tv_item_order_code)
        public TextView tvItemOrderCode;
        @BindView(R.id.tv_orde_details)
        public TextView tvOrdeDetails;
        @BindView(R.id.tv_item_course_times)
        public TextView tvItemCourseTimes;
        @BindView(R.id.tv_item_course_totalPrice)
        public TextView tvItemCourseTotalPrice;
        @BindView(R.id.tv_item_course_oper)
        public TextView tvItemCourseOper;
        @BindView(R.id.dv_item_delete_order)
        public SimpleDraweeView dvItemDelete;
        @BindView(R.id.tv_item_course_time_of_month)
        public TextView tvItemTimeOfMoneh;
        @BindView(R.id.tv_left_time)
        public TextView tvLeftTime;
        public OrderData orderData;
        public final CountDownTimer countDownTimer;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Set to run for up to 365 days with a tick every 1000 ms, so once started it ticks
            // once a second.
            countDownTimer = new OrderCountdownTimer(this,TimeUnit.DAYS.toMillis(365),1000);
            // Restarting on attach and cancelling on detach keep the timer ticking only while the
            // row is in a window.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    countDownTimer.cancel();
                    countDownTimer.start();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    countDownTimer.cancel();
                }
            });
        }

        public static OrderData getOrderData(ItemViewHolder itemViewHolder){
            return itemViewHolder.orderData;
        }

        public CountDownTimer getTimer() {
            return countDownTimer;
        }

        public void setOrderData(OrderData orderData) {
            this.orderData = orderData;
        }
    }

    public interface LoadMoreListener{
        void onLoadMore(View view);
    }

    /**
     * pos is the row's adapter position when the button is clicked.
     */
    public interface OperClickListener {
        void onOper(View view,int pos);
    }

    /**
     * pos comes from getChildAdapterPosition of the row when the icon is tapped.
     */
    public interface DeleteClickListener{
        void onDelete(View view,int pos);
    }

}
