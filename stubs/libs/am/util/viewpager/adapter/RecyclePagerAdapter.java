// Stand-in for AlexMofer's RecyclePagerAdapter (am.util.viewpager): a PagerAdapter that recycles page view holders.
package am.util.viewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class RecyclePagerAdapter<VH extends RecyclePagerAdapter.PagerViewHolder> extends PagerAdapter {
    private final ArrayList<VH> attached = new ArrayList<>();
    private final SparseArray<ArrayList<VH>> recycled = new SparseArray<>();

    public abstract int getItemCount();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public int getItemViewType(int position) {
        return 0;
    }

    public void onViewRecycled(VH holder) {
    }

    @Override
    public final int getCount() {
        return getItemCount();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return object instanceof PagerViewHolder && ((PagerViewHolder) object).itemView == view;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        ArrayList<VH> pool = recycled.get(viewType);
        VH holder = pool != null && !pool.isEmpty() ? pool.remove(pool.size() - 1) : onCreateViewHolder(container, viewType);
        holder.position = position;
        holder.viewType = viewType;
        container.addView(holder.itemView);
        attached.add(holder);
        onBindViewHolder(holder, position);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void destroyItem(ViewGroup container, int position, Object object) {
        VH holder = (VH) object;
        container.removeView(holder.itemView);
        attached.remove(holder);
        onViewRecycled(holder);
        ArrayList<VH> pool = recycled.get(holder.viewType);
        if (pool == null) {
            pool = new ArrayList<>();
            recycled.put(holder.viewType, pool);
        }
        pool.add(holder);
    }

    @Override
    public int getItemPosition(Object object) {
        PagerViewHolder holder = (PagerViewHolder) object;
        return holder.position < getItemCount() && holder.viewType == getItemViewType(holder.position) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        for (VH holder : new ArrayList<>(attached)) {
            if (holder.position < getItemCount() && holder.viewType == getItemViewType(holder.position)) {
                onBindViewHolder(holder, holder.position);
            }
        }
    }

    public static abstract class PagerViewHolder {
        public final View itemView;
        int position;
        int viewType;

        public PagerViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
