/*
 * Shows the courses studied on one day and lets the user reopen them. getArgs reads the day from
 * the "date" extra. initView builds an adapter over the shared historyList and asks the presenter
 * to load that day, and the presenter returns results through showHistoryInfos or showHistoryInfo.
 * An item click on a speaking course goes through an oral-test quota or paid-member check, and a
 * click on any other course goes through a claim check. Courses that open directly go through
 * openCourse, which packs a CourseInfo and a CourseCheck as JSON into a Bundle for
 * CourseCheckActivity. An Otto subscriber marks lessons finished after an oral test is submitted.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.CourseHistoryInfoAdapter;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseHistoryInfo;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.squareup.otto.Subscribe;

import app.ui.callback.CourseHistoryInfoCallback;
import app.ui.contract.CourseHistoryInfoView;
import app.presenter.CourseHistoryView;
import app.util.CourseHelper;
import app.util.MemberUtils;
import app.util.EventTracker;
import app.util.LessonReceiver;
import app.util.StudentIdentityChecker;
import app.di.component.CourseHistoryInfoInjector;
import app.di.component.AppComponent;
import app.di.RepositoryModule2;
import app.config.CourseUpdateManager;
import app.event.OralTestHolder;
import study.core.app.event.CourseStateChangedEvent;
import app.log.CrashReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 某日学习历史的课程列表
 */
