/*
 * Extends ErrorView, and its single callback takes a list of plain objects.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import java.util.List;

public interface ListDataView extends ErrorView {
    void showListData(List<Object> list);
}
