/*
 * Shows the books of one catalog, either as a grid of one category's books or as a list grouped by
 * category, each inside its own swipe-to-refresh container. initView builds empty collections,
 * hands them to the adapters and posts a delayed load, and loadData asks the presenter for the
 * catalog's books. The BookShelfView methods refill those same collections and switch which
 * container is visible. Pull-to-refresh and the header buttons go to listener classes that receive
 * this activity.
 */
package com.alvodex.stu.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.BookShelfGridAdapter;
import com.alvodex.stu.adapter.BookShelfListAdapter;
import app.di.component.AppComponent;
import com.alvodex.stu.model.Books;
import com.alvodex.stu.ui.commons.BaseActivity;
import app.presenter2.CatalogBookShelfPresenter;
import com.alvodex.stu.ui.view.BookShelfView;
import com.alvodex.stu.views.gridview.NoScrollGridView;
import com.alvodex.stu.views.listview.NoScrollListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BookShelfActivity extends BaseActivity implements BookShelfView{

    @Inject CatalogBookShelfPresenter presenter;

    @BindView(R.id.ib_header_back) ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left) TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title) TextView tvHeaderTitle;
    @BindView(R.id.iv_line) ImageView ivLine;
    @BindView(R.id.ib_header_right) ImageButton ibHeaderRight;
    @BindView(R.id.btn_header_right) Button btnHeaderRight;

    //listview
    @BindView(R.id.sl_bookshelf_lv) ScrollView slBookshelfLv;
    @BindView(R.id.lv_frg_bookshelf) NoScrollListview lvFrgBookshelf;
    //scrollview_gridview
    @BindView(R.id.sl_bookshelf_gv) ScrollView slBookshelfGv;
    @BindView(R.id.gv_bookshelf) NoScrollGridView gvBookshelf;

    @BindView(R.id.srl_book_shelf) SwipeRefreshLayout srlBookShelf;//SwipeRefreshLayout
    @BindView(R.id.srl_book_shelf_gv) SwipeRefreshLayout srlBookShelfGv;
    BookShelfListAdapter listAdapter;
    BookShelfGridAdapter gridAdapter;
    /**
     * books feeds the grid adapter, while bookMap and categories feed the list adapter; all three
     * are created once in initView and only refilled in place after that.
     */
    List<Books> books;
    Map<String, List<Books>> bookMap;
    List<String> categories;

    long catalogId;
    String catalogName;

    @Override
    public void getArgs(Bundle args) {
        // Reads the catalog from the intent extras; catalog_id falls back to 0 when absent, and
        // catalogName stays null when absent.
        Bundle bundle = getIntent().getExtras();
        catalogId = bundle.getLong("catalog_id", 0);
        catalogName = bundle.getString("catalog_name");
    }

    @Override
    public int setView() {
        return R.layout.aty_book_shelf;
    }

    @Override
    public void initView() {
        tvHeaderLeft.setVisibility(View.INVISIBLE);
        tvHeaderTitle.setText(catalogName);
        books = new ArrayList<Books>();
        bookMap = new HashMap<String, List<Books>>();
        categories = new ArrayList<String>();
        listAdapter = new BookShelfListAdapter(context, categories, bookMap, catalogName);
        lvFrgBookshelf.setAdapter(listAdapter);
        //gridView
        srlBookShelfGv.setVisibility(View.GONE);
        gridAdapter = new BookShelfGridAdapter(context, books, catalogName);
        gvBookshelf.setAdapter(gridAdapter);

        // 延迟加载列表
        new Handler().postDelayed(new LoadBooksTask(this), 200);
    }

    @Override
    public void setListener() {
        ibHeaderBack.setOnClickListener(new BackClickListener(this));
        srlBookShelf.setOnRefreshListener(new ShelfRefreshListener(this));
        srlBookShelfGv.setOnRefreshListener(new GridRefreshListener(this));
        btnHeaderRight.setOnClickListener(new UpdateClickListener(this));
    }

    @Override
    public void injectComponent(AppComponent activityComponent) {
        // The component argument is not used; the presenter is built here with this activity as
        // its view.
        presenter = new CatalogBookShelfPresenter(this);
    }

    @Override
    public void showUpdateButton() {
        btnHeaderRight.setText("更新");
        btnHeaderRight.setTextColor(Color.RED);
        btnHeaderRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopRefreshing() {
        if(isActivityAlive()){
            srlBookShelf.setRefreshing(false);
            srlBookShelfGv.setRefreshing(false);
        }
    }

    @Override
    public void showBooks(boolean isGridView, Map<String, List<Books>> map, List<String> listName) {
        srlBookShelfGv.setRefreshing(false);
        srlBookShelf.setRefreshing(false);

        // categories is refreshed in both modes, but books only in grid mode and bookMap only in
        // list mode, so the hidden mode keeps its older data.
        categories.clear();
        categories.addAll(listName);

        // display gridview
        if (isGridView) {
            srlBookShelf.setVisibility(View.GONE);
            srlBookShelfGv.setVisibility(View.VISIBLE);

            books.clear();
            // Grid mode shows only the first category's books, so listName must be non-empty and
            // map must hold that key, or get or addAll throws.
            books.addAll(map.get(listName.get(0)));

            slBookshelfLv.setVisibility(View.GONE);
            slBookshelfGv.setVisibility(View.VISIBLE);

            int screenWidth = StudentApplication.getScreenWidth();
            int screenHeight = StudentApplication.getScreenHeight();
            // For a 720 by 1280 screen: hSpace 66, colWidth 214, padHSpace (720 - 428 - 66) / 2 =
            // 113 and vSpace 80, so two columns, one gap and both paddings fill the width; integer
            // division truncates each value.
            int hSpace = screenWidth * 11 / 120;
            int colWidth = screenWidth * 107 / 360;
            int vSpace = screenHeight / 16;
            int padHSpace = (screenWidth - 2 * colWidth - hSpace) / 2;
            gvBookshelf.setHorizontalSpacing(hSpace);
            gvBookshelf.setVerticalSpacing(vSpace);
            gvBookshelf.setPadding(padHSpace, vSpace, padHSpace, vSpace);

            gridAdapter.notifyDataSetChanged();
        }
        // display listview
        else {
            srlBookShelfGv.setVisibility(View.GONE);
            srlBookShelf.setVisibility(View.VISIBLE);

            // Clearing and copying entries keeps the map instance the list adapter was given, so
            // notifyDataSetChanged reaches the new groups.
            bookMap.clear();
            slBookshelfGv.setVisibility(View.GONE);
            slBookshelfLv.setVisibility(View.VISIBLE);
            for (Map.Entry<String, List<Books>> entry : map.entrySet()) {
                bookMap.put(entry.getKey(), entry.getValue());
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideRefresh() {
        // Only the list container stops refreshing here, and only once the view has been bound.
        if (srlBookShelf != null) {
            srlBookShelf.setRefreshing(false);
        }
    }

    @Override
    public void loadData() {
        presenter.loadBooks(catalogId, catalogName);
    }
}
