// Stand-in for EasyRecyclerView's RecyclerArrayAdapter: list adapter with headers, footers and a load-more footer.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final int mMaxCount;

        public GridSpanSizeLookup(int maxCount) {
            mMaxCount = maxCount;
        }

        @Override
        public int getSpanSize(int position) {
            int data = position - headers.size();
            return data < 0 || data >= mObjects.size() ? mMaxCount : 1;
        }
    }

    private static final int NONE = 0, MORE = 1, NO_MORE = 2, ERROR = 3;

    protected List<T> mObjects;
    protected ArrayList<ItemView> headers = new ArrayList<>();
    protected ArrayList<ItemView> footers = new ArrayList<>();
    protected OnItemClickListener mItemClickListener;
    protected OnItemLongClickListener mItemLongClickListener;
    private Context mContext;
    private EventFooter eventFooter;

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerArrayAdapter(Context context, T[] objects) {
        this(context, new ArrayList<T>(Arrays.asList(objects)));
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        mContext = context;
        mObjects = objects;
    }

    /** The footer that shows the more / no-more / error view and asks for the next page. */
    private class EventFooter implements ItemView {
        View moreView, noMoreView, errorView;
        OnLoadMoreListener listener;
        int state = NONE;
        boolean loading;
        FrameLayout box;

        @Override
        public View onCreateView(ViewGroup parent) {
            box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            return box;
        }

        @Override
        public void onBindView(View headerView) {
            box = (FrameLayout) headerView;
            box.removeAllViews();
            View v = state == MORE ? moreView : state == NO_MORE ? noMoreView : state == ERROR ? errorView : null;
            if (v != null) {
                if (v.getParent() != null) {
                    ((ViewGroup) v.getParent()).removeView(v);
                }
                box.addView(v);
            }
            if (state == MORE && !loading && listener != null) {
                loading = true;
                listener.onLoadMore();
            }
        }

        void set(int newState) {
            state = newState;
            loading = false;
            int index = footers.indexOf(this);
            if (index >= 0) {
                notifyItemChanged(headers.size() + mObjects.size() + index);
            }
        }

        void addData(int length) {
            if (length > 0) {
                set(listener != null ? MORE : NONE);
            } else {
                set(noMoreView != null ? NO_MORE : NONE);
            }
        }
    }

    private EventFooter eventFooter() {
        if (eventFooter == null) {
            eventFooter = new EventFooter();
            addFooter(eventFooter);
        }
        return eventFooter;
    }

    private View inflate(int res) {
        return LayoutInflater.from(mContext).inflate(res, new FrameLayout(mContext), false);
    }

    public void setMore(int res, OnLoadMoreListener listener) {
        setMore(inflate(res), listener);
    }

    public void setMore(View view, OnLoadMoreListener listener) {
        EventFooter f = eventFooter();
        f.moreView = view;
        f.listener = listener;
        if (f.state == NONE && !mObjects.isEmpty()) {
            f.set(MORE);
        }
    }

    public void setNoMore(int res) {
        setNoMore(inflate(res));
    }

    public void setNoMore(View view) {
        eventFooter().noMoreView = view;
    }

    public void setError(int res) {
        eventFooter().errorView = inflate(res);
    }

    public void stopMore() {
        if (eventFooter != null) {
            eventFooter.set(eventFooter.noMoreView != null ? NO_MORE : NONE);
        }
    }

    public void pauseMore() {
        if (eventFooter != null) {
            eventFooter.set(eventFooter.errorView != null ? ERROR : NONE);
        }
    }

    public void resumeMore() {
        if (eventFooter != null) {
            eventFooter.set(MORE);
        }
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public void addFooter(ItemView view) {
        int at = eventFooter != null && view != eventFooter ? footers.size() - 1 : footers.size();
        footers.add(at, view);
        notifyItemInserted(headers.size() + mObjects.size() + at);
    }

    public void removeAllHeader() {
        int count = headers.size();
        headers.clear();
        notifyItemRangeRemoved(0, count);
    }

    public void removeAllFooter() {
        int count = footers.size();
        footers.clear();
        eventFooter = null;
        notifyItemRangeRemoved(headers.size() + mObjects.size(), count);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    public GridSpanSizeLookup obtainGridSpanSizeLookUp(int maxCount) {
        return new GridSpanSizeLookup(maxCount);
    }

    public void add(T object) {
        mObjects.add(object);
        if (eventFooter != null) {
            eventFooter.addData(1);
        }
        notifyItemInserted(headers.size() + mObjects.size() - 1);
    }

    public void addAll(Collection<? extends T> collection) {
        int size = collection == null ? 0 : collection.size();
        if (size > 0) {
            mObjects.addAll(collection);
        }
        if (eventFooter != null) {
            eventFooter.addData(size);
        }
        notifyDataSetChanged();
    }

    @SafeVarargs
    public final void addAll(T... items) {
        addAll(Arrays.asList(items));
    }

    public void insert(T object, int index) {
        mObjects.add(index, object);
        notifyItemInserted(headers.size() + index);
    }

    public void update(T object, int pos) {
        mObjects.set(pos, object);
        notifyItemChanged(headers.size() + pos);
    }

    public void remove(T object) {
        int position = mObjects.indexOf(object);
        if (position >= 0) {
            remove(position);
        }
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(headers.size() + position);
    }

    public void clear() {
        mObjects.clear();
        if (eventFooter != null) {
            eventFooter.set(NONE);
        }
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public Context getContext() {
        return mContext;
    }

    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getPosition(T item) {
        return mObjects.indexOf(item);
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + headers.size() + footers.size();
    }

    private ItemView extraAt(int position) {
        if (position < headers.size()) {
            return headers.get(position);
        }
        int footer = position - headers.size() - mObjects.size();
        return footer >= 0 ? footers.get(footer) : null;
    }

    @Override
    public final int getItemViewType(int position) {
        ItemView extra = extraAt(position);
        return extra != null ? extra.hashCode() : getViewType(position - headers.size());
    }

    public int getViewType(int position) {
        return 0;
    }

    private ItemView extraOfType(int viewType) {
        for (ItemView v : headers) {
            if (v.hashCode() == viewType) {
                return v;
            }
        }
        for (ItemView v : footers) {
            if (v.hashCode() == viewType) {
                return v;
            }
        }
        return null;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemView extra = extraOfType(viewType);
        if (extra != null) {
            View view = extra.onCreateView(parent);
            return new BaseViewHolder(view != null ? view : new View(parent.getContext()));
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition() - headers.size();
                if (mItemClickListener != null && pos >= 0) {
                    mItemClickListener.onItemClick(pos);
                }
            });
        }
        if (mItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> mItemLongClickListener.onItemLongClick(holder.getAdapterPosition() - headers.size()));
        }
        return holder;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.ownerAdapter = this;
        ItemView extra = extraAt(position);
        if (extra != null) {
            extra.onBindView(holder.itemView);
        } else {
            OnBindViewHolder(holder, position - headers.size());
        }
    }

    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }
}
