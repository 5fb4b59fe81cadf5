/*
 * Shows a list of the day's foreign-teacher classes and routes a tapped class toward the live
 * classroom. initView builds the list and has FamousClassPresenter2 load the classes. The
 * presenter answers through the FamousClassView2 callbacks, and each of these returns early once
 * isActivityAlive() is false. A tap goes to enterCourse, which calls the presenter directly or by
 * schedule depending on a per-student preference flag that showCourseDetail sets.
 * downloadResources keeps the chosen class in pendingItem, and onActivityResult starts the live
 * class with it after a successful download; that launch also carries the minutesForceOffline
 * value stored by showClassCheck.
 */
package com.alvodex.stu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.FamousClassCheck;
import com.alvodex.stu.model.ReceiveCourseDetail;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import app.ui.callback.ForeignCourseItemCallback;
import app.ui.callback.ForeignCourseCallback2;
import app.ui.contract.FamousClassView2;
import app.presenter2.FamousClassPresenter2;
import app.util.CourseHelper;
import app.util.FamousTeacherDialog;
import app.util.ReceiveCourseDialog;
import app.util.BigLectureGate;
import app.util.EventTracker;
import app.adapter.FamousClassAdapter;
import app.model.CourseList;
import app.config.CourseUpdateManager;
import app.live.info.LiveConfig;
import app.live.info.LiveSettings;
import app.di.component.AppComponent;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ForeignCourseListActivity extends BaseActivity implements FamousClassView2 {
    /**
     * Request codes matched in onActivityResult; REQUEST_DOWNLOAD is the code downloadResources
     * passes to the download screen.
     */
    public static final int REQUEST_PAY = 1;
    public static final int REQUEST_BIND = 2;
    public static final int REQUEST_VERIFY = 3;
    public static final int REQUEST_DOWNLOAD = 4;
    @BindView(R.id.recycler_view)
    public EasyRecyclerView recyclerView;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_status_amount_us)
    public TextView tvStatusAmountUs;
    @BindView(R.id.tv_status_expiry_us)
    public TextView tvStatusExpiryUs;
    public FamousClassAdapter adapter;
    public FamousClassPresenter2 presenter;
    /**
     * Copied from the latest FamousClassCheck in showClassCheck and sent to MasterCourseActivity
     * as "minutes_force_offline"; it stays 0 until a check arrives.
     */
    public long minutesForceOffline;
    /**
     * Class waiting on its resource download, set in downloadResources and read in
     * onActivityResult; it is not cleared after use, so a later successful download result reuses
     * it.
     */
    public FamousClassBean.ClassSchedule.ClassScheduleItem pendingItem;

    @Override
    public int setView() {
        return R.layout.foreign_course_list_activity;
    }

    @Override
    public void inject(AppComponent component) {

    }

    @Override
    public void getArgs(Bundle args) {

    }

    @Override
    public void initView() {
        presenter = new FamousClassPresenter2(this);
        tvTitle.setText("今日外教名师课");
        // With clipping off, the bottom padding of d70 leaves empty space after the last row while
        // rows can still draw into the padded area as they scroll.
        recyclerView.getRecyclerView().setClipToPadding(false);
        recyclerView.getRecyclerView().setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.d70));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setFocusableInTouchMode(true);
        DividerDecoration sid = new DividerDecoration(0, 1, 0, 0);
        recyclerView.addItemDecoration(sid);
        adapter = new FamousClassAdapter(activity);
        // A blank View as the "no more" footer shows nothing at the end of the list instead of a
        // message.
        adapter.setNoMore(new View(activity));
        recyclerView.setEmptyView(R.layout.empty_view);
        recyclerView.setAdapter(adapter);
        // Loading starts only after the adapter is attached, because showClassSchedule fills the
        // adapter and the empty cases call showEmpty on the recycler.
        presenter.loadClasses();
        adapter.setOnItemClickListener((RecyclerArrayAdapter.OnItemClickListener) position -> {
            FamousClassBean.ClassSchedule.ClassScheduleItem item = adapter.getItem(position);
            // A row without teacher or course info can't be entered: it opens HTML page type 36
            // when it has a preview, and otherwise only shows a tip.
            if (item.getTeacherInfo() == null || item.getCourseInfo() == null) {
                if (item.isShowForeshow()) {
                    startHtmlPage(36);
                } else {
                    onTip("课程正在路上...");
                }
            } else {
                enterCourse(item);
            }
        });
    }


    private void enterCourse(FamousClassBean.ClassSchedule.ClassScheduleItem item) {
        // Once the free course has been received, the class can be entered directly
        if (PreferenceU.getInstance(activity).getBoolean("fc_foreign" + StudentApplication.getStudentId(), false)) {
            presenter.enterClass(item);
        } else {
            // Without the flag the presenter resolves the class through enterClassBySchedule with
            // this fixed code; showCourseDetail sets the flag once that path reports back.
            presenter.enterClassBySchedule("PGXZM000008", item);
        }
    }

    private void startHtmlPage(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("html_type", type);
        // The HTML screen reads its page type and its right header text from these two keys.
        bundle.putString("html_header_right_text", "成为付费学员");
        startActivity(HtmlActivity.class, bundle);
    }

    /**
     * Only runs when BigLectureGate allows it; if not, it just reports a debug event and starts
     * nothing. The single course id is wrapped in a one-item CourseList list and sent as JSON
     * under "multi_courses".
     */
    private void downloadResources(FamousClassBean.ClassSchedule.ClassScheduleItem item) {
        if(BigLectureGate.getInstance().isAllowed(activity)){
            Bundle args = new Bundle();
            List<CourseList> courses = new ArrayList<>();
            CourseList course = new CourseList();
            course.setCourseId(item.getCourseInfo().getCourseId());
            courses.add(course);
            args.putString("multi_courses", GsonU.string(courses));
            args.putBoolean("dont_need_insert_db", true);
            startActivityForResult(new Intent(activity, DownloadMultiResourcesActivity.class)
                    .putExtras(args), REQUEST_DOWNLOAD);
            // Assigning this after startActivityForResult is fine, because the result is delivered
            // later and pendingItem is read only then.
            pendingItem = item;
        }else{
            EventTracker.reportDebug("外教名师课没有权限");
        }
    }

    /**
     * Static bridges that let code holding an activity reference reach the presenter and the
     * private startCourseCheck and downloadResources methods.
     */
    public static FamousClassPresenter2 getPresenter(ForeignCourseListActivity activity) {
        return activity.presenter;
    }

    public static void openCourseCheck(ForeignCourseListActivity activity, FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity courseInfo) {
        activity.startCourseCheck(courseInfo);
    }

    public static void downloadCourse(ForeignCourseListActivity activity, FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem) {
        activity.downloadResources(classScheduleItem);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showClassSchedule(FamousClassBean.ClassSchedule schedule) {
        if (!isActivityAlive()) return;
        List<FamousClassBean.ClassSchedule.ClassScheduleItem> list = schedule.getList();
        String statusAmount_US = schedule.getStatusAmount_US();
        String statusExpiry_US = schedule.getStatusExpiry_US();
        // A non-empty list replaces the rows and refreshes both status labels. An empty list only
        // shows the empty view and leaves earlier rows and labels as they were.
        if (ListU.notEmpty(list)) {
            adapter.clear();
            adapter.addAll(list);
            if (StringUtils.isNotEmpty(statusAmount_US)) {
                tvStatusAmountUs.setText("外教名师课剩余 " + statusAmount_US + " 课时");
            } else {
                tvStatusAmountUs.setText("");
            }
            if (StringUtils.isNotEmpty(statusExpiry_US)) {
                // The expiry string is parsed as epoch milliseconds into a Joda DateTime in the
                // default zone; a non-numeric value throws NumberFormatException. Month and day
                // are not zero-padded, so March 5 prints as "-3-5".
                org.joda.time.base.AbstractDateTime  l = new org.joda.time.DateTime(Long.parseLong(statusExpiry_US));
                tvStatusExpiryUs.setText("有效期至 " + l.getYear() + "-" + l.getMonthOfYear() + "-" + l.getDayOfMonth());
            } else {
                tvStatusExpiryUs.setText("");
            }
            // The labels become visible only after a non-empty list has loaded, even when their
            // text is empty.
            tvStatusAmountUs.setVisibility(View.VISIBLE);
            tvStatusExpiryUs.setVisibility(View.VISIBLE);
        } else {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void showClassItem(FamousClassBean.ClassSchedule.ClassScheduleItem adContent) {
        if (!isActivityAlive()) return;
        presenter.enterClass(adContent);
    }

    /**
     * Requires non-null teacher and course info; the click handler only lets such rows reach
     * enterCourse. The LiveConfig app id is the MD5 of the teacher's user id as a string, the
     * title is the class group id and the session is the class id.
     */
    public void startMasterCourse(FamousClassBean.ClassSchedule.ClassScheduleItem adContent) {
        LiveConfig.setAppId(MD5.GetMD5Code("" + adContent.getTeacherInfo().getUserId()));
        LiveConfig.setTitle(adContent.getClassGroupId());
        LiveConfig.setSessionId(adContent.getClassId());
        // The room name is the per-student "qcloud_identifier" preference, read through the
        // application context.
        String tempName = PreferenceU.getInstance(CommApplication.getAppContext()).getString("qcloud_identifier" + StudentApplication.getStudentId());
        LiveSettings.getInstance().setRoomName(tempName);
        LiveSettings.getInstance().setDelay(adContent.getClassRoomId());
        Bundle args = new Bundle();
        args.putString("review_channel", "ANDROID");
        args.putString("groupId", adContent.getClassGroupId());
        args.putInt("chatRoomId", adContent.getClassRoomId());
        args.putString("courseName", adContent.getCourseInfo().getCourseName());
        args.putString("courseId", adContent.getCourseInfo().getCourseId());
        args.putString("remote_course_cover", adContent.getCourseInfo().getCover());
        args.putString("courseChineseName", adContent.getCourseInfo().getCourseName());
        args.putString("courseEnglishName", adContent.getCourseInfo().getEnglishName());
        args.putLong("teacherId", adContent.getTeacherInfo().getUserId());
        args.putString("courseId", adContent.getCourseInfo().getCourseId());
        args.putString("class_type", adContent.getClassType());
        args.putString("famous_class_id", adContent.getClassId());
        args.putSerializable("COURSE_SHARE", adContent.getShareInfo());
        args.putSerializable("COURSE_SHARE_TEACHER", adContent.getTeacherInfo());
        args.putLong("startTime", adContent.getStartTime());
        args.putSerializable("COURSE_SHARE_COURSE_INFO", adContent.getCourseInfo());
        args.putLong("minutes_force_offline", minutesForceOffline);
        EventTracker.reportDebug("外教名师课列表页面，跳转进入上课页面，调用startActivity");
        startActivity(MasterCourseActivity.class, args);
    }

    @Override
    public void showClassCheck(FamousClassBean.ClassSchedule.ClassScheduleItem classToCheck, FamousClassCheck check) {
        if (!isActivityAlive()) return;
        // Null input is dropped silently. The offline limit is stored before the dialog opens so
        // that a startMasterCourse call made later can send it on.
        if (classToCheck == null || check == null) return;
        this.minutesForceOffline = check.getMinutesForceOffline();
        showCheckDialog(classToCheck, check);

    }

    @Override
    public void showCourseDetail(FamousClassBean.ClassSchedule.ClassScheduleItem classToCheck, ReceiveCourseDetail detail) {
        if (!isActivityAlive()) return;
        // The list is reloaded and the flag saved before the status is checked, so the flag
        // becomes true whatever the status is, and later taps go straight to enterClass.
        presenter.loadClasses();
        PreferenceU.getInstance(activity).saveBoolean("fc_foreign" + StudentApplication.getStudentId(), true);
        // On "SUCCESS" the receive dialog opens with ForeignCourseItemCallback; any other status
        // enters the class at once.
        if (StringUtils.equals(detail.getStatus(), "SUCCESS")) {
            ReceiveCourseDialog dialog = ReceiveCourseDialog.create();
            dialog.attachTo(((BaseActivity) activity), detail, "fc_foreign");
            dialog.setListener(new ForeignCourseItemCallback(this, classToCheck));
            dialog.show();
        } else {
            presenter.enterClass(classToCheck);
        }
    }

    @Override
    public void showFamousEmpty() {
        if (!isActivityAlive()) return;
        recyclerView.showEmpty();
    }

    @Override
    public void showFamousError() {
        if (!isActivityAlive()) return;
        // A load error is shown the same way as an empty schedule.
        recyclerView.showEmpty();
    }

    public void showCheckDialog(FamousClassBean.ClassSchedule.ClassScheduleItem classToCheck, FamousClassCheck check) {
        FamousTeacherDialog teacherDialog = FamousTeacherDialog.newInstance();
        teacherDialog.setup((BaseActivity) activity, classToCheck, check, true);
        teacherDialog.setListener(new ForeignCourseCallback2(this, classToCheck));
        teacherDialog.show();
    }

    /**
     * The course type is read once and written to both objects. needsUpdate gets the CourseCheck
     * only after its id, last-modified time and type are set, since it is passed the filled
     * object. Both objects travel to CourseCheckActivity as JSON under "CHECK" and "INFO".
     */
    private void startCourseCheck(FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity courseInfo) {
        String worldType = CourseHelper.getCourseTypeDisplay(courseInfo);
        CourseCheck check = new CourseCheck();
        check.setCourseID(courseInfo.getCourseId());
        check.setLastModified(courseInfo.getLastModified());
        check.setType(worldType);
        check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check));
        CourseInfo info = new CourseInfo();
        info.setCourseID(check.getCourseID());
        info.setName(courseInfo.getCourseName());
        info.setType(worldType);
        info.setCover(courseInfo.getCover());
        info.setDiff(courseInfo.getDifficulty());
        info.setPrice(0.0);
        info.setFrom("prepare_course");
        info.setFinish(true);
        Bundle args = new Bundle();
        args.putString("CHECK", GsonU.string(check));
        args.putString("INFO", GsonU.string(info));
        startActivity(CourseCheckActivity.class, args);
    }

    @Override
    public void setListener() {
        // throttleFirst keeps only the first back tap in each 1000 ms window, so repeated taps
        // don't call finish again.
        RxView.clicks(ibHeaderBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> finish());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Successful results of the first three requests need no handling here
        if (requestCode == REQUEST_PAY && resultCode == 10010) {
        } else if (requestCode == REQUEST_BIND && resultCode == 10010) {
        } else if (requestCode == REQUEST_VERIFY && resultCode == 10010) {
        } else if (requestCode == REQUEST_DOWNLOAD && resultCode == DownloadMultiResourcesActivity.RESULT_DOWNLOADED) {
            if (pendingItem != null) startMasterCourse(pendingItem);
        } else if (resultCode == RESULT_CANCELED) {
            showConfirmDialog(getString(R.string.download_failed), getString(R.string.got_it), null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops presenter work that is still pending, so no callbacks arrive after
        // destruction; the null check covers a presenter that was never created.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }


}
