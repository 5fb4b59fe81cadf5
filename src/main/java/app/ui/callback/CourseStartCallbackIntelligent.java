/*
 * RxJava action that decides where an intelligent course start goes. Nothing happens unless
 * ClassTimeUtils reports that notifications are enabled. A per-student preference flag then picks
 * the target. While the flag is unset, the intro video screen opens, but only if the activity is
 * still alive. Once it is set, the result screen opens with the course id, the name, the paper
 * type and a class type derived from the paper type.
 */
package app.ui.callback;

import android.os.Bundle;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.activity.CourseStartDetailActivity;
import com.alvodex.stu.ui.activity.IntelligentResultActivity;
import com.alvodex.stu.ui.activity.KnowledgeIntensifyVideoActivity;

import app.util.ClassTimeUtils;
import app.util.EventTracker;

import rx.functions.Action1;

public class CourseStartCallbackIntelligent implements Action1<Void> {
  public final CourseStartDetailActivity activity;

  public CourseStartCallbackIntelligent(CourseStartDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Void aVoid) {
    if (ClassTimeUtils.isNotificationEnabled(this.activity.activity)) {
      // The key is a fixed prefix plus the student id, so each student on the device has a
      // separate flag. Because the default is false, a student never seen before gets the intro.
      // This code only reads the flag.
      if (!PreferenceU.getInstance(StudentApplication.getInstance())
          .getBoolean("NOTFIRSTSHOWKNOWLEDGEINTENSIFYVIDEO" + StudentApplication.getStudentId(),
          false)) {
        EventTracker.reportDebug("显示微课视频介绍页");
        if (this.activity.isActivityAlive()) {
          CourseStartDetailActivity.launchActivity(this.activity,
              KnowledgeIntensifyVideoActivity.class);
        }
      } else {
        Bundle bundle = new Bundle();
        bundle.putString("courseId", this.activity.courseInfo.getCourseID());
        bundle.putString("courseName", this.activity.courseInfo.getName());
        bundle.putString("courseType", CourseStartDetailActivity.getPaperType(this.activity));
        // READING maps to "sv10" and KNOWLEDGE maps to "sv5_lp". Any other paper type, including
        // null, maps to an empty string; null is safe because the constant sits on the left of
        // equals.
        bundle.putString("clazzType",
            "READING".equals(CourseStartDetailActivity.getPaperType(this.activity)) ? "sv10"
                : "KNOWLEDGE".equals(CourseStartDetailActivity.getPaperType(this.activity)) ? "sv5_lp"
                    : "");
        CourseStartDetailActivity.launchActivityWithArgs(this.activity,
            IntelligentResultActivity.class, bundle);
      }
    }
  }
}
