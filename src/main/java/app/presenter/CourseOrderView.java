/*
 * Extends EventTracker with twelve void operations whose parameters are primitives, strings, a
 * CourseInfo, a map or a callback object. None of them returns a value, so results are visible
 * only through what the implementation does. Several methods take long runs of positional strings,
 * so the declared order is the only thing that tells those arguments apart.
 */
package app.presenter;

import app.audio.InteractFragmentsCallback;
import app.core.speech.EventTracker;

import com.alvodex.stu.model.CourseInfo;

import java.util.Map;

public interface CourseOrderView extends EventTracker {
    public void loadClassData();
    public void refreshProgress();
    public void loadClassUnitCourses(long offlinePerSecond, String activePath, String status);
    public void loadCourseInfo(CourseInfo courseInfo);
    /**
     * Parameters arrive as a String-to-Object map, so the compiler checks neither the keys nor the
     * value types.
     */
    public void uploadSpeakEvent(Map<String, Object> params);
    /**
     * The only method in this contract that takes a callback object, here together with the
     * CourseInfo.
     */
    public void loadFragments(CourseInfo courseInfo, InteractFragmentsCallback callback);
    public void release();
    /**
     * Four strings and then a long; a swapped string argument still compiles, so call sites must
     * follow the declared order.
     */
    public void joinClassRoom(String courseTime, String totalCourseTime, String status, String findStatus, long totalUserTime);
    /**
     * Five positional String parameters of one type; passing them out of order compiles without
     * warning.
     */
    public void submitAnswer(String status, String answerStatus, String tag, String uidType, String postfix);
    public void loadCourseResult(String status, boolean enabled);
    /**
     * Four positional strings, so the same ordering rule applies as for submitAnswer.
     */
    public void updateSource(String cancel, String tip, String content, String title);
    public void loadCourseDetail(String errorStatus);
}
