/*
 * Extends ErrorView with one callback that shows TeacherRecommendDay entries along with an index
 * to select.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.TeacherRecommendDay;

import java.util.List;

public interface TeacherDayView extends ErrorView {
    void showRecommendDays(List<TeacherRecommendDay> days, int selectIndex);
}
