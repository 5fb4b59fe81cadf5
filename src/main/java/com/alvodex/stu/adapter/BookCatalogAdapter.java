/*
 * Binds a list of BookCatalog entries to ListView rows, one row per entry. Each row shows the
 * entry's name in the app typeface, plus a marker when ArticleUtils reports an update for that
 * entry's id and last-modified value. Rows are recycled through a ViewHolder stored as the view's
 * tag, so every bind must reset each view it touches.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.alvodex.stu.model.BookCatalog;
import com.alvodex.stu.utils.tools.ArticleUtils;
import com.alvodex.stu.utils.tools.FontUtils;

import java.util.List;

/**
 * 课程目录 Cell
 */
public class BookCatalogAdapter extends BaseAdapter {

    List<BookCatalog> catalogs;
    Context context;
    LayoutInflater inflater;

    public BookCatalogAdapter(Context context, List<BookCatalog> catalogs) {
        this.context = context;
        this.catalogs = catalogs;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so an id does not stay tied to an entry if the list
        // changes.
        return position;
    }

    @Override
    public int getCount() {
        return catalogs.size();
    }

    @Override
    public Object getItem(int position) {
        return getCatalog(position);
    }

    public BookCatalog getCatalog(int position) {
        return catalogs.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BookCatalog catalog = getCatalog(position);

        ViewHolder holder;
        // A new row is inflated and its holder attached only when no recycled view is given; a
        // recycled row reuses the holder saved in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_book_catalog_cell, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvBookCatalogCell.setTypeface(FontUtils.getTypeface());
        holder.tvBookCatalogCell.setText(catalog.getName());
        //文章判断是否有更新
        if (!ArticleUtils.hasUpdate(catalog.getId(), catalog.getLastModified())) {
            holder.tvItemBookCatalogNew.setVisibility(View.INVISIBLE);//占位
        } else {
            holder.tvItemBookCatalogNew.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_book_catalog_cell)
        TextView tvBookCatalogCell;
        @BindView(R.id.tv_book_catalog_cell_detail)
        TextView tvItemBookCatalogNew;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
