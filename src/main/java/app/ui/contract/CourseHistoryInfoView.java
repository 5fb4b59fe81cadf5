/*
 * History info contract that extends ErrorView. It shows either one info for a date string or a
 * whole list of infos.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.CourseHistoryInfo;

import java.util.List;

public interface CourseHistoryInfoView extends ErrorView {
  void showHistoryInfo(String date, CourseHistoryInfo info);
  void showHistoryInfos(List<CourseHistoryInfo> infos);
}
