/*
 * Extends EventTracker with five void methods. submitReviewClass takes two strings before a
 * ReviewClass, finishLesson takes two strings, and the remaining three take nothing.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.ReviewClass;

public interface ReviewClassView extends EventTracker{
    public void submitPractice();
    public void onDestroy();
    public void submitReviewClass(String currentDate,String classDay,ReviewClass reviewClass);
    public void finishLesson(String workId, String reviewResultVo);
    public void loadShareQrCode();
}
