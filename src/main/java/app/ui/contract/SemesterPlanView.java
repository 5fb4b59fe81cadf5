/*
 * Extends ErrorView with one callback that shows a SemesterPlan.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.SemesterPlan;

public interface SemesterPlanView extends ErrorView {
    void showSemesterPlan(SemesterPlan semesterPlan);
}
