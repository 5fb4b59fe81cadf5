/*
 * Reacts to the three outcomes of a lesson check for one course. Success offers the membership
 * purchase dialog. Failure posts a course-check event on the Otto bus and opens the course-check
 * screen, and skip only posts the event. The course and flag given to the constructor are reused
 * by these callbacks.
 */
package app.ui.listener;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.ui.fragment.MainGuideInternationalCourseTheKingFragment;

import app.event.CourseCheckEvent;
import app.util.LessonReceiver;
import app.util.MemberUtils;

public class MemberCourseCallback extends LessonReceiver.EmptyReceiveListener {

    public final MainGuideInternationalCourseTheKingFragment fragment;
    public final TaskCourse course;
    public final Boolean flag;

    public MemberCourseCallback(MainGuideInternationalCourseTheKingFragment fragment, TaskCourse course, Boolean flag) {
        this.fragment = fragment;
        this.course = course;
        this.flag = flag;
    }

    @Override
    public void onSuccess() {
        // The course's notes flag picks which of two content strings the dialog shows; the title
        // and both button labels are fixed.
        boolean flagNotes = course.isFlagNotes();
        MemberUtils.showBuyDialog(fragment.activity,
                fragment.getString(R.string.go_bug_new_identity_title),
                fragment.getString(flagNotes ? R.string.go_bug_new_identity_content : R.string.go_bug_new_identity_content_other),
                fragment.getString(R.string.cancel),
                fragment.getString(R.string.member_open_go_soon)

        );
    }

    @Override
    public void onFailure() {
        OttoManager.getInstance().post(new CourseCheckEvent());
        // The flag from the constructor is passed through unchanged, along with false.
        fragment.startCourseCheckActivity(course, false, flag);
    }

    @Override
    public void onSkip() {
        OttoManager.getInstance().post(new CourseCheckEvent());

    }
}
