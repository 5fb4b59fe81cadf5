/*
 * Extends ErrorView with callbacks for a table of string rows with a SparseArray mapping int keys
 * to time strings, and for date tags with a weeks string.
 */
package app.ui.contract;

import android.util.SparseArray;

import app.core.speech.ErrorView;

import java.util.List;

public interface TableView extends ErrorView {
    public void showTable(List<List<String>> dataList, SparseArray<String> timeMap);


    void showTags(List<String> dates, String weeks);
}
