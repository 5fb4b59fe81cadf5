/*
 * Handles the three outcomes of a lesson check for a recommended course. Success shows a purchase
 * dialog on the adapter's activity, failure posts a CourseCheckDoneEvent on the Otto bus and then
 * opens the course detail, and skip only posts that event. Success is the one outcome that posts
 * no CourseCheckDoneEvent.
 */
package app.adapter;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.TeacherRecommendCourseAdapter;
import com.alvodex.stu.model.CourseRecommend;

import app.util.MemberUtils;
import app.util.LessonReceiver;
import app.event.CourseCheckDoneEvent;

public class RecommendCourseCallback extends LessonReceiver.EmptyReceiveListener {
    public final TeacherRecommendCourseAdapter adapter;
    public final CourseRecommend course;

    public RecommendCourseCallback(TeacherRecommendCourseAdapter adapter, CourseRecommend course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public void onSuccess() {
        // The course's flag picks which of two content strings the dialog shows; the title and the
        // two buttons are the same either way.
        boolean isFlag = course.isFlagNotes();
        MemberUtils.showBuyDialog(adapter.activity,
                adapter.activity.getString(R.string.go_bug_new_identity_title),
                isFlag ? adapter.activity.getString(R.string.go_bug_new_identity_content) :
                        adapter.activity.getString(R.string.go_bug_new_identity_content_other),
                adapter.activity.getString(R.string.cancel),
                adapter.activity.getString(R.string.member_open_go_soon)
        );
    }

    @Override
    public void onFailure() {
        OttoManager.getInstance().post(new CourseCheckDoneEvent());
        TeacherRecommendCourseAdapter.startCourseDetail(adapter, course);
    }

    @Override
    public void onSkip() {
        // A skip ends the check without opening anything.
        OttoManager.getInstance().post(new CourseCheckDoneEvent());
    }
}
