/*
 * Extends ErrorView with callbacks that show an OCRAiCourse, an empty state or a loading state.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.OCRAiCourse;

public interface OcrCourseView extends ErrorView{
    void showOcrCourse(OCRAiCourse ocrAiCourse);

    void showOcrEmpty();

    void showOcrLoading();
}
