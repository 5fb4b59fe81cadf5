package app.ui.listener;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.ui.fragment.MainGuideFragment;

import app.event.DismissLoadingEvent;
import app.util.LessonReceiver;
import app.util.MemberUtils;

public class MainGuideCourseCallback extends LessonReceiver.EmptyReceiveListener {

	public final MainGuideFragment fragment;

	public final TaskCourse course;

	public MainGuideCourseCallback(MainGuideFragment fragment, TaskCourse course) {
		this.fragment = fragment;
		this.course = course;
	}

	@Override
	public void onSuccess() {
		// isFlagNotes chooses which content text the buy dialog shows. Title and buttons are the
		// same either way.
		boolean isMemberCourse = this.course.isFlagNotes();
		MemberUtils.showBuyDialog(this.fragment.activity,
				this.fragment.getString(R.string.go_bug_new_identity_title),
				isMemberCourse ? this.fragment.getString(R.string.go_bug_new_identity_content)
						: this.fragment.getString(R.string.go_bug_new_identity_content_other),
				this.fragment.getString(R.string.cancel),
				this.fragment.getString(R.string.member_open_go_soon));
	}

	@Override
	public void onFailure() {
		// The loading indicator is dismissed before the task course check restarts with false.
		OttoManager.getInstance().post(new DismissLoadingEvent());
		MainGuideFragment.startTaskCourseCheck(this.fragment, this.course, false);
	}

	@Override
	public void onSkip() {
		// A skip only dismisses the loading indicator.
		OttoManager.getInstance().post(new DismissLoadingEvent());
	}
}
