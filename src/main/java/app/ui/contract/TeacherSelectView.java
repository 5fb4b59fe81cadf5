/*
 * Extends ErrorView with callbacks that show a SelectTeacherBean or an empty state.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.SelectTeacherBean;

public interface TeacherSelectView extends ErrorView {
    void showTeacherEmpty();

    void showTeacher(SelectTeacherBean teacher);
}
