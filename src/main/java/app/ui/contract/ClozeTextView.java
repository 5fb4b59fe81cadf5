/*
 * Extends ErrorView with a callback that shows a CourseQuestion and one that sets the highlight of
 * a given Android TextView from a focus flag.
 */
package app.ui.contract;

import android.widget.TextView;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.CourseQuestion;

public interface ClozeTextView extends ErrorView{
    void showQuestion(CourseQuestion courseQuestion);

    void setTextHighlight(TextView textView, boolean focus);

}
