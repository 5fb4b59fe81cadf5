/*
 * Shows a book shelf grouped into sections, where each list row holds a section title and a
 * HorizontalListView of that section's books. Rows follow sectionTitles in order, and each title
 * is the key used to fetch that section's book list from sectionBooks. A fresh
 * BookshelfCellAdapter and click listener are built on every bind. Tapping a book opens
 * BookCatalogActivity with the book id, its name and the shelf's bookType.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.Books;
import com.alvodex.stu.ui.activity.BookCatalogActivity;
import com.alvodex.stu.views.listview.HorizontalListView;

import java.util.List;
import java.util.Map;

/**
 * 书架ListCell
 */
public class BookShelfListAdapter extends BaseAdapter {

    List<String> sectionTitles;
    Map<String, List<Books>> sectionBooks;
    Context context;
    String bookType;

    /**
     * These are computed once per adapter in integer arithmetic: a 720 by 1280 screen gives
     * horizontalPadding 720/15 = 48 and verticalPadding 1280*13/640 = 26.
     */
    int screenWidth = StudentApplication.getScreenWidth();
    int screenHeight = StudentApplication.getScreenHeight();
    int horizontalPadding = screenWidth / 15;
    int verticalPadding = screenHeight * 13 / 640;

    public BookShelfListAdapter(Context context, List<String> sectionTitles
            , Map<String, List<Books>> sectionBooks,String bookType) {
        this.sectionBooks = sectionBooks;
        this.sectionTitles = sectionTitles;
        this.context = context;
        this.bookType = bookType;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return sectionTitles.size();
    }

    @Override
    public Object getItem(int position) {
        return sectionTitles.get(position);
    }

    BookshelfCellAdapter cellAdapter;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bookshelf_view_cell, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String _sectionName = sectionTitles.get(position);
        holder.tv_type_title.setText(_sectionName);
        holder.tv_type_title.setPadding(horizontalPadding + context.getResources()
                .getDimensionPixelSize(R.dimen.d5), verticalPadding, 0, 0);//margin left需要+5dp
        // The title doubles as the key into sectionBooks, so titles must be unique and must match
        // the map's keys.
        List<Books> sectionBook = sectionBooks.get(_sectionName);
        cellAdapter = new BookshelfCellAdapter(context, sectionBook);//各自的adapter
        ViewGroup.LayoutParams layoutParams = holder.gridView.getLayoutParams();
        // The strip height matches the grid cover height, evaluated left to right: 720*107/360 =
        // 214, then 214*4/3 = 285.
        layoutParams.height = screenWidth * 107 / 360 * 4 / 3;
        holder.gridView.setLayoutParams(layoutParams);
        // The strip gets half the vertical padding on top, and the title is indented d5 further
        // than the strip on the left.
        holder.gridView.setPadding(horizontalPadding, verticalPadding / 2, 0, 0);
        holder.gridView.setAdapter(cellAdapter);
        holder.gridView.setOnItemClickListener(new CellItemClickListener(cellAdapter,bookType));
        return convertView;
    }

    /**
     * Keeps the cell adapter it was created with, so a tap reads the book from its own row's
     * section rather than from the adapter bound most recently.
     */
    public class CellItemClickListener implements AdapterView.OnItemClickListener {
        BookshelfCellAdapter cellAdapter;
        String bookType;

        public CellItemClickListener(BookshelfCellAdapter cellAdapter, String bookType) {
            this.cellAdapter = cellAdapter;
            this.bookType = bookType;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Books book = cellAdapter.getItem(position);
            long bookId = book.getId();
            Intent intent = new Intent();
            intent.putExtra("bookid", bookId);
            intent.putExtra("bookname", book.getName());
            intent.putExtra("booktype", bookType);
            intent.setClass(context, BookCatalogActivity.class);
            context.startActivity(intent);
        }
    }

    static class ViewHolder {
        @BindView(R.id.tv_type_title)
        TextView tv_type_title;
        @BindView(R.id.gridView)
        HorizontalListView gridView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
