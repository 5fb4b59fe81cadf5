/*
 * Recycler adapter for teaching-material entries that picks a row holder by each item's own type
 * number.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBean;

import app.ui.adapter.EmptyMaterialHolder;
import app.ui.adapter.TeachingMaterialHolder;
import app.ui.adapter.TeachingMaterialItemHolder;
import app.ui.adapter.TeachingMaterialTitleHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class TeachingMaterialAdapter extends RecyclerArrayAdapter<TeachingMaterialBean> {
    public Context      context;

    public TeachingMaterialAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    public int getViewType(int i) {
        // The item's getType value is the view type, and the recycler passes it back as i to
        // OnCreateViewHolder.
        return getItem(i).getType();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        // Types 1, 2 and 5 get the title, material and item holders; 3, 4 and any other value,
        // such as 0 or 7, fall back to EmptyMaterialHolder.
        switch (i) {
            case 1:
                return new TeachingMaterialTitleHolder(context, viewGroup);
            case 2:
                return new TeachingMaterialHolder(context, viewGroup);
            case 3:
            case 4:
                return new EmptyMaterialHolder(context, viewGroup);
            case 5:
                return new TeachingMaterialItemHolder(context, viewGroup);
            default:
                return new EmptyMaterialHolder(context, viewGroup);
        }
    }
}
