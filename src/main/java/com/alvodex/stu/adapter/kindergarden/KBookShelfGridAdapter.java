/*
 * Serves a grid of Books as image cells for a BaseAdapter-backed view. getView reuses a cell's
 * holder through the view tag and sizes the image from screen width. It then loads the cover with
 * Picasso, or a default cover when the book has none, and decides whether the name text shows over
 * it. CoverLoadCallback hides the name once a real cover loads and restores the default plus the
 * name on failure. Tapping a cover opens BookCatalogActivity with the book's id, its name and this
 * adapter's bookType.
 */
package com.alvodex.stu.adapter.kindergarden;

import android.content.Context;
import android.net.Uri;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.Books;
import com.alvodex.stu.ui.activity.BookCatalogActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.util.StaticResources;

import java.util.List;

/**
 * 书架单元格Adapter
 */
public class KBookShelfGridAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied. getBooks returns this same list, and it must be non-null for
     * getCount.
     */
    public List<Books> books;
    public Context context;
    /**
     * For a 360 px wide screen, width is 107 and height is 107*4/3 = 142 after integer division.
     */
    public int cellWidth, cellHeight;//格子的尺寸
    /**
     * Holder of the cell most recently handled by getView, reassigned on every call.
     */
    public ViewHolder currentHolder;
    public String bookType;

    public KBookShelfGridAdapter(final Context context, List<Books> books, String bookType) {
        this.bookType = bookType;
        this.books = books;
        this.context = context;
        // Multiplying before dividing keeps precision. A 1080 px screen gives 321 × 428.
        cellWidth = StudentApplication.getScreenWidth() * 107 / 360;
        cellHeight = cellWidth * 4 / 3;

    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Books getItem(int i) {
        return books.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the cell root's layout params from the XML are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bookshelf_grid_cell, null);
            currentHolder = new ViewHolder(convertView);
            // The holder rides on the cell's tag, so a recycled convertView skips the view
            // lookups.
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (ViewHolder) convertView.getTag();
        }
        final Books book = getItem(i);
        // Image size is reapplied on every bind, so all cells share cellWidth × cellHeight.
        ViewGroup.LayoutParams params = currentHolder.ivItemCourseGridCell.getLayoutParams();
        params.height = cellHeight;
        params.width = cellWidth;
        currentHolder.ivItemCourseGridCell.setLayoutParams(params);
        currentHolder.tvItemGridName.setText(book.getName());
        String coverUrl = book.getCover_v2();
        // Empty covers and the exact string "cover/.jpg" count as no cover. The default image is
        // shown and the name stays visible in place of artwork.
        if (StringUtils.isEmpty(coverUrl) || StringUtils.equals("cover/.jpg", coverUrl)) {
            Picasso.with(CommApplication.getAppContext())
                    .load(StaticResources.getDefaultCoverLegacyUri())
                    .placeholder(R.drawable.default_cover)
                    .resize(cellWidth, cellHeight)
                    .noFade()
                    .into(currentHolder.ivItemCourseGridCell);
            currentHolder.tvItemGridName.setVisibility(View.VISIBLE);
        } else {
            // The cover path is encoded with its "/" kept and spaces as "%20".
            // Both placeholder and error use default_cover.
            RequestCreator creator = Picasso.with(context)
                    .load("http://assets.example/res/" + Uri.encode(coverUrl, "/"))
                    .resize(params.width, params.height)
                    .noFade()
                    .placeholder(R.drawable.default_cover)
                    .error(R.drawable.default_cover);
            // The callback decides the name's visibility once the load ends: hidden on success,
            // shown with the default image on error.
            creator.into(currentHolder.ivItemCourseGridCell, new CoverLoadCallback(currentHolder.ivItemCourseGridCell, currentHolder.tvItemGridName));
        }
        // CUSTOM books show their name here, but a later successful cover load still hides it
        // through the callback.
        if (StringUtils.equals("CUSTOM", book.getType())) {
            currentHolder.tvItemGridName.setVisibility(View.VISIBLE);
        }
        /*设置单击事件和tag*/
        currentHolder.ivItemCourseGridCell.setOnClickListener(new BookClickListener(book));
        // The position tag goes on the image view; the holder lives on convertView's tag, so the
        // two do not collide.
        currentHolder.ivItemCourseGridCell.setTag(i);
        // The selection icon appears only for locked books.
        currentHolder.ibSelectionCourseGridCell.setVisibility(book.isLocked() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * 获取数据
     */
    public List<Books> getBooks() {
        return this.books;
    }

    class BookClickListener implements View.OnClickListener {
        public Books book;

        public BookClickListener(Books book) {
            this.book = book;
        }

        @Override
        public void onClick(View v) {
            long id = book.getId();
            final Intent intent = new Intent();
            intent.putExtra("bookid", id);
            intent.putExtra("bookname", book.getName());
            // booktype carries the adapter-wide bookType, not the book's own type.
            intent.putExtra("booktype", bookType);
            intent.setClass(context, BookCatalogActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * ViewHolder
     */
    static class ViewHolder {
        @BindView(R.id.iv_item_course_grid_cell)
        public ImageView ivItemCourseGridCell;
        @BindView(R.id.tv_item_grid_name)
        public TextView tvItemGridName;
        @BindView(R.id.ib_selection_course_grid_cell)
        public ImageView ibSelectionCourseGridCell;


        /**
         * Fields are filled by the ViewHolder binding class through ButterKnife.bind.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 封面加载完毕回调
     */
    class CoverLoadCallback implements Callback {
        public ImageView cover;
        public TextView title;

        public CoverLoadCallback(ImageView cover, TextView title) {
            this.cover = cover;
            this.title = title;
        }

        @Override
        public void onSuccess() {
            title.setVisibility(View.GONE);
        }

        @Override
        public void onError() {
            // The error path loads the default cover at cell size into the same view, with no
            // placeholder, then shows the name.
            Picasso.with(CommApplication.getAppContext())
                    .load(StaticResources.getDefaultCoverLegacyUri())
                    .resize(cellWidth, cellHeight)
                    .noFade()
                    .into(cover);
            title.setVisibility(View.VISIBLE);
        }
    }
}
