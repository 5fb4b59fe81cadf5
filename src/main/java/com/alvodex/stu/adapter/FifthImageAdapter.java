/*
 * Shows a list of image URLs in a RecyclerView, one SimpleDraweeView per row. setImages replaces
 * the contents and refreshes every row. Each created row inflates item_fifth_img and gets its view
 * through ButterKnife, and each bind loads the URL at that position.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class FifthImageAdapter extends RecyclerView.Adapter<FifthImageAdapter.ViewHolder> {

    public Context context;
    public List<String> images;

    public FifthImageAdapter(Context context) {
        this.context = context;
        images = new ArrayList();
    }

    /**
     * Copies the given items into the adapter's own list, so the caller may keep changing its
     * list. A null argument makes addAll throw.
     */
    public void setImages(List<String> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fifth_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String imgUrl = images.get(position);
        // A null or empty URL takes the else branch, so the row is always given a new URI even
        // when there is no image for it.
        if (StringUtils.isNotEmpty(imgUrl)) {
            holder.img.setImageURI(Uri.parse(imgUrl));
        } else {
            holder.img.setImageURI(Uri.parse(""));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when ListU.isEmpty reports the list empty, otherwise the list's size.
        return ListU.isEmpty(images) ? 0 : images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        public SimpleDraweeView img;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the generated FifthImageAdapter$ViewHolder_ViewBinding for this
            // class and runs its constructor, which fills img.
            ButterKnife.bind(this, itemView);
        }
    }
}
