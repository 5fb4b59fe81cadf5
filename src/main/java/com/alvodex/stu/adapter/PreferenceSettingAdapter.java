/*
 * Shows a list of PreferenceData choices, each a label plus an icon that reflects the item's own
 * selected flag. Selection state lives in the data objects, not the adapter: isSelected reads it,
 * toggleSelection rewrites it and refreshes the list, and getFirstSelectedIndex and
 * getSelectedPositions scan it. getView rebuilds the icon from resources on every bind through
 * getIconDrawable.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.alvodex.stu.model.PreferenceData;

import java.util.ArrayList;
import java.util.List;

public class PreferenceSettingAdapter extends BaseAdapter {

    public Context context;
    public String title;
    public LayoutInflater inflater;
    public List<PreferenceData> data;                      //填充数据

    public PreferenceSettingAdapter(Context context, List<PreferenceData> data, String title) {
        this.context = context;
        this.data = data;
        this.title = title;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PreferenceData getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        PreferenceData item = getItem(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.frg_choice_item_cell, null);
            holder = new ViewHolder(convertView);
           convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvChoiceItem.setText(item.getText());

        // The background is set on every bind, so a recycled cell always shows the icon for its
        // current row.
        holder.ivChoiceItem.setBackgroundDrawable(getIconDrawable(position));
        return convertView;
    }


    /**
     * Decodes the default bitmap on every call, and the chosen-item bitmap as well when the row is
     * selected. Whichever applies is wrapped in a one-layer LayerDrawable with zero insets, so the
     * two branches differ only in the bitmap used.
     */
    private LayerDrawable getIconDrawable(int position) {
        LayerDrawable layerDrawable;
        boolean isChecked = isSelected(position);
        Bitmap unSelected = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_delete_default);
        Bitmap selected = null;
        if (isChecked) {
            selected = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_item_choose);
        }
        if (selected != null) {
            Drawable[] drawables = new Drawable[1];
            drawables[0] = new BitmapDrawable(selected);
            layerDrawable = new LayerDrawable(drawables);
            layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        } else {
            Drawable[] drawables = new Drawable[1];
            drawables[0] = new BitmapDrawable(unSelected);
            layerDrawable = new LayerDrawable(drawables);
            layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        }
        return layerDrawable;
    }

    /**
     * 当前选择位置
     */
    public int getFirstSelectedIndex() {
        // Returns the lowest selected position, or -1 when nothing is selected or the list is
        // empty.
        for (int i = 0; i < getCount(); i++) {
            if (isSelected(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Clears every item's flag, then flips the chosen one; since it was just cleared, the flip
     * always leaves it selected. For example, with item 1 selected, toggling 3 leaves only 3
     * selected, and toggling 1 again keeps 1 selected.
     */
    public void toggleSelection(int position) {
        for (int i = 0; i < getCount(); i++) {
            PreferenceData item = getItem(i);
            item.setIsSelect(false);
        }

        PreferenceData item = getItem(position);
        item.setIsSelect(!item.isSelect());
        // Redraws all rows so each icon matches the new flags.
        notifyDataSetChanged();
    }

    /**
     * 选择状态
     */
    public boolean isSelected(int position) {
        PreferenceData item = getItem(position);
        return item.isSelect();
    }


    /**
     * Collects every selected index in ascending order; the list is empty when nothing is
     * selected.
     */
    public ArrayList<Integer> getSelectedPositions() {
        ArrayList<Integer> selectedPositions = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            if (isSelected(i)) {
                selectedPositions.add(i);
            }
        }
        return selectedPositions;
    }

    static class ViewHolder {
        @BindView(R.id.tv_choice_item_cell)
        public TextView tvChoiceItem;
        @BindView(R.id.iv_choice_item_cell)
        public ImageView ivChoiceItem;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
