/*
 * History dates contract that extends ErrorView. It shows a list of dates, or an empty state.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.CourseHistoryDate;

import java.util.List;

public interface CourseHistoryView extends ErrorView {
  void showHistoryDates(List<CourseHistoryDate> date);

  void showHistoryEmpty();
}
