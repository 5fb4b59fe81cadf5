/*
 * OCR course contract that extends ErrorView. It shows course info and separately receives the OCR
 * completion result.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.OCRCompletResult;

public interface CourseOcrView extends ErrorView {
  void showCourseInfo(CourseInfo courseInfo);

  void showOcrComplete(OCRCompletResult ocrCompletResult);
}