public class CourseHistoryInfoActivity extends BaseActivity implements CourseHistoryInfoView {

    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.ib_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.lv_history_info)
    public ListView lvHistoryInfo;
    @BindView(R.id.iv_history_info_tip)
    public ImageView ivHistoryInfoTip;

    /**
     * Backing list of the adapter; it is cleared and refilled in place rather than replaced, so
     * the adapter built in initView sees every update once notified.
     */
    public List<CourseHistoryInfo> historyList = new ArrayList<>();
    public CourseHistoryInfoAdapter historyAdapter;
    /**
     * Stays null when no args bundle or no "date" key is given, and is passed to the presenter
     * unchanged.
     */
    public String historyDate;
    /**
     * Set in initView; openCourse reads it to compute the update flag, so no course can be opened
     * before initView has run.
     */
    public CourseUpdateManager checkManager;
    @Inject
    public CourseHistoryView presenter;

    // 供外部回调打开课程
    public static void startCourse(CourseHistoryInfoActivity activity, CourseHistoryInfo info) {
        // Static entry point so code holding only the activity, such as a callback, can open a
        // course.
        activity.openCourse(info);
    }

    @Override
    public void showHistoryInfos(List<CourseHistoryInfo> list) {
        // Clearing and adding keeps the list object the adapter holds; a null list would make
        // addAll throw NullPointerException.
        historyList.clear();
        historyList.addAll(list);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public int setView() {
        return R.layout.aty_history_info;
    }

    @Override
    public void getArgs(Bundle args) {
        if (args != null) {
            historyDate = args.getString("date");
        }
    }

    @Override
    public void initView() {
        // Must be assigned before any openCourse call, which dereferences checkManager.
        checkManager = CourseUpdateManager.getInstance();
        tvHeaderTitle.setText(getString(R.string.learn_history));
        // The adapter must exist before the load is requested, because showHistoryInfos calls
        // notifyDataSetChanged on it.
        historyAdapter = new CourseHistoryInfoAdapter(context, historyList);
        lvHistoryInfo.setAdapter(historyAdapter);
        // The presenter is only non-null after handleResult has injected it.
        presenter.loadCourseHistory(historyDate);
    }

    @Subscribe
    public void onSubmitResult(OralTestHolder testRecord) {
        // A null event is only logged; nothing is marked finished and no state event is posted.
        if (testRecord == null) {
            EventTracker.reportDebug(getString(R.string.oral_debug) + "历史进入;评测完的数据为空");
            return;
        }
        // Every entry whose course id equals the lesson id is marked, and StringUtils.equals also
        // matches two nulls. CourseStateChangedEvent is then posted for other subscribers.
        String lesson_id = testRecord.getOralAllTestRecordBean().getLesson_id();
        for (CourseHistoryInfo c : historyList) {
            if (StringUtils.equals(lesson_id, c.getCourseId())) {
                c.setFinished(true);
            }
        }
        historyAdapter.notifyDataSetChanged();
        OttoManager.getInstance().post(new CourseStateChangedEvent());
    }

    @Override
    public void setListener() {
        RxView.clicks(ibHeaderBack)
                .subscribe(aVoid -> finish(), CrashReporter::reportException);
        // throttleFirst passes the first click and drops the rest for one second, so taps at 0 ms
        // and 400 ms open only one course. The position indexes historyList directly because the
        // adapter is built over that same list.
        RxAdapterView.itemClicks(lvHistoryInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(position -> {
                    CourseHistoryInfo courseHistoryInfo = historyList.get(position);
                    handleItemClick(position, courseHistoryInfo);
                }, CrashReporter::reportException);
    }

    private void handleItemClick(int position, CourseHistoryInfo courseHistoryInfo) {
        if (CourseHelper.isSpeakingCourse(courseHistoryInfo)) {
            // A finished speaking course reopens without any quota check.
            if (courseHistoryInfo.isFinished()) {
                openCourse(courseHistoryInfo);
            } else {
                // With a positive quota, a confirm dialog shows the count and course name, and
                // "开始" hands the course to the presenter. With no quota, old paid members go
                // straight to the presenter and everyone else sees a buy dialog.
                int oralAmount = StudentIdentityChecker.instance.getExamOralAmount(null);

                boolean oldPaid = StudentIdentityChecker.instance.isMemberOldPaid(null);

                if (oralAmount > 0) {
                    showTwoButtonDialog("确认开始", String.format(getString(R.string.consume_the_number_of_oral_tests), oralAmount, courseHistoryInfo.getCourseName()), "取消", "开始",
                            v -> dismissDialog(),
                            v -> {
                                dismissDialog();
                                presenter.showCourseHistory(courseHistoryInfo);
                            });
                } else {
                    //老用户
                    if (oldPaid) {
                        presenter.showCourseHistory(courseHistoryInfo);
                    } else {
                        // 其他用户
                        MemberUtils.showBuyDialog(
                                activity,
                                getString(R.string.oral_test_buy_title),
                                getString(R.string.go_bug_oral_exam),
                                getString(R.string.cancel),
                                getString(R.string.member_open_go_soon)
                        );
                    }
                }

            }
        } else {
            // 检查是否领取课程
            if (StudentIdentityChecker.instance.canStartCourseFrom(courseHistoryInfo, "history")) {
                // Marks the tapped row as selected before leaving, so it shows as highlighted on
                // return.
                historyAdapter.setSelectedPosition(position);
                historyAdapter.notifyDataSetChanged();
                openCourse(courseHistoryInfo);
            } else {
                // An unclaimed course goes to LessonReceiver, whose callback carries this
                // activity, the position and the item so it can continue afterwards.
                new LessonReceiver().receiveLesson((BaseActivity) activity, new CourseHistoryInfoCallback(CourseHistoryInfoActivity.this, position, courseHistoryInfo));
            }
        }
    }

    /**
     * Copies the history entry into a CourseInfo tagged with from "history", then builds the
     * CourseCheck that travels with it.
     */
    public void openCourse(CourseHistoryInfo courseHistoryInfo) {
        CourseInfo courseInfo = new CourseInfo();
        Bundle courseInfoBundle = new Bundle();
        String type = courseHistoryInfo.getType();
        courseInfo.setCourseID(courseHistoryInfo.getCourseId());
        courseInfo.setName(courseHistoryInfo.getCourseName());
        courseInfo.setType(type);
        courseInfo.setCover(courseHistoryInfo.getCover());
        courseInfo.setDiff(courseHistoryInfo.getDifficulty());
        courseInfo.setPrice(courseHistoryInfo.getPrice());
        courseInfo.setFrom("history");
        courseInfo.setFinish(courseHistoryInfo.isFinished());

        boolean showMicroText;

        // The flag is true only when all three hold: finished, has a review class, and
        // user_review_class is null. For example, finished with a review class but a non-null
        // user_review_class gives false.
        if (courseHistoryInfo.isFinished()) {
            //完成的情况下  有 微课 不去练习 我们就显示微课
            if (courseHistoryInfo.isReview_class() && courseHistoryInfo.getUser_review_class() == null) {
                showMicroText = true;
            } else {
                showMicroText = false;
            }
        } else {
            showMicroText = false;
        }
        EventTracker.reportDebug("自主学习" + "  " + "我的成绩页面历史课程点击封面是否可以去练习" + showMicroText);
        courseInfo.setShowMicroText(showMicroText);

        // Serialized with GsonU under "INFO"; the CourseCheck below goes under "CHECK" in the same
        // Bundle.
        courseInfoBundle.putString("INFO", GsonU.string(courseInfo));

        CourseCheck courseCheck = new CourseCheck();
        courseCheck.setCourseID(courseHistoryInfo.getCourseId());
        courseCheck.setType(type);
        courseCheck.setLastModified(courseHistoryInfo.getLastModified());
        // isUpdated is whatever checkManager.needsUpdate returns for this id, type and
        // lastModified.
        courseCheck.setIsUpdated(checkManager.needsUpdate(courseCheck));
        courseInfoBundle.putString("CHECK", GsonU.string(courseCheck));

        startActivity(CourseCheckActivity.class, courseInfoBundle);
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Fills the @Inject presenter; until this runs the presenter field is null.
        CourseHistoryInfoInjector.builder().setApplicationComponent(appComponent).setModule(new RepositoryModule2(this)).build().inject(this);
    }

    @Override
    public void showHistoryInfo(String courseId, CourseHistoryInfo courseInfo) {
        // courseId is not used; the course is opened from the passed entry.
        openCourse(courseInfo);
    }
}
