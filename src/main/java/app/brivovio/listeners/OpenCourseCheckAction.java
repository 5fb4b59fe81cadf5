/*
 * Opens CourseCheckActivity from the learn-result screen, passing the check type under CHECK and
 * the course info, turned into a string by GsonU, under INFO.
 */
package app.brivovio.listeners;

import android.os.Bundle;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.ui.activity.CourseCheckActivity;
import com.alvodex.stu.ui.activity.brivoVio.LearnResultMicroOnlineBrivoVioActivity;

import rx.functions.Action1;

public class OpenCourseCheckAction implements Action1<Void> {
    public final LearnResultMicroOnlineBrivoVioActivity activity;

    public OpenCourseCheckAction(LearnResultMicroOnlineBrivoVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        Bundle bundle = new Bundle();
        // Clears the class type before serializing, so the string carries an empty value; this
        // also changes the activity's own courseInfo object.
        activity.courseInfo.setClassType("");
        bundle.putString("CHECK", activity.checkType);
        bundle.putString("INFO", GsonU.string(activity.courseInfo));
        activity.startActivity(CourseCheckActivity.class, bundle);
    }
}
