/*
 * Handles an event with no payload on the learn-result screen; nothing happens unless
 * ClassTimeUtils reports notifications enabled. A per-student preference flag chooses the
 * destination. While the flag is unset, the intro page opens; otherwise IntelligentResultActivity
 * opens with the course id, name, paper type and a derived clazz type.
 */
package app.brivovio.listeners;

import android.os.Bundle;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.activity.IntelligentResultActivity;
import com.alvodex.stu.ui.activity.KnowledgeIntensifyVideoActivity;
import com.alvodex.stu.ui.activity.brivoVio.LearnResultMicroOnlineBrivoVioActivity;

import app.util.ClassTimeUtils;
import app.util.EventTracker;

import rx.functions.Action1;

public class IntelligentResultNavigator implements Action1<Void> {
    public final LearnResultMicroOnlineBrivoVioActivity activity;

    public IntelligentResultNavigator(LearnResultMicroOnlineBrivoVioActivity activity){
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        if (ClassTimeUtils.isNotificationEnabled(activity.activity)) {
            PreferenceU preference = PreferenceU.getInstance(StudentApplication.getInstance());
            // The key is the fixed prefix plus the student id, so each student has a separate
            // flag; the default false sends a student with no stored value to the intro page.
            if (!preference.getBoolean("NOTFIRSTSHOWKNOWLEDGEINTENSIFYVIDEO" + StudentApplication.getStudentId(), false)) {
                EventTracker.reportDebug("显示微课视频介绍页");
                // The intro is not started if the activity is no longer alive.
                if (activity.isActivityAlive()) {
                    activity.startActivity(KnowledgeIntensifyVideoActivity.class);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("courseId", activity.courseInfo.getCourseID());
                bundle.putString("courseName", activity.courseInfo.getName());
                bundle.putString("courseType", activity.paperType);
                // READING maps to sv10, KNOWLEDGE to sv5_lp, and any other or null paper type to
                // the empty string; calling equals on the literal needs no null check.
                bundle.putString("clazzType", "READING".equals(activity.paperType) ? "sv10" : "KNOWLEDGE".equals(activity.paperType) ? "sv5_lp" : "");
                activity.startActivity(IntelligentResultActivity.class, bundle);
            }
        }
    }
}
