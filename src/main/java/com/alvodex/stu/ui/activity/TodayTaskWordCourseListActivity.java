/*
 * Shows today's word-task courses in a vertical list and opens a course check screen for the
 * course the user picks or for the next unfinished one. initView makes the backing list and
 * adapter and asks the injected presenter to load courses; the presenter answers through
 * showTaskCourses or showTaskEmpty. A course tap either starts the check directly, when
 * StudentIdentityChecker allows it for this origin, or goes through LessonReceiver with a
 * TodayTaskWordCallback. A TextHolderEvent carrying a course id marks that course finished and
 * reloads, while one with empty text opens the first unfinished course. The presenter must be
 * injected in handleResult before initView calls it.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.WordLearnMoreCourseAdapter;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.callback.TodayTaskWordCallback;
import app.ui.contract.TaskCourseView;
import app.presenter.ReloadView;
import app.util.CourseHelper;
import app.util.MemberUtils;
import app.util.LessonReceiver;
import app.util.StudentIdentityChecker;
import app.dialog.CustomDialog;
import app.di.component.DaggerTodayTaskComponent;
import app.di.component.AppComponent;
import app.config.CourseUpdateManager;
import app.event.TextHolderEvent;
import app.di.TodayTaskWordModule;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TodayTaskWordCourseListActivity extends BaseActivity implements TaskCourseView {

    @Inject
    public ReloadView presenter;

    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.rv_show_learn_more)
    public RecyclerView rvShowLearnMore;
    public WordLearnMoreCourseAdapter adapter;

    public List<TaskCourse> courses;

    /**
     * Lets other classes run the private startCourseCheck on a given instance of this activity.
     */
    public static void openCourse(TodayTaskWordCourseListActivity activity,TaskCourse course){
        activity.startCourseCheck(course);
    }

    /**
     * 启动从今日任务中启动课程检查
     *
     */
    private void startCourseCheck(TaskCourse taskCourse) {
        // Builds the check record from the task course; isUpdated comes from CourseUpdateManager
        // judging this id, lastModified and type.
        String courseType = CourseHelper.getCourseTypeDisplay(taskCourse);
        CourseCheck check = new CourseCheck();
        check.setCourseID(taskCourse.getCourseId());
        check.setLastModified(taskCourse.getLastModified());
        check.setType(courseType);
        check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check));

        // The display record copies the task course fields and is tagged with origin
        // "COURSE_WORDS_TODAY", the same origin passed to the identity check in setListener.
        CourseInfo info = new CourseInfo();
        info.setCourseID(check.getCourseID());
        info.setName(taskCourse.getCourseName());
        info.setType(courseType);
        info.setCover(taskCourse.getCover());
        info.setDiff(taskCourse.getDifficulty());
        info.setPrice(taskCourse.getPrice());
        info.setFinish(taskCourse.isFinished());
        info.setFrom("COURSE_WORDS_TODAY");

        // Both records travel as JSON strings under "CHECK" and "INFO", so CourseCheckActivity has
        // to read these same keys.
        Bundle bundle = new Bundle();
        bundle.putString("CHECK", GsonU.string(check));
        bundle.putString("INFO", GsonU.string(info));
        bundle.putString("course_origin",taskCourse.getOrigin());
        startActivity(CourseCheckActivity.class, bundle);
    }

    /**
     * Reuses one dialog, created on first use; "got it" only dismisses, while "buy" dismisses and
     * then opens the member page for "MEMBER_NO".
     */
    private void showBuyCourseDialog(String title, String content) {
        if (dialog == null) {
            dialog = new CustomDialog(activity);
        }
        dialog.setTitle(title)
                .setMessage(content)
                .setLeftText(getString(R.string.got_it))
                .setRightText(getString(R.string.go_buy_course))
                .setLeftClickListener(view -> {
                    dialog.dismiss();
                })
                .setRightClickListener(view -> {
                    dialog.dismiss();
                    MemberUtils.openHtmlPage(activity, "MEMBER_NO");
                })
                .show();
    }

    @Override
    public void showTaskCourses(List<TaskCourse> courses) {
        // Callbacks that arrive after the activity is no longer alive are dropped so they touch no
        // views.
        if (!isActivityAlive()) {
            return;
        }
        // The field is cleared and refilled rather than replaced, so nextCourse always searches
        // the latest loaded courses.
        this.courses.clear();
        this.courses.addAll(courses);
        adapter.setCourses(courses);
    }

    @Override
    public void showTaskEmpty() {
        if (!isActivityAlive()) {
            return;
        }
    }

    @Override
    public void initView() {
        // The list is created before the load is requested so showTaskCourses has a list to fill.
        courses = new ArrayList<>();
        presenter.loadTaskCourses();
        adapter = new WordLearnMoreCourseAdapter(activity);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShowLearnMore.setLayoutManager(manager);
        rvShowLearnMore.setAdapter(adapter);
    }


    /**
     * The event text is either the id of a course just finished or empty, which asks for the next
     * course.
     */
    @Subscribe
    public void nextCourse(TextHolderEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        String finishId = event.getText();
        // Example: courses A(finished), B, C with text "C" marks C finished and reloads; the
        // reload also runs when no course matches the id.
        if (StringUtils.isNotEmpty(finishId)) {
            if (ListU.notEmpty(courses)) {
                for (int i = 0; i < courses.size(); i++) {
                    TaskCourse course = courses.get(i);
                    String courseId = course.getCourseId();
                    if (StringUtils.isNotEmpty(courseId)) {
                        if (StringUtils.equals(finishId, courseId)) {
                            course.setFinished(true);
                            break;
                        }
                    }
                }
            }
            presenter.loadTaskCourses();
        } else {
            // Example: with text "" and courses A(finished), B, C, the loop skips A and opens B;
            // courses with an empty id are skipped, and if all are finished nothing opens.
            if (ListU.notEmpty(courses)) {
                for (int i = 0; i < courses.size(); i++) {
                    TaskCourse course = courses.get(i);
                    String courseId = course.getCourseId();
                    if (StringUtils.isNotEmpty(courseId)) {
                        if (!course.isFinished()) {
                            startCourseCheck(course);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setListener() {
        // throttleFirst passes only the first tap in each one-second window, so quick double taps
        // call finish once.
        RxView.clicks(ibBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe((aVoid) -> {
                    finish();
                });

        adapter.setOnCourseClickListener((TaskCourse course) -> {
            if (!isActivityAlive()) {
                return;
            }
            // Courses the checker allows from this origin open at once; others go to
            // LessonReceiver, whose callback gets this activity and the course.
            if (StudentIdentityChecker.instance.canStartCourseFrom(course, "COURSE_WORDS_TODAY")) {
                startCourseCheck(course);
            } else {
                new LessonReceiver().receiveLesson((BaseActivity) activity, new TodayTaskWordCallback(this, course));
            }
        });
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Builds the component with a module bound to this view and injects the presenter field.
        DaggerTodayTaskComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new TodayTaskWordModule(this))
                .build()
                .inject(this);
    }

    /**
     * No launch arguments are read.
     */
    @Override
    public void getArgs(Bundle args) {

    }

    @Override
    public int setView() {
        return R.layout.aty_today_task_word_course_list;
    }
}
