/*
 * Extends ErrorView, with one callback that takes an untyped list of records.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import java.util.List;

public interface RecordListView extends ErrorView {
  void showRecords(List<Object> records);
}
