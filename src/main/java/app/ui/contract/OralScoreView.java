/*
 * ErrorView callbacks that receive course fragments with oral score statistics, plus a separate
 * String error code callback.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.OralScoreStatistics;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import java.util.List;

public interface OralScoreView extends ErrorView {
    public void showOralScores(List<BaseCourseFragment> plan, OralScoreStatistics oralScoreStatistics);

    public void onErrorCode(String code);

}
