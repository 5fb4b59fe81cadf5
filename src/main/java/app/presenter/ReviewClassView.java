package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.ReviewClass;

public interface ReviewClassView extends EventTracker{
    public void showClassList();
    public void hideReviewClass();
    /**
     * currentDate and classDay are both strings, so swapping them compiles.
     */
    public void showReviewClassDetail(String currentDate,String classDay,ReviewClass reviewClass);
    public void showReviewClassResult(String workId, String reviewResultVo);
    public void refreshReviewClass();
}
