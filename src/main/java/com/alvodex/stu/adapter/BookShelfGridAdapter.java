/*
 * Fills a book-shelf grid with one cover cell per Books entry, sizing each cover from the screen
 * width and choosing its image source from the book's cover_v2 value. Empty or placeholder cover
 * names, and asset covers that cannot be opened, show the default cover with the title visible.
 * Other covers load through Picasso with CoverLoadCallback, which hides the title on success and
 * falls back to the default cover on error. Tapping a cover opens BookCatalogActivity with the
 * book's id, its name and the shelf's bookType.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.Books;
import com.alvodex.stu.ui.activity.BookCatalogActivity;
import org.apache.commons.io.IOUtils;
import com.alvodex.stu.utils.tools.FileUtils;
import org.apache.commons.lang3.StringUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.util.List;

public class BookShelfGridAdapter extends BaseAdapter {

    List<Books> books;
    Context context;
    /**
     * Holds the holder of the row bound most recently; getView reassigns it on every call.
     */
    ViewHolder holder;
    int coverWidth;
    int coverHeight;
    String bookType;

    public BookShelfGridAdapter(Context context, List<Books> books,String bookType) {
        this.bookType = bookType;
        this.books = books;
        this.context = context;
        // Cover width is 107/360 of the screen width and height is 4/3 of that, in integer
        // arithmetic: a 720-pixel screen gives 720*107/360 = 214 wide by 214*4/3 = 285 high.
        coverWidth = StudentApplication.getScreenWidth() * 107 / 360;
        coverHeight = coverWidth * 4 / 3;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Object getItem(int position) {
        return getBook(position);
    }

    public Books getBook(int position) {
        return books.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bookshelf_grid_cell, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Books fetchBook = getBook(position);

        // The image view's layout size is overwritten on every bind, so each cell, new or
        // recycled, gets the computed cover size.
        ViewGroup.LayoutParams layoutParams = holder.ivItemCourseGridCell.getLayoutParams();
        layoutParams.height = coverHeight;
        layoutParams.width = coverWidth;
        holder.ivItemCourseGridCell.setLayoutParams(layoutParams);

        holder.tvItemGridName.setText(fetchBook.getName());
        String coverv2 = fetchBook.getCover_v2();
        // A cover_v2 of "cover/.jpg" is handled the same as an empty one, and the title is kept
        // visible next to the default cover.
        if (StringUtils.isEmpty(coverv2) || StringUtils.equals("cover/.jpg", coverv2)) {
            Picasso.with(StudentApplication.getAppContext()).load(FileUtils.getDefaultCoverPath()).resize(coverWidth, coverHeight).noFade().into(holder.ivItemCourseGridCell);
            holder.tvItemGridName.setVisibility(View.VISIBLE);
        } else {
            String coverLocalPath = FileUtils.getCoverPath(fetchBook.getCover_v2());
            // Asset paths are probed by opening the file under staticres/ in the APK assets. If
            // open throws, exist stays false and the default cover is used instead of handing
            // Picasso the asset path.
            if (StringUtils.startsWith(coverLocalPath, "file:///android_asset/")) {
                // check that the cover really exists in the assets
                InputStream is = null;
                boolean exist = false;
                try {
                    is = StudentApplication.getAppContext()
                            .getAssets().open("staticres/" + fetchBook.getCover_v2());
                    exist = true;
                } catch (Exception e) {
                } finally {
                    IOUtils.closeQuietly(is);
                }
                if (exist) {
                    Picasso.with(context).load(coverLocalPath).resize(layoutParams.width, layoutParams.height).noFade()
                            .placeholder(R.drawable.default_cover)
                            .into(holder.ivItemCourseGridCell,
                                    new CoverLoadCallback(holder.ivItemCourseGridCell, holder.tvItemGridName));
                } else {
                    Picasso.with(StudentApplication.getAppContext()).load(FileUtils.getDefaultCoverPath()).resize(coverWidth, coverHeight).noFade().into(holder.ivItemCourseGridCell);
                    holder.tvItemGridName.setVisibility(View.VISIBLE);
                }
            } else
                Picasso.with(context).load(coverLocalPath).resize(layoutParams.width, layoutParams.height).noFade()
                        .placeholder(R.drawable.default_cover)
                        .into(holder.ivItemCourseGridCell,
                                new CoverLoadCallback(holder.ivItemCourseGridCell, holder.tvItemGridName));
        }
        holder.ivItemCourseGridCell.setOnClickListener(new BookClickListener(fetchBook));
        // The position goes in the image view's own tag, while the row's holder stays in
        // convertView's tag, so the two tags do not collide.
        holder.ivItemCourseGridCell.setTag(position);
        return convertView;
    }

    /**
     * Picasso callback for a real cover load: on success the cover shows and the title is hidden,
     * and on error the default cover is loaded into the same view and the title is shown.
     */
    class CoverLoadCallback implements Callback {
        ImageView coverView;
        TextView titleView;

        public CoverLoadCallback(ImageView coverView, TextView titleView) {
            this.coverView = coverView;
            this.titleView = titleView;
        }
        @Override
        public void onSuccess() {
            titleView.setVisibility(View.GONE);
        }

        @Override
        public void onError() {
            Picasso.with(StudentApplication.getAppContext()).load(FileUtils.getDefaultCoverPath()).resize(coverWidth, coverHeight).noFade().into(coverView);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Captures the Books entry for this cell at bind time, so a tap sends that book's id as a long
     * extra bookid, along with bookname and booktype.
     */
    class BookClickListener implements View.OnClickListener {

        public BookClickListener(Books book) {
            this.book = book;
        }

        Books book;

        @Override
        public void onClick(View v) {
            long bookId = book.getId();
            Intent intent = new Intent();
            intent.putExtra("bookid", bookId);
            intent.putExtra("bookname", book.getName());
            intent.putExtra("booktype",bookType);
            intent.setClass(context, BookCatalogActivity.class);
            context.startActivity(intent);
        }
    }

    static class ViewHolder {
        @BindView(R.id.iv_item_course_grid_cell)
        ImageView ivItemCourseGridCell;
        @BindView(R.id.tv_item_grid_name)
        TextView tvItemGridName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
