/*
 * Builds the course-list screen from one CourseListVipAndFreeCourse emission, writing into state
 * held on CourseListPresenter and driving its view29. That state covers the task count, the today
 * and recent course lists, the server time and join-interval slots, and the VIP flag. The today
 * task decides three things: the count passed to showTotalScore, which courses appear as task or
 * extra courses, and, when both lists end up empty, whether a free-trial card, a pick-time card or
 * the empty state is shown. Completion only hides the loading dialog.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.CheckFreeExperience;
import com.alvodex.stu.model.CourseListVipAndFreeCourse;
import com.alvodex.stu.model.CoursesTaskBean;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TodayTask;

import app.event.TodayTaskSummary;
import app.util.StudentIdentityChecker;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class CourseListObserver implements Observer<CourseListVipAndFreeCourse> {

    public final CourseListPresenter presenter;

    public CourseListObserver(CourseListPresenter courseListPresenter) {
        this.presenter = courseListPresenter;
    }

    @Override
    public void onCompleted() {
        presenter.view29.hideLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        // On error no lists are touched. The view gets the empty course state, and the extra
        // section is cleared by passing null.
        presenter.view29.hideLoadingDialog();
        CourseListPresenter.showEmptyCourseFor(presenter);
        presenter.view29.showExtraCourses(null);
    }

    @Override
    public void onNext(CourseListVipAndFreeCourse courseList) {
        TodayTask todayTask = courseList.getTodayTask();
        // The VIP flag comes from StudentIdentityChecker, not from the response. It is what every
        // showTaskCourses call below receives.
        boolean showPgdzsDialog = StudentIdentityChecker.instance.shouldShowPgdzsDialog(null);
        CourseListPresenter.setVipFor(presenter, showPgdzsDialog);
        if (todayTask != null) {
            OttoManager.getInstance().post(new TodayTaskSummary(todayTask));
            CoursesTaskBean subject = todayTask.getCoursesTask();
            if (subject != null && ListU.notEmpty(subject.getSingle())) {
                // The count is set, not added to, from the task list size.
                // Otherwise it starts from zero. Example: 3 task courses plus a word course
                // gives 4.
                CourseListPresenter.setCurrentIndex(presenter, subject.getSingle().size());
            } else {
                CourseListPresenter.setCurrentIndex(presenter, 0);
            }
            //单词训练也要算在课程总数里面
            CoursesTaskBean word = todayTask.getCoursesWord();
            if (word != null && ListU.notEmpty(word.getSingle())) {
                TaskCourse wordCourse = word.getSingle().get(0);
                // The word course adds one only when its first entry is non-null. It increments
                // the count set above for this response.
                if (wordCourse != null) {
                    CourseListPresenter.setCurrentIndex(presenter, CourseListPresenter.getCurrentIndex(presenter) + 1);
                }
            }
            // The count is shown before the course lists are processed, so it reflects only the
            // task and word entries.
            presenter.view29.showTotalScore(CourseListPresenter.getCurrentIndex(presenter));
            CoursesTaskBean today = todayTask.getCoursesToday();
            if (today != null && ListU.notEmpty(today.getSingle())) {
                // Today's courses replace the previous list in place, and each is marked as a
                // today VIP course. The recent courses below are marked false instead.
                CourseListPresenter.getTodayCourseList(presenter).clear();
                CourseListPresenter.getTodayCourseList(presenter).addAll((today.getSingle()));
                for (int i = 0; i < CourseListPresenter.getTodayCourseList(presenter).size(); i++) {
                    CourseListPresenter.getTodayCourseList(presenter).get(i).setTodayVipCourse(true);
                }
                // Server time and join interval go into slot 0 of arrays owned by the presenter.
                // They are written only when today courses exist.
                CourseListPresenter.getLastTimeMillis(presenter)[0] = todayTask.getServerTime();
                long minutesClassJoinIn = todayTask.getMinutesClassJoinIn();
                // A zero join window falls back to 5 * 60 * 1000 = 300000 ms. Otherwise the
                // minutes are converted directly, so 10 gives 600000 ms.
                if (minutesClassJoinIn == 0) {
                    CourseListPresenter.getIntervalMillis(presenter)[0] = 5 * 60 * 1000L;
                } else {
                    CourseListPresenter.getIntervalMillis(presenter)[0] = minutesClassJoinIn * 60 * 1000;
                }
                CourseListPresenter.refreshCourseStateFor(presenter, CourseListPresenter.getTodayCourseList(presenter));
            } else {
                // With no today courses, the recent list is replaced by a new empty ArrayList,
                // which is refilled below only if recent courses exist.
                CourseListPresenter.getTodayCourseList(presenter).clear();
                CourseListPresenter.setCourseList(presenter, new ArrayList<TaskCourse>());
            }
            CoursesTaskBean recently = todayTask.getCoursesRecently();
            if (recently != null && ListU.notEmpty(recently.getSingle())) {
                CourseListPresenter.getCourseList(presenter).clear();
                CourseListPresenter.getCourseList(presenter).addAll(recently.getSingle());
                for (int i = 0; i < CourseListPresenter.getCourseList(presenter).size(); i++) {
                    CourseListPresenter.getCourseList(presenter).get(i).setTodayVipCourse(false);
                }
                // Recent courses fill the main task slot only when there are no today courses, but
                // in this branch they are always passed to showExtraCourses.
                if (ListU.isEmpty(CourseListPresenter.getTodayCourseList(presenter))) {
                    presenter.view29.showTaskCourses(
                            CourseListPresenter.getCourseList(presenter),
                            false,
                            CourseListPresenter.isVipFor(presenter)
                    );
                }
                presenter.view29.showExtraCourses(CourseListPresenter.getCourseList(presenter));
            } else {
                presenter.view29.showExtraCourses(null);
            }

            // This fallback runs only when both lists are empty. The first two branches each pass
            // a one-element list whose placeholder TaskCourse carries a state string that selects
            // the card.
            if (ListU.isEmpty(CourseListPresenter.getTodayCourseList(presenter))
                    && ListU.isEmpty(CourseListPresenter.getCourseList(presenter))) {
                if (todayTask.isFlagAuthForTaste()) {
                    List<TaskCourse> taskCourseList = new ArrayList<>();
                    TaskCourse taskCourse = new TaskCourse();
                    // With an advertisement, the free-trial card copies its name, knowledge
                    // points, type, cover and typeV2. Without one, only the state string is set.
                    TaskCourse courseAdvertisement = todayTask.getCourseAdvertisement();
                    if (courseAdvertisement != null) {
                        taskCourse.setCourseStateSituation("ics_course_get_free");
                        taskCourse.setCourseName(courseAdvertisement.getCourseName());
                        taskCourse.setNationalKnowledge(courseAdvertisement.getNationalKnowledgeAll());
                        taskCourse.setInternationalKnowledge(courseAdvertisement.getInternationalKnowledgeAll());
                        taskCourse.setType(courseAdvertisement.getType());
                        taskCourse.setCover(courseAdvertisement.getCover());
                        taskCourse.setTypeV2(courseAdvertisement.getTypeV2());
                    } else {
                        taskCourse.setCourseStateSituation("ics_course_get_free");
                    }
                    taskCourseList.add(taskCourse);
                    //获取一个参数CheckFreeExperience
                    CheckFreeExperience checkFreeExperience = courseList.getFreeExperience();
                    // The free-experience data comes from the outer response, not the today task,
                    // and is shown with index 0 before the card list.
                    presenter.view29.showFreeExperience(checkFreeExperience, 0);
                    presenter.view29.showTaskCourses(taskCourseList, false, CourseListPresenter.isVipFor(presenter));
                } else if (todayTask.isFlagOrderForStart()) {
                    List<TaskCourse> taskCourseList = new ArrayList<>();
                    TaskCourse taskCourse = new TaskCourse();
                    taskCourse.setCourseStateSituation("ics_course_no_select_time_order");
                    taskCourseList.add(taskCourse);
                    presenter.view29.showTaskCourses(taskCourseList, false, CourseListPresenter.isVipFor(presenter));
                } else {
                    CourseListPresenter.showEmptyCourseFor(presenter);
                }
            }
        } else {
            // Without a today task, all list handling is skipped, the presenter's lists keep their
            // earlier contents, and the empty state is shown.
            CourseListPresenter.showEmptyCourseFor(presenter);
        }
    }
}
