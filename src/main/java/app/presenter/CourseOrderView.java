package app.presenter;

import app.audio.InteractFragmentsCallback;
import app.core.speech.EventTracker;

import com.alvodex.stu.model.CourseInfo;

import java.util.Map;

/**
 * A large contract: implementers must supply all of these methods plus EventTracker's.
 */
public interface CourseOrderView extends EventTracker {
    public void showCourseOrderEmpty();
    public void showCourseOrderLoading();
    public void showCourseOrder(long offlinePerSecond, String activePath, String status);
    public void showCourseOrderInfo(CourseInfo courseInfo);
    public void showCourseOrderDetail(Map<String, Object> params);
    public void showCourseOrderFragments(CourseInfo courseInfo, InteractFragmentsCallback callback);
    public void hideCourseOrder();
    /**
     * Four strings come before the long, so a misordered string still compiles.
     */
    public void showCourseOrderTime(String courseTime, String totalCourseTime, String status, String findStatus, long totalUserTime);
    /**
     * Takes five strings in a row, so argument order is unchecked.
     */
    public void showCourseOrderStatus(String status, String answerStatus, String tag, String uidType, String postfix);
    public void setCourseOrderEnabled(String status, boolean enabled);
    public void showCourseOrderResult(String cancel, String tip, String content, String title);
    public void showCourseOrderError(String errorStatus);
}
