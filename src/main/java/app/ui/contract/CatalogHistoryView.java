/*
 * Catalog history contract that extends ErrorView. It shows a list of CatalogHistory entries, or
 * an empty state.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.CatalogHistory;

import java.util.List;

public interface CatalogHistoryView extends ErrorView {
    void showCatalogHistory(List<CatalogHistory> catalogHistoryList);

    void showCatalogEmpty();
}
