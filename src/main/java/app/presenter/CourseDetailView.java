/*
 * Extends EventTracker with two methods: one takes an Android TextView and the other a CourseJson
 * model.
 */
package app.presenter;

import android.widget.TextView;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.CourseJson;

public interface CourseDetailView extends EventTracker {
    public void onAnswerClicked(TextView textView);
    public void showCourseJson(CourseJson courseJson);
}
