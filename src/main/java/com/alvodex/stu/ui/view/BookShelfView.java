package com.alvodex.stu.ui.view;

import com.alvodex.stu.model.Books;

import java.util.List;
import java.util.Map;

import app.core.speech.ErrorView;

/**
 * The old catalog book shelf: books grouped by category, shown as a list or a grid.
 */
public interface BookShelfView extends ErrorView {
    void showUpdateButton();

    void stopRefreshing();

    void showBooks(boolean isGridView, Map<String, List<Books>> map, List<String> listName);

    void hideRefresh();

    void loadData();
}
