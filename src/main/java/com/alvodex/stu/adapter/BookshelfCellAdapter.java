/*
 * Fills a grid of book cards, each with a cover image sized from the screen width, a name label
 * and a lock icon for locked books. Covers load through Picasso: books without a usable cover path
 * get the default cover, and other paths are fetched from the asset host. PictureLoadCallback
 * hides the name once such a cover arrives, or on failure swaps in the legacy default cover and
 * shows the name. Rows are recycled through a Butter Knife holder kept in each view's tag.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.Books;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.util.AppCache;

import java.util.List;

/**
 * 图书GridViewadapter
 */
public class BookshelfCellAdapter extends BaseAdapter {

    public Context context;
    public List<Books> books;
    public LayoutInflater inflater;
    public int cardWidth;
    public int cardHeight;
    public int spacing;

    public BookshelfCellAdapter(Context context, List<Books> books) {
        this.books = books;

        // Card width is 107/360 of the screen width and the height keeps a 3:4 width-to-height
        // ratio, both with integer division; on a 720 px screen that gives 720*107/360 = 214 px
        // wide and 214*4/3 = 285 px high.
        cardWidth = StudentApplication.getScreenWidth() * 107 / 360;
        cardHeight = cardWidth * 4 / 3;

        this.context = context;
        inflater = LayoutInflater.from(context);

        // Extra horizontal room added to each cell: 720 / 15 = 48 px on the same screen.
        spacing = StudentApplication.getScreenWidth() / 15;
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bookshelf_cell, null);
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Books book = getItem(position);

        // The cell is card width plus spacing wide and exactly card height high, 262 by 285 px in
        // the 720 px example.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cardWidth + spacing, cardHeight);

        viewHolder.rlBookshelfCell.setLayoutParams(layoutParams);

        // The image view's own parameters are reused and set to the exact card size, which the
        // network load below also resizes to.
        ViewGroup.LayoutParams ivItemParams = viewHolder.ivItemCourseGridCell.getLayoutParams();
        ivItemParams.height = cardHeight;
        ivItemParams.width = cardWidth;
        viewHolder.ivItemCourseGridCell.setLayoutParams(ivItemParams);

        viewHolder.tvItemGridName.setText(book.getName());
        viewHolder.tvItemGridName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_12));
        int padding = context.getResources().getDimensionPixelSize(R.dimen.d16);
        // With padding p taken from d16, the label is p narrower than the card, inset p/2 on each
        // side, and its top margin is 4 px less than p/2.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cardWidth - padding, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.setMargins(padding / 2, padding / 2 - 4, padding / 2, 0);

        viewHolder.tvItemGridName.setLayoutParams(params);

        final String urlPath = book.getCover_v2();

        // An empty path or the bare cover/.jpg path gets the default cover and a visible name,
        // with no callback to hide the name.
        if (StringUtils.isEmpty(urlPath) || StringUtils.equals("cover/.jpg", urlPath)) {
            Picasso.with(CommApplication.getAppContext())
                    .load(AppCache.getDefaultCoverUri())
                    .placeholder(R.drawable.default_cover)
                    .resize(cardWidth, cardHeight).noFade()
                    .into(viewHolder.ivItemCourseGridCell);
            viewHolder.tvItemGridName.setVisibility(View.VISIBLE);
        } else {
            // The path is URL-encoded before being appended; its '/' separators are kept.
            Picasso.with(context)
                    .load("http://assets.cdn.example/res/" + Uri.encode(urlPath, "/"))
                    .resize(ivItemParams.width, ivItemParams.height)
                    .noFade()
                    .placeholder(R.drawable.default_cover)
                    .into(viewHolder.ivItemCourseGridCell, new PictureLoadCallback(viewHolder.ivItemCourseGridCell, viewHolder.tvItemGridName, convertView));
        }

        // CUSTOM books get their name shown here too; a success callback that arrives after this
        // line still hides it.
        if (StringUtils.equals("CUSTOM", book.getType())) {
            viewHolder.tvItemGridName.setVisibility(View.VISIBLE);
        }
        // The lock icon is shown only for locked books and is removed from the layout otherwise.
        viewHolder.ibSelectionCourseGridCell.setVisibility(book.isLocked() ? View.VISIBLE : View.GONE);


        return convertView;
    }

    /**
     * Callback for one cover load that holds the cell's views; as an inner class it reads the
     * adapter's card size for the fallback image.
     */
    class PictureLoadCallback implements Callback {
        public ImageView image;
        public TextView nameView;
        public View itemView;

        public PictureLoadCallback(ImageView image, TextView nameView, View itemView) {
            this.image = image;
            this.nameView = nameView;
            this.itemView = itemView;
        }

        @Override
        public void onSuccess() {
            nameView.setVisibility(View.GONE);
        }

        @Override
        public void onError() {
            // On failure the legacy default cover replaces the image, with the bundled
            // default_cover drawable if that also fails, and the name is shown again.
            Picasso.with(CommApplication.getAppContext())
                    .load(AppCache.getDefaultCoverLegacyUri())
                    .error(R.drawable.default_cover)
                    .resize(cardWidth, cardHeight).noFade()
                    .into(image);
            nameView.setVisibility(View.VISIBLE);
            itemView.invalidate();
        }

    }

    @Override
    public Books getItem(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        @BindView(R.id.iv_item_course_grid_cell)
        public ImageView ivItemCourseGridCell;
        @BindView(R.id.tv_item_grid_name)
        public TextView tvItemGridName;
        @BindView(R.id.rl_bookshelf_cell)
        public RelativeLayout rlBookshelfCell;
        @BindView(R.id.ib_selection_course_grid_cell)
        public ImageView ibSelectionCourseGridCell;

        public ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
