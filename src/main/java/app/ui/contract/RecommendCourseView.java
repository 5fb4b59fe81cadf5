/*
 * ErrorView callbacks that receive a course catalog list and a list of recommended learned
 * entries.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.CourseCatalogBean;
import com.alvodex.stu.model.RecommendLearned;

import java.util.List;

public interface RecommendCourseView extends ErrorView {
    public void showCourseCatalog(List<CourseCatalogBean> lesson);
    public void showRecommendLearned(List<RecommendLearned> canTakenStageInfos);

}
