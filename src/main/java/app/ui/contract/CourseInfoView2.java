/*
 * Extends ErrorView with callbacks that show a CourseInfo and an OCRCompletResult, each passed in
 * whole.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.OCRCompletResult;

public interface CourseInfoView2 extends ErrorView {
    void showCourseInfo(CourseInfo courseInfo);

    void showOcrComplete(OCRCompletResult result);
}
