package app.ui.listener;

import com.alvodex.stu.adapter.FamousClassForeignAdapter;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.ui.fragment.MainGuideFragment;

import app.util.EventTracker;

public class ForeignFamousClassListener implements FamousClassForeignAdapter.ClassClickListener {

	public final MainGuideFragment fragment;

	public ForeignFamousClassListener(MainGuideFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Items without course info are ignored.
	 */
	@Override
	public void onPrepareCourseClick(FamousClassBean.ClassSchedule.ClassScheduleItem item) {
		FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity courseInfoEntity = item.getCourseInfo();
		if (courseInfoEntity != null) {
			this.fragment.openPrepareCourse(courseInfoEntity);
		}
	}

	@Override
	public void onItemClick(FamousClassBean.ClassSchedule.ClassScheduleItem item) {
		// The click is tracked before any branch, so every tap is reported even when no class can
		// be entered.
		EventTracker.reportButtonClick("foreign_public_class", "famous_teacher_course");
		// Entering a class needs both teacher and course info. Failing that, the foreshow is shown
		// if flagged, otherwise a tip.
		if (item.getTeacherInfo() != null && item.getCourseInfo() != null) {
			this.fragment.openForeignFamousClass(item);
		} else if (item.isShowForeshow()) {
			// ChineseFamousClassListener passes 35 here.
			int inSchedule = 36;
			MainGuideFragment.openHtmlPage(this.fragment, inSchedule);
		} else {
			this.fragment.onTip("课程正在路上...");
		}
	}
}
