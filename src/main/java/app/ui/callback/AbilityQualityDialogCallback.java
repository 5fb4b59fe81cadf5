package app.ui.callback;

import com.alvodex.stu.model.TermCourseAbilityCourseDetail;
import com.alvodex.stu.ui.activity.AbilityQualityShowDetailActivity;

import app.util.LessonReceiver;

public class AbilityQualityDialogCallback extends LessonReceiver.EmptyReceiveListener {

    public final AbilityQualityShowDetailActivity activity;

    public final TermCourseAbilityCourseDetail courseDetail;

    public AbilityQualityDialogCallback(AbilityQualityShowDetailActivity activity, TermCourseAbilityCourseDetail courseDetail) {
        this.activity = activity;
        this.courseDetail = courseDetail;
    }

    @Override
    public void onFailure() {
        AbilityQualityShowDetailActivity.openCourse(activity, courseDetail);
    }
}
