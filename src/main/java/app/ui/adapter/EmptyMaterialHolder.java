/*
 * Supplies the placeholder row for an empty teaching-material list by inflating a fixed layout,
 * and keeps the context passed in on the holder.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import com.alvodex.stu.R;
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBean;

public class EmptyMaterialHolder extends BaseViewHolder<TeachingMaterialBean> {
    public TextView titleText;
    public Context context;

    public EmptyMaterialHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_teaching_material_empty);
        this.context = context;
    }

    /**
     * Reads nothing from the item, so the row looks the same for any value, including null.
     */
    @Override
    public void setData(TeachingMaterialBean item) {

    }


}
