/*
 * Lists BookShelf rows vertically for a BaseAdapter-backed view. Each row shows the shelf name and
 * a HorizontalListView of that shelf's books driven by a fresh BookshelfCellAdapter. Row padding
 * and list height come from screen size fixed in the constructor. Tapping a book opens
 * BookCatalogActivity with its id, its name and the adapter's bookType.
 */
package com.alvodex.stu.adapter.kindergarden;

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
import com.alvodex.stu.adapter.BookshelfCellAdapter;
import com.alvodex.stu.model.BookShelf;
import com.alvodex.stu.model.Books;
import com.alvodex.stu.ui.activity.BookCatalogActivity;
import com.alvodex.stu.views.listview.HorizontalListView;

import java.util.List;

/**
 * 书架
 */
public class KBookShelfListAdapter extends BaseAdapter {
    public int screenWidth, screenHeight;

    public List<BookShelf> shelves;
    public Context context;
    /**
     * Overwritten on every getView. Each click listener keeps its own reference, so taps still
     * resolve against the right row.
     */
    public BookshelfCellAdapter cellAdapter;
    public String bookType;
    public int horizontalPadding;
    public int verticalPadding;

    public KBookShelfListAdapter(Context context, List<BookShelf> shelves, String bookType) {
        screenWidth = StudentApplication.getScreenWidth();
        screenHeight = StudentApplication.getScreenHeight();
        // On a 1080 × 1920 screen, horizontal padding is 72 and vertical padding is 1920*13/640 =
        // 39.
        horizontalPadding = screenWidth / 15;
        verticalPadding = screenHeight * 13 / 640;
        this.shelves = shelves;
        this.context = context;
        this.bookType = bookType;
    }


    @Override
    public int getCount() {
        return shelves.size();
    }

    @Override
    public Object getItem(int position) {
        return shelves.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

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
        BookShelf shelf = shelves.get(position);
        String shelfType = shelf.getName();
        holder.tv_type_title.setText(shelfType);
        // The title is indented by the list's left padding plus d5, so it sits slightly right of
        // the books.
        holder.tv_type_title.setPadding(horizontalPadding + context.getResources().getDimensionPixelSize(R.dimen.d5), verticalPadding, 0, 0);
        cellAdapter = new BookshelfCellAdapter(context, shelf.getBooks());
        ViewGroup.LayoutParams params = holder.gridView.getLayoutParams();
        // Same formula as a grid cell's height, so the row fits exactly one cell tall. For 1080
        // px, 1080*107/360 = 321, then 321*4/3 = 428.
        int cellHeight = screenWidth * 107 / 360 * 4 / 3;
        params.height = cellHeight;
        holder.gridView.setLayoutParams(params);
        // Only half the vertical padding goes above the books.
        holder.gridView.setPadding(horizontalPadding, verticalPadding / 2, 0, 0);
        holder.gridView.setAdapter(cellAdapter);
        holder.gridView.setOnItemClickListener(new BookItemClickListener(cellAdapter, bookType));

        return convertView;
    }

    public class BookItemClickListener implements AdapterView.OnItemClickListener {
        public BookshelfCellAdapter cellAdapter;
        public String bookType;

        public BookItemClickListener(BookshelfCellAdapter cellAdapter, String bookType) {
            this.cellAdapter = cellAdapter;
            this.bookType = bookType;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the row's own BookshelfCellAdapter, so it maps to that shelf's
            // book.
            Books book = cellAdapter.getItem(position);
            long bid = book.getId();
            Intent intent = new Intent();
            intent.putExtra("bookid", bid);
            intent.putExtra("bookname", book.getName());
            intent.putExtra("booktype", bookType);
            intent.setClass(context, BookCatalogActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * ViewHolder
     */
    static class ViewHolder {
        @BindView(R.id.tv_type_title)
        public TextView tv_type_title;
        @BindView(R.id.gridView)
        public HorizontalListView gridView;

        public ViewHolder(View view) {
            // Fields are set through the ViewHolder binding class, and the returned Unbinder is
            // not kept.
            ButterKnife.bind(this, view);
        }

    }
}
