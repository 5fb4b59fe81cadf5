/*
 * Receives the home page course-list reply, writes it into CourseListPresenter2's state through
 * its static accessors and updates view31. From the today task it counts the tasks, fills the
 * today-course and recent-course lists, and sets the server time and the early-entry offset. When
 * both lists are empty it builds one placeholder course, chosen by the trial and order flags.
 * onError resets the screen to an empty state, and onCompleted hides the loading dialog.
 */
package app.presenter2;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.CheckFreeExperience;
import com.alvodex.stu.model.CourseListVipAndFreeCourse;
import com.alvodex.stu.model.CoursesTaskBean;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TodayTask;

import app.util.EventTracker;
import app.util.StudentIdentityChecker;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class TodayTaskObserver2 implements Observer<CourseListVipAndFreeCourse> {


    public final CourseListPresenter2 presenter;


    public TodayTaskObserver2(CourseListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(CourseListVipAndFreeCourse courseListVipAndFreeCourse) {
        TodayTask todayTask = courseListVipAndFreeCourse.getTodayTask();
        // The free-course flag is refreshed first, so every showTaskCourses call below uses the
        // value for this reply.
        CourseListPresenter2.setFreeCourse(presenter, StudentIdentityChecker.instance.shouldShowPgdzsDialog(null));
        if (todayTask != null) {
            //单元
            CoursesTaskBean tasks = todayTask.getCoursesTask();
            if (tasks != null && ListU.notEmpty(tasks.getSingle())) {
                // Position holds a count here, not an index: the number of unit tasks, or 0 when
                // there are none.
                CourseListPresenter2.setPosition(presenter, tasks.getSingle().size());
            } else {
                CourseListPresenter2.setPosition(presenter, 0);
            }
            //单词任务
            CoursesTaskBean coursesWord = todayTask.getCoursesWord();
            // A word task whose first entry is non-null adds one; for example, 3 unit tasks plus a
            // word task give 4, which showTotalScore receives.
            if (coursesWord != null && ListU.notEmpty(coursesWord.getSingle()) && coursesWord.getSingle().get(0) != null) {
                CourseListPresenter2.setPosition(presenter, CourseListPresenter2.getPosition(presenter) + 1);
            }
            presenter.view31.showTotalScore(CourseListPresenter2.getPosition(presenter));
            //今日课程
            CoursesTaskBean coursesTask = todayTask.getCoursesToday();
            if (coursesTask != null && ListU.notEmpty(coursesTask.getSingle())) {
                // The presenter's list is cleared and refilled in place, so other holders of the
                // same list see the new courses; each course is flagged as a today VIP course.
                CourseListPresenter2.getCourseList(presenter).clear();
                CourseListPresenter2.getCourseList(presenter).addAll(coursesTask.getSingle());
                for (int i = 0; i < CourseListPresenter2.getCourseList(presenter).size(); i++) {
                    CourseListPresenter2.getCourseList(presenter).get(i).setTodayVipCourse(true);
                }
                // Server time and offset are one-element arrays that serve as mutable holders
                // shared with the presenter.
                CourseListPresenter2.getServerTime(presenter)[0] = todayTask.getServerTime();//服务器时间
                long minutesClassJoinIn = todayTask.getMinutesClassJoinIn();//提前入教室的分钟数
                // A value of 0 falls back to 5 minutes, which is 5 * 60 * 1000 = 300000 ms;
                // otherwise 10 minutes, for example, gives 600000 ms, computed in long because the
                // minutes value is long.
                if (minutesClassJoinIn == 0) {
                    CourseListPresenter2.getOffsetTime(presenter)[0] = 5 * 60 * 1000L;
                } else {
                    CourseListPresenter2.getOffsetTime(presenter)[0] = minutesClassJoinIn * 60 * 1000;
                }

                CourseListPresenter2.accessCheckCourseWindow(presenter, CourseListPresenter2.getCourseList(presenter));
            } else {
                // The old list is emptied for anyone still holding it, then the presenter switches
                // to a fresh empty list.
                CourseListPresenter2.getCourseList(presenter).clear();
                CourseListPresenter2.setCourseList(presenter, new ArrayList<TaskCourse>());
            }

            //最近课程
            CoursesTaskBean recentlyTask = todayTask.getCoursesRecently();
            if (recentlyTask != null && ListU.notEmpty(recentlyTask.getSingle())) {
                // Recent courses are kept in the list returned by getTodayCourses and flagged
                // false for today VIP.
                CourseListPresenter2.getTodayCourses(presenter).clear();
                CourseListPresenter2.getTodayCourses(presenter).addAll(recentlyTask.getSingle());
                for (int i = 0; i < CourseListPresenter2.getTodayCourses(presenter).size(); i++) {
                    CourseListPresenter2.getTodayCourses(presenter).get(i).setTodayVipCourse(false);
                }
                // Recent courses become the task list only when there are no today courses, but
                // they are passed to showExtraCourses either way.
                if (ListU.isEmpty(CourseListPresenter2.getCourseList(presenter))) {
                    //今日课程为空时显示最近课程
                    presenter.view31.showTaskCourses(CourseListPresenter2.getTodayCourses(presenter), false, CourseListPresenter2.isFreeCourse(presenter));
                }
                presenter.view31.showExtraCourses(CourseListPresenter2.getTodayCourses(presenter));
            } else {
                // Without recent courses, the extra section gets null.
                presenter.view31.showExtraCourses(null);
            }

            //界面处理

            List<TaskCourse> retCourseList = new ArrayList<>();

            // The placeholder logic runs only when both lists are empty; the trial flag is checked
            // before the order flag, so a reply with both flags set gets the free card.
            if (ListU.isEmpty(CourseListPresenter2.getCourseList(presenter)) && ListU.isEmpty(CourseListPresenter2.getTodayCourses(presenter))) {

                if (todayTask.isFlagAuthForTaste()) {

                    // The placeholder uses the "ics_course_get_free" state in both branches, and
                    // advertisement fields are copied only when an advertisement is present.
                    TaskCourse taskCourse = new TaskCourse();
                    TaskCourse courseAdvertisement = todayTask.getCourseAdvertisement();
                    if (courseAdvertisement != null) {
                        taskCourse.setCourseStateSituation("ics_course_get_free");
                        taskCourse.setCourseName(courseAdvertisement.getCourseName());
                        taskCourse.setNationalKnowledge(courseAdvertisement.getNationalKnowledgeAll());
                        taskCourse.setInternationalKnowledge(courseAdvertisement.getInternationalKnowledgeAll());
                        taskCourse.setCover(courseAdvertisement.getCover());
                        taskCourse.setType(courseAdvertisement.getType());
                        taskCourse.setTypeV2(courseAdvertisement.getTypeV2());
                    } else {
                        taskCourse.setCourseStateSituation("ics_course_get_free");
                    }

                    retCourseList.add(taskCourse);

                    CheckFreeExperience freeExperience = courseListVipAndFreeCourse.getFreeExperience();

                    // The free-experience data is shown with 0 as its second argument before the
                    // placeholder list is shown.
                    presenter.view31.showFreeExperience(freeExperience, 0);

                    presenter.view31.showTaskCourses(retCourseList, false, CourseListPresenter2.isFreeCourse(presenter));
                } else if (todayTask.isFlagOrderForStart()) {
                    TaskCourse courseBean = new TaskCourse();
                    // The order case shows a single card in the "ics_course_no_select_time_order"
                    // state and makes no free-experience call.
                    courseBean.setCourseStateSituation("ics_course_no_select_time_order");
                    retCourseList.add(courseBean);

                    presenter.view31.showTaskCourses(retCourseList, false, CourseListPresenter2.isFreeCourse(presenter));
                } else {
                    // With neither flag set, the presenter's empty-course display is triggered.
                    CourseListPresenter2.triggerShowEmptyCourse(presenter);
                }
            }


            // Further course loading starts for every non-null today task, whichever branch ran
            // above.
            CourseListPresenter2.accessLoadCoursesAsync(presenter, todayTask);


        } else {
            // A null today task is treated as empty: the view is told, the empty-course display is
            // triggered, and the logged isFirstLogin value comes from isVip.
            presenter.view31.onTaskEmpty();
            CourseListPresenter2.triggerShowEmptyCourse(presenter);
            EventTracker.reportDebug("自主学习 首页今日任务列表数据转换失败 是否是新注册用户 isFirstLogin " + CourseListPresenter2.isVip(presenter));

        }
    }

    @Override
    public void onCompleted() {
        // Only the loading dialog is hidden here, since onNext has already updated the view.
        presenter.view31.hideLoadingDialog();
    }

    @Override
    public void onError(Throwable throwable) {
        // On error the screen is reset in order: the dialog is hidden, the empty courses are
        // shown, the task is marked finished and the extra section cleared, and then the error
        // goes to onError2.
        presenter.view31.hideLoadingDialog();
        CourseListPresenter2.triggerShowEmptyCourse(presenter);
        presenter.view31.onTaskFinished();
        presenter.view31.showExtraCourses(null);
        presenter.view31.onError2(throwable);
        EventTracker.reportDebug("自主学习 首页今日任务列表弹框接口失败 是否是新注册用户 isFirstLogin " + CourseListPresenter2.isVip(presenter));
    }
}
