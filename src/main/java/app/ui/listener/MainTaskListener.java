/*
 * Routes actions from MainGuideFragment's today-task pager. A course tap starts that course, and a
 * practice tap is reported and then passed to practiceTodayCourse. A learn-more tap asks the
 * presenter to stop the class with true, guarded by the fragment's loading flag.
 */
package app.ui.listener;

import com.alvodex.stu.adapter.MainTodayTaskPagerRecycleAdapter;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.ui.fragment.MainGuideFragment;

import app.util.EventTracker;

public class MainTaskListener implements MainTodayTaskPagerRecycleAdapter.CourseActionListener {
    public final MainGuideFragment fragment;

    public MainTaskListener(MainGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCourseClick(TaskCourse course) {
        fragment.startTodayCourse(course);
    }

    @Override
    public void onPracticeClick(TaskCourse course) {
        EventTracker.reportButtonClick("today_5mcourse", "homepage");
        MainGuideFragment.practiceTodayCourse(fragment, course);
    }

    @Override
    public void onLearnMoreClick() {
        // The flag is set before the presenter call, so later taps are ignored until the
        // fragment's loading flag is cleared.
        if (!MainGuideFragment.isLoadingTasks(fragment)) {
            EventTracker.reportDebug("自主学习  获取今日任务的智能推荐课程！learn more 显示后且每次能点一次");
            MainGuideFragment.setLoadingTasks(fragment, true);
            fragment.presenter.onClassStop(true);
        }
    }
}
