/*
 * Binds a MiddleStudentsBean into a card that shows a title, description, subtitle, a "look" view,
 * and a horizontal strip of images. The look view is visible only when the external link is
 * non-empty. Each text view is cleared when its value is empty, so a recycled card shows no stale
 * text.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.FifthImageAdapter;
import com.alvodex.stu.model.MiddleStudentsBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ImageCardHolder extends BaseViewHolder<MiddleStudentsBean> {
    public Context context;

    public TextView titleView;
    public TextView contentView;
    public TextView subTitleView;
    public TextView lookView;
    public RecyclerView imageListView;
    /**
     * Replaced with a new adapter on every bind that has images, so it refers to the adapter of
     * the most recently bound item.
     */
    public FifthImageAdapter imageAdapter;

    public ImageCardHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_member_fifth);
        this.context = context;
        titleView = (TextView) $(R.id.tv_title);
        contentView = (TextView) $(R.id.tv_description);
        subTitleView = (TextView) $(R.id.tv_sub_title);
        lookView = (TextView) $(R.id.tv_look);
        imageListView = (RecyclerView) $(R.id.img_list);
    }

    /**
     * There is no null check, so the bean must be non-null; getTitle is the first call on it.
     */
    @Override
    public void setData(MiddleStudentsBean middleStudentsBean) {
        // With one argument, isNoneEmpty tests that single string. An empty value leaves the view
        // text cleared.
        if (StringUtils.isNoneEmpty(middleStudentsBean.getTitle())) {
            titleView.setText(middleStudentsBean.getTitle());
        } else {
            titleView.setText("");
        }
        if (StringUtils.isNoneEmpty(middleStudentsBean.getContent())) {
            contentView.setText(middleStudentsBean.getContent());
        } else {
            contentView.setText("");
        }
        // Only visibility depends on the link, while the view's text comes from the layout.
        if (StringUtils.isNoneEmpty(middleStudentsBean.getExternaLink())) {
            lookView.setVisibility(View.VISIBLE);
        } else {
            lookView.setVisibility(View.GONE);
        }
        if (StringUtils.isNoneEmpty(middleStudentsBean.getSubTitle())) {
            subTitleView.setText(middleStudentsBean.getSubTitle());
        } else {
            subTitleView.setText("");
        }
        if (ListU.notEmpty(middleStudentsBean.getImageUrls())) {
            // A new horizontal layout manager and adapter are built on every bind, rather than
            // being reused from the previous item.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            imageListView.setLayoutManager(layoutManager);
            imageAdapter = new FifthImageAdapter(context);
            imageListView.setAdapter(imageAdapter);
            // The images are handed over after the adapter is attached to the RecyclerView.
            imageAdapter.setImages(middleStudentsBean.getImageUrls());
            imageListView.setVisibility(View.VISIBLE);
        } else {
            // When there are no images, the strip is hidden and its old adapter remains attached.
            imageListView.setVisibility(View.GONE);
        }
    }
}
