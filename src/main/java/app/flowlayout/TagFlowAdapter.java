package app.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Gives a tag flow layout one view per item of its list.
 */
public abstract class TagFlowAdapter<T> {

    public final List<T> data;

    public TagFlowAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(TagFlowHolder parent, int position, T t);
}
