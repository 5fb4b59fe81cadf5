/*
 * Shows up to four horizontal carousels of scheduled live classes (master, promotion, CN and US
 * sections), fills them from a FamousClassBean, and routes taps into receiving, checking,
 * downloading and entering a class. Every reload path (lazy load, swipe, Otto events, after
 * receiving a course) goes through loadIfReady to the injected presenter, and results come back
 * through the FamousClassScheduleView callbacks. Entering a class chains a per-student "received"
 * preference flag, a presenter check, a check dialog, an optional resource download via
 * startActivityForResult and finally MasterCourseActivity. A single background ticker, started on
 * the first showFamousClass, redraws all four pagers every 10 seconds and advances
 * nextRefreshTime. setupComponent must inject the presenter before any of these paths run.
 */
package com.alvodex.stu.ui.fragment;

import am.util.viewpager.adapter.RecyclePagerAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.alvodex.stu.adapter.FamousClassCharityAdapter;
import com.alvodex.stu.adapter.FamousClassForeignAdapter;
import com.alvodex.stu.adapter.FamousClassMasterAdapter;
import com.alvodex.stu.adapter.FamousClassMyAdapter;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.FamousClassCheck;
import com.alvodex.stu.model.PayImageCover;
import com.alvodex.stu.model.ReceiveCourseDetail;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TodayTask;
import com.alvodex.stu.ui.activity.CourseCheckActivity;
import com.alvodex.stu.ui.activity.DownloadMultiResourcesActivity;
import com.alvodex.stu.ui.activity.ForeignCourseListActivity;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.activity.MasterCourseActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.LazyFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.contract.FamousClassScheduleView;
import app.ui.listener.FamousTeacherClassClickListener;
import app.ui.listener.FamousTeacherClassClickListener;
import app.ui.listener.FamousTeacherClassListener;
import app.ui.listener.FamousTeacherClassListener;
import app.ui.listener.FamousClassScheduleListener;
import app.ui.listener.FamousClassForeshowListener;
import app.ui.listener.PayImageCoverListToken2;
import app.presenter.ScheduleCallback;
import app.util.CourseHelper;
import app.util.Logger;
import app.util.FamousTeacherDialog;
import app.util.ReceiveCourseDialog;
import app.util.FamousReceiveSheet;
import app.util.BigLectureGate;
import app.util.FrescoImageLoader;
import app.util.EventTracker;
import app.util.StudentIdentityChecker;
import app.util.StaticResources;
import app.common.widget.dialog.CallPhonePopup;
import app.di.component.AppComponent;
import app.di.component.MainGuideFamousTeacherComponentImpl;
import app.di.FamousClassModule;
import app.model.CourseList;
import app.config.CourseUpdateManager;
import app.event.TodayTaskSummary;
import app.event.RefreshFlags;
import app.event.OrderPayment;
import app.live.info.LiveConfig;
import app.live.info.LiveSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MainGuideFamousTeacherFragment extends LazyFragment implements FamousClassScheduleView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled by setupComponent; it stays null until injection, which is why onDestroyView checks
     * it before use.
     */
    @Inject
    public ScheduleCallback presenter;
    /**
     * Sent with the download launch in downloadCourseResources and matched in onActivityResult to
     * resume entering pendingItem.
     */
    public static final int REQUEST_CODE_DOWNLOAD = 4;
    public FamousClassMasterAdapter masterAdapter;
    public FamousClassCharityAdapter charityAdapter;
    public FamousClassMyAdapter myAdapter;
    public FamousClassForeignAdapter foreignAdapter;
    @BindView(R.id.srl_root)
    public SwipeRefreshLayout srlRoot;
    @BindView(R.id.tv_master_title)
    public TextView tvMasterTitle;
    @BindView(R.id.tv_master_introduce)
    public TextView tvMasterIntroduce;
    @BindView(R.id.vp_master)
    public ViewPager vpMaster;
    @BindView(R.id.tv_charity_title)
    public TextView tvCharityTitle;
    @BindView(R.id.tv_charity_introduce)
    public TextView tvCharityIntroduce;
    @BindView(R.id.vp_charity)
    public ViewPager vpCharity;
    @BindView(R.id.tv_my_title)
    public TextView tvMyTitle;
    @BindView(R.id.tv_my_introduce)
    public TextView tvMyIntroduce;
    @BindView(R.id.vp_my)
    public ViewPager vpMy;
    @BindView(R.id.tv_foreign_title)
    public TextView tvForeignTitle;
    @BindView(R.id.tv_foreign_introduce)
    public TextView tvForeignIntroduce;
    @BindView(R.id.vp_foreign)
    public ViewPager vpForeign;
    @BindView(R.id.root_master_class)
    public RelativeLayout rootMasterClass;
    @BindView(R.id.root_charity_class)
    public RelativeLayout rootCharityClass;
    @BindView(R.id.root_my_class)
    public RelativeLayout rootMyClass;
    @BindView(R.id.root_foreign_class)
    public RelativeLayout rootForeignClass;

    @BindView(R.id.line_view1)
    public View lineView1;
    @BindView(R.id.line_view2)
    public View lineView2;
    @BindView(R.id.line_view3)
    public View lineView3;
    @BindView(R.id.sdv_pay)
    public SimpleDraweeView sdvPay;
    @BindView(R.id.ll_call_teacher)
    public LinearLayout llCallTeacher;
    /**
     * 当前等待下载的课程
     */
    public FamousClassBean.ClassSchedule.ClassScheduleItem pendingItem;
    /**
     * 课程列表刷新定时器
     */
    public ScheduledExecutorService refreshScheduler;
    /**
     * 估算的服务器时间
     */
    public long nextRefreshTime;
    /**
     * 我的中教课程剩余数量
     */
    public int cnStatusAmount;
    /**
     * 外教课程剩余数量
     */
    public int usStatusAmount;

    /**
     * 强制下线的分钟数
     */
    public long minutesForceOffline;

    /**
     * Takes no arguments, so getArgs has nothing to read.
     */
    public static MainGuideFamousTeacherFragment newInstance() {
        return new MainGuideFamousTeacherFragment();
    }

    @Override
    public int setView() {
        return R.layout.frg_main_guide_famous_teacher;
    }

    /**
     * Intentionally empty: newInstance puts no Bundle on the fragment.
     */
    @Override
    public void getArgs(Bundle bundle) {

    }

    /**
     * 显示联系老师的弹窗
     */
    private void showCallTeacherPopup() {
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException here.
        CallPhonePopup callPhonePopup = new CallPhonePopup((BaseActivity) activity);
        // Anchored on the window's decor view with zero offsets, so the popup is placed
        // horizontally centered relative to the whole window.
        callPhonePopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * An OrderPayment event on the Otto bus triggers the same reload as a pull-to-refresh; it is
     * ignored once the host activity is no longer alive.
     */
    @Subscribe
    public void BuySuccessOtto(OrderPayment orderPayment) {
        if (!isActivityAlive()) {
            return;
        }
        loadIfReady();
    }

    /**
     * LazyFragment's load hook; guarded like the event handlers so a dead activity never reaches
     * the presenter.
     */
    @Override
    public void loadData() {
        if (!isActivityAlive()) {
            return;
        }
        loadIfReady();
    }

    /**
     * Shared entry point for every reload; it performs no readiness check of its own and just
     * forwards to presenter.onScheduleHide.
     */
    public void loadIfReady() {
        presenter.onScheduleHide();
    }

    /**
     * The adapters are created here because setListener and the setup*Pager methods dereference
     * them; each adapter receives this fragment.
     */
    @Override
    public void initView() {
        masterAdapter = new FamousClassMasterAdapter(this);
        charityAdapter = new FamousClassCharityAdapter(this);
        myAdapter = new FamousClassMyAdapter(this);
        foreignAdapter = new FamousClassForeignAdapter(this);
        // The pay banner comes from a bundled config file, not from the schedule response, so it
        // is set once per view creation.
        loadPayImage();
    }

    /**
     * 加载支付图片
     */
    private void loadPayImage() {
        List<PayImageCover> payImageCoverList = null;
        // The banner is sized at full screen width by half that height, e.g. 1080 px wide gives a
        // 1080 x 540 request.
        int sWidth = StudentApplication.getScreenWidth();
        int sHeight = sWidth / 2;
        String jsonContent = StaticResources.readConfigText("pay_course_image/pay_course_image_content.json");
        // With a null or empty config the method returns early and sdvPay keeps no controller.
        if (!StringUtils.isNotEmpty(jsonContent)) {
            return;
        }
        try {
            // getType() on the token object supplies the generic List element type to the
            // converter.
            payImageCoverList = GsonU.convert(jsonContent, new PayImageCoverListToken2(this).getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // A malformed file becomes an empty list, which the next check turns into an early
            // return rather than a crash.
            payImageCoverList = new ArrayList<>();
        }
        if (!ListU.notEmpty(payImageCoverList)) {
            return;
        }
        for (int i = 0; i < payImageCoverList.size(); i++) {
            PayImageCover payImageCover = payImageCoverList.get(i);
            // Only the first entry with this key is used; break stops the search so later
            // duplicates are ignored.
            if (StringUtils.equals(payImageCover.getPay_type_key(), "image_sync_course_purcharse")) {
                sdvPay.setController(FrescoImageLoader.buildSizedController(StaticResources.getPayCourseImageUriFixed(payImageCover.getPay_type_image()), sWidth, sHeight));
                // 2.0 matches the width:height of the decode size chosen above, so the view and
                // the decoded bitmap share one shape.
                sdvPay.setAspectRatio(2.0f);
                break;
            }
        }
    }

    /**
     * Only stops the refresh spinner; the pagers keep whatever they last showed.
     */
    @Override
    public void onScheduleEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        srlRoot.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished download resumes the entry that downloadCourseResources started; pendingItem
        // is null if no download was launched from here.
        if (requestCode == REQUEST_CODE_DOWNLOAD && resultCode == DownloadMultiResourcesActivity.RESULT_DOWNLOADED) {
            if (pendingItem != null) {
                enterCourse(pendingItem);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Any canceled result, whatever its request code, reaches this branch and shows the
            // download-failed dialog.
            showOptionDialog(getString(R.string.download_failed), getString(R.string.got_it), null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ticker is created lazily in showFamousClass, so it may not exist; shutdownNow stops
        // further redraw posts.
        if (refreshScheduler != null) {
            refreshScheduler.shutdownNow();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Runs when the view is torn down; the null check covers a fragment whose component
            // was never set up.
            presenter.onScheduleShow();
        }
    }

    /**
     * Pull-to-refresh; the spinner is turned off later by showFamousClass or onScheduleEmpty.
     */
    @Override
    public void onRefresh() {
        loadIfReady();
    }

    /**
     * A TodayTaskSummary event redraws only the CN pager; the other three are left to the
     * 10-second ticker.
     */
    @Subscribe
    public void refreshUpGradeStage(TodayTaskSummary summary) {
        if (!isActivityAlive()) {
            return;
        }
        RecyclePagerAdapter adapter = myAdapter;
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setListener() {
        srlRoot.setOnRefreshListener(this);
        // throttleFirst keeps only the first tap in each 500 ms window, so a double tap opens one
        // page; stream errors go to Logger.reportThrowable.
        RxView.clicks(tvMasterIntroduce).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            // Each intro link opens HtmlActivity with its own html_type value.
            openHtmlPage(33);
        }, Logger::reportThrowable);
        RxView.clicks(tvCharityIntroduce).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            openHtmlPage(34);
        }, Logger::reportThrowable);
        RxView.clicks(tvMyIntroduce).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            // Only reacts while no CN hours remain; when hours remain the label shows the count
            // and the tap does nothing.
            if (cnStatusAmount == 0) {
                openHtmlPage(35);
            }
        }, Logger::reportThrowable);
        RxView.clicks(tvForeignIntroduce).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            // Same condition that picks the foreign intro label in showFamousClass, so the "更多外教课"
            // label leads to the course list and the details label to the HTML page; keep both in
            // sync.
            if (usStatusAmount > 0 || StudentIdentityChecker.instance.isMemberOldPaid(null)) {
                EventTracker.reportCriticalPath("foreign_publich_classlist", "famous_teacher_course");
                startActivity(ForeignCourseListActivity.class);
            } else {
                openHtmlPage(36);
            }
        }, Logger::reportThrowable);
        // Master and promotion adapters get FamousTeacherClassClickListener, while CN and foreign
        // adapters get FamousTeacherClassListener; each wraps this fragment.
        masterAdapter.setOnClassClickListener(new FamousTeacherClassClickListener(this));
        charityAdapter.setListener(new FamousTeacherClassClickListener(this));
        myAdapter.setListener(new FamousTeacherClassListener(this));
        foreignAdapter.setListener(new FamousTeacherClassListener(this));
        // The pay banner opens HtmlActivity like the intro links, using the same Bundle key.
        RxView.clicks(sdvPay).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("html_type", 39);
            startActivity(HtmlActivity.class, bundle);
        }, Logger::reportThrowable);
        RxView.clicks(llCallTeacher).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            showCallTeacherPopup();
        }, Logger::reportThrowable);
    }

    /**
     * Reloads only when the event's refreshFamousCourse flag is set; other RefreshFlags events are
     * ignored.
     */
    @Subscribe
    public void showOperForQuestion(RefreshFlags refreshFlags) {
        if (!isActivityAlive()) {
            return;
        }
        if (refreshFlags.refreshFamousCourse) {
            loadIfReady();
        }
    }

    /**
     * Called on every showFamousClass with a non-empty list, real or a single placeholder, so
     * setItems replaces the previous content each reload.
     */
    private void setupMasterPager(List<FamousClassBean.ClassSchedule.ClassScheduleItem> classScheduleItemList) {
        masterAdapter.setItems(classScheduleItemList);
        // The pager is 90% of the screen wide and d170 tall, placed under its title; e.g. a 1080
        // px screen gives 972 px, leaving 54 px on each side.
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(StudentApplication.getScreenWidth() * 9 / 10, getResources().getDimensionPixelOffset(R.dimen.d170));
        relParams.addRule(RelativeLayout.BELOW, R.id.tv_master_title);
        relParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Disabling child clipping lets neighbouring pages draw outside the narrowed pager, and
        // the d8 page margin separates them.
        vpMaster.setClipChildren(false);
        vpMaster.setLayoutParams(relParams);
        vpMaster.setPageMargin(getResources().getDimensionPixelSize(R.dimen.d8));
        vpMaster.setAdapter(masterAdapter);
        // Each reload returns the carousel to its first card.
        vpMaster.setCurrentItem(0);
    }

    private void setupCharityPager(List<FamousClassBean.ClassSchedule.ClassScheduleItem> classScheduleItemList) {
        charityAdapter.setItems(classScheduleItemList);
        // Keeping as many offscreen pages as there are items means every card stays built; the
        // list always has at least one item here.
        vpCharity.setOffscreenPageLimit(classScheduleItemList.size());
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(StudentApplication.getScreenWidth() * 9 / 10, getResources().getDimensionPixelOffset(R.dimen.d170));
        relParams.addRule(RelativeLayout.BELOW, R.id.tv_charity_title);
        relParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        vpCharity.setClipChildren(false);
        vpCharity.setLayoutParams(relParams);
        vpCharity.setPageMargin(getResources().getDimensionPixelSize(R.dimen.d8));
        vpCharity.setAdapter(charityAdapter);
        vpCharity.setCurrentItem(0);
    }

    /**
     * Same layout recipe as the promotion pager, placed under the CN title; this pager is filled
     * even though showFamousClass then hides its section.
     */
    private void setupMyPager(List<FamousClassBean.ClassSchedule.ClassScheduleItem> classScheduleItemList) {
        myAdapter.setItems(classScheduleItemList);
        vpMy.setOffscreenPageLimit(classScheduleItemList.size());
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(StudentApplication.getScreenWidth() * 9 / 10, getResources().getDimensionPixelOffset(R.dimen.d170));
        relParams.addRule(RelativeLayout.BELOW, R.id.tv_my_title);
        relParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        vpMy.setClipChildren(false);
        vpMy.setLayoutParams(relParams);
        vpMy.setPageMargin(getResources().getDimensionPixelSize(R.dimen.d8));
        vpMy.setAdapter(myAdapter);
        vpMy.setCurrentItem(0);
    }

    /**
     * Same layout recipe, placed under the foreign title.
     */
    private void setupForeignPager(List<FamousClassBean.ClassSchedule.ClassScheduleItem> classScheduleItemList) {
        foreignAdapter.setItems(classScheduleItemList);
        vpForeign.setOffscreenPageLimit(classScheduleItemList.size());
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(StudentApplication.getScreenWidth() * 9 / 10, getResources().getDimensionPixelOffset(R.dimen.d170));
        relParams.addRule(RelativeLayout.BELOW, R.id.tv_foreign_title);
        relParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        vpForeign.setClipChildren(false);
        vpForeign.setLayoutParams(relParams);
        vpForeign.setPageMargin(getResources().getDimensionPixelSize(R.dimen.d8));
        vpForeign.setAdapter(foreignAdapter);
        vpForeign.setCurrentItem(0);
    }


    /**
     * 已领取过中教课程时直接检测课程，否则先领取
     */
    private void enterChinaCourse(FamousClassBean.ClassSchedule.ClassScheduleItem item) {
        // The flag key is "fc_china" plus the student id; showReceivedCourse writes it, after
        // which this skips the receive step and goes straight to the presenter check with false.
        if (PreferenceU.getInstance(activity).getBoolean("fc_china" + StudentApplication.getStudentId(), false)) {
            presenter.onScheduleItem(item, false);
        } else {
            presenter.onScheduleTitle("PGXZM008000", item);
        }
    }

    /**
     * 已领取过外教课程时直接检测课程，否则先领取
     */
    public void enterForeignCourse(FamousClassBean.ClassSchedule.ClassScheduleItem item) {
        // Key "fc_foreign" plus the student id, written by enterReceivedCourse; true goes straight
        // to the check, otherwise the presenter first runs its receive step for this item.
        if (PreferenceU.getInstance(activity).getBoolean("fc_foreign" + StudentApplication.getStudentId(), false)) {
            presenter.onScheduleItem(item, true);
        }else{
            presenter.onScheduleChange("PGXZM000008", item);
        }
    }

    /**
     * 下载课程资源
     */
    public void downloadCourseResources(FamousClassBean.ClassSchedule.ClassScheduleItem item) {
        // When BigLectureGate refuses, nothing is shown to the user; only a debug event is
        // reported.
        if (BigLectureGate.getInstance().isAllowed(activity)) {
            Bundle bundle = new Bundle();
            ArrayList<CourseList> records = new ArrayList<>();
            CourseList record = new CourseList();
            // The download screen takes a JSON list, so the single course id is wrapped in a
            // one-element CourseList array.
            record.setCourseId(item.getCourseInfo().getCourseId());
            records.add(record);
            bundle.putString("multi_courses", GsonU.string(records));
            bundle.putBoolean("dont_need_insert_db", true);
            startActivityForResult(new Intent(activity, DownloadMultiResourcesActivity.class)
                    .putExtras(bundle), REQUEST_CODE_DOWNLOAD);
            // Remembered after launching because the result arrives later in onActivityResult,
            // which enters this item once the download succeeds.
            pendingItem = item;
        } else {
            EventTracker.reportDebug("外教名师课没有权限");
        }
    }


    /**
     * Shared by the intro links; html_type selects the page HtmlActivity shows.
     */
    public void openHtmlPage(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("html_type", type);
        startActivity(HtmlActivity.class, bundle);
    }

    /**
     * The listener is built with the same item, so actions taken in the dialog refer to the class
     * that was checked.
     */
    public void showCourseCheck(final FamousClassBean.ClassSchedule.ClassScheduleItem item, final FamousClassCheck famousClassCheck, boolean isForeign) {
        FamousTeacherDialog popup = FamousTeacherDialog.newInstance();
        popup.setup((BaseActivity) activity, item, famousClassCheck, isForeign);
        popup.setListener(new FamousClassScheduleListener(this, item));
        popup.show();
    }

    /**
     * Turns off the spinner, resyncs the clock and rebuilds all four sections; each section
     * follows one rule: hidden flag gives GONE, disabled gives one preview card with the phone
     * cover, enabled with no classes gives one blank card, otherwise the real list.
     */
    @Override
    public void showFamousClass(FamousClassBean famousClassBean) {
        if (!isActivityAlive()) {
            return;
        }
        srlRoot.setRefreshing(false);
        // nextRefreshTime estimates server time at the next tick: e.g. systemTime 1,000,000 gives
        // 1,002,000, the moment of the first tick 2 s later, and each tick then adds 10,000 ms.
        nextRefreshTime = famousClassBean.getSystemTime() + 2000;
        // Only the first response creates the ticker; later responses just reset nextRefreshTime,
        // so each reload corrects drift in the estimate.
        if (this.refreshScheduler == null) {
            refreshScheduler = Executors.newSingleThreadScheduledExecutor();
            // The tick runs on a background thread, so the adapter redraws are posted to the UI
            // thread where view updates must happen.
            refreshScheduler.scheduleAtFixedRate(() -> activity.runOnUiThread(() -> {
                masterAdapter.notifyDataSetChanged();
                charityAdapter.notifyDataSetChanged();
                myAdapter.notifyDataSetChanged();
                foreignAdapter.notifyDataSetChanged();
                nextRefreshTime = nextRefreshTime + 10 * 1000;
            }), 2, 10, TimeUnit.SECONDS);
        }
        if (famousClassBean.isFlagVisible_Master()) {
            rootMasterClass.setVisibility(View.VISIBLE);
            lineView1.setVisibility(View.VISIBLE);
            if (famousClassBean.isFlagEnable_Master()) {
                FamousClassBean.ClassSchedule classSchedule_master = famousClassBean.getClassSchedule_Master();
                if (classSchedule_master != null && ListU.notEmpty(classSchedule_master.getList())) {
                    setupMasterPager(classSchedule_master.getList());
                } else {
                    List<FamousClassBean.ClassSchedule.ClassScheduleItem> beanItemList = new ArrayList<>();
                    FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem = new FamousClassBean.ClassSchedule.ClassScheduleItem();
                    // A blank placeholder card: the section is enabled but the response has no
                    // classes.
                    classScheduleItem.setShowForeshow(false);
                    classScheduleItem.setShowCourseBlank(true);
                    beanItemList.add(classScheduleItem);
                    setupMasterPager(beanItemList);
                }
            } else {
                List<FamousClassBean.ClassSchedule.ClassScheduleItem> beanItemList = new ArrayList<>();
                FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem = new FamousClassBean.ClassSchedule.ClassScheduleItem();
                // A disabled section shows one preview card built from the response's phone
                // picture instead of classes.
                classScheduleItem.setCoverurl(famousClassBean.getPicture_Master_phone());
                classScheduleItem.setShowForeshow(true);
                classScheduleItem.setShowCourseBlank(false);
                beanItemList.add(classScheduleItem);
                setupMasterPager(beanItemList);
            }
        } else {
            rootMasterClass.setVisibility(View.GONE);
            lineView1.setVisibility(View.GONE);
        }
        /* 公益课*/
        if (famousClassBean.isFlagVisible_Promotion()) {
            rootCharityClass.setVisibility(View.VISIBLE);
            lineView2.setVisibility(View.VISIBLE);
            if (famousClassBean.isFlagEnable_Promotion()) {
                FamousClassBean.ClassSchedule classSchedule_promotion = famousClassBean.getClassSchedule_Promotion();
                if (classSchedule_promotion != null && ListU.notEmpty(classSchedule_promotion.getList())) {
                    setupCharityPager(classSchedule_promotion.getList());
                } else {
                    List<FamousClassBean.ClassSchedule.ClassScheduleItem> classScheduleItemList = new ArrayList<>();
                    FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem = new FamousClassBean.ClassSchedule.ClassScheduleItem();
                    classScheduleItem.setShowForeshow(false);
                    classScheduleItem.setShowCourseBlank(true);
                    classScheduleItemList.add(classScheduleItem);
                    setupCharityPager(classScheduleItemList);
                }
            } else {
                List<FamousClassBean.ClassSchedule.ClassScheduleItem> beanItemList = new ArrayList<>();
                FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem = new FamousClassBean.ClassSchedule.ClassScheduleItem();
                classScheduleItem.setCoverurl(famousClassBean.getPicture_Promotion_phone());
                classScheduleItem.setShowForeshow(true);
                classScheduleItem.setShowCourseBlank(false);
                beanItemList.add(classScheduleItem);
                setupCharityPager(beanItemList);
            }
        } else {
            rootCharityClass.setVisibility(View.GONE);
            lineView2.setVisibility(View.GONE);
        }
        /* 我的中教*/
        if (famousClassBean.isFlagVisible_CN()) {
            rootMyClass.setVisibility(View.VISIBLE);
            lineView3.setVisibility(View.VISIBLE);
            // Stored for the intro click handler, which only opens details when this is zero.
            cnStatusAmount = famousClassBean.getStatusAmount_CN();
            // e.g. 3 gives "剩余3课时"; zero or a negative value is stored as 0 and shows the details
            // label instead.
            if (cnStatusAmount > 0) {
                tvMyIntroduce.setText(String.valueOf("剩余" + cnStatusAmount + "课时"));
            } else {
                cnStatusAmount = 0;
                tvMyIntroduce.setText("详情介绍 >");
            }
            if (famousClassBean.isFlagEnable_CN()) {
                FamousClassBean.ClassSchedule classSchedule_china = famousClassBean.getClassSchedule_CN();
                if (classSchedule_china != null && ListU.notEmpty(classSchedule_china.getList())) {
                    setupMyPager(classSchedule_china.getList());
                } else {
                    List<FamousClassBean.ClassSchedule.ClassScheduleItem> classScheduleItemList = new ArrayList<>();
                    FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem = new FamousClassBean.ClassSchedule.ClassScheduleItem();
                    classScheduleItem.setShowForeshow(false);
                    classScheduleItem.setShowCourseBlank(true);
                    classScheduleItemList.add(classScheduleItem);
                    setupMyPager(classScheduleItemList);
                }
            } else {
                List<FamousClassBean.ClassSchedule.ClassScheduleItem> beanItemList = new ArrayList<>();
                FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem = new FamousClassBean.ClassSchedule.ClassScheduleItem();
                classScheduleItem.setCoverurl(famousClassBean.getPicture_CN_phone());
                classScheduleItem.setShowForeshow(true);
                classScheduleItem.setShowCourseBlank(false);
                beanItemList.add(classScheduleItem);
                setupMyPager(beanItemList);
            }
        } else {
            rootMyClass.setVisibility(View.GONE);
            lineView3.setVisibility(View.GONE);
        }

        //隐藏中教
        rootMyClass.setVisibility(View.GONE);
        // This runs after the CN block whatever its flags, so the CN section always ends up GONE
        // although cnStatusAmount and vpMy were still updated above.
        lineView3.setVisibility(View.GONE);

        /* 外教 */
        if (famousClassBean.isFlagVisible_US()) {
            // lineView3 is shared with the CN section; it is left GONE from the step above in both
            // branches here.
            rootForeignClass.setVisibility(View.VISIBLE);

            // Not clamped like the CN amount; a negative value fails the > 0 test the same way
            // zero does.
            usStatusAmount = famousClassBean.getStatusAmount_US();
            if (usStatusAmount > 0 || StudentIdentityChecker.instance.isMemberOldPaid(null)) {
                tvForeignIntroduce.setText("更多外教课 >");
            } else {
                tvForeignIntroduce.setText("详情介绍 >");
            }

            if (famousClassBean.isFlagEnable_US()) {
                FamousClassBean.ClassSchedule classSchedule_foreign = famousClassBean.getClassSchedule_US();
                if (classSchedule_foreign != null && ListU.notEmpty(classSchedule_foreign.getList())) {
                    setupForeignPager(classSchedule_foreign.getList());
                } else {
                    List<FamousClassBean.ClassSchedule.ClassScheduleItem> classScheduleItemList = new ArrayList<>();
                    FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem = new FamousClassBean.ClassSchedule.ClassScheduleItem();
                    classScheduleItem.setShowForeshow(false);
                    classScheduleItem.setShowCourseBlank(true);
                    classScheduleItemList.add(classScheduleItem);
                    setupForeignPager(classScheduleItemList);
                }
            } else {
                List<FamousClassBean.ClassSchedule.ClassScheduleItem> beanItemList = new ArrayList<>();
                FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem = new FamousClassBean.ClassSchedule.ClassScheduleItem();
                classScheduleItem.setCoverurl(famousClassBean.getPicture_US_phone());
                classScheduleItem.setShowForeshow(true);
                classScheduleItem.setShowCourseBlank(false);
                beanItemList.add(classScheduleItem);
                setupForeignPager(beanItemList);
            }
        } else {
            rootForeignClass.setVisibility(View.GONE);
            lineView3.setVisibility(View.GONE);
        }
    }

    /**
     * Receive result for a CN class; the schedule is reloaded first so the lists reflect the new
     * state.
     */
    @Override
    public void showReceivedCourse(FamousClassBean.ClassSchedule.ClassScheduleItem item, ReceiveCourseDetail detail) {
        if (!isActivityAlive()) {
            return;
        }
        loadIfReady();
        // On SUCCESS the flag is not written here; the sheet is given the "fc_china" prefix and
        // its listener continues to the check. Any other status marks the course received and
        // checks it directly.
        if (StringUtils.equals(detail.getStatus(), "SUCCESS")) {
            FamousReceiveSheet sheet = FamousReceiveSheet.newInstance();
            sheet.bind((BaseActivity) activity, detail, "fc_china");
            sheet.setListener(() -> presenter.onScheduleItem(item, false));
            sheet.show();
        } else {
            PreferenceU.getInstance(activity).saveBoolean("fc_china" + StudentApplication.getStudentId(), true);
            presenter.onScheduleItem(item, false);
        }
    }

    /**
     * Receive result for a foreign class; unlike the CN path the received flag is written before
     * the status is looked at, so later taps skip the receive step whatever the outcome.
     */
    @Override
    public void enterReceivedCourse(FamousClassBean.ClassSchedule.ClassScheduleItem item, ReceiveCourseDetail detail) {
        if (!this.isActivityAlive()) {
            return;
        }
        loadIfReady();
        PreferenceU.getInstance(activity).saveBoolean("fc_foreign" + StudentApplication.getStudentId(), true);
        if (StringUtils.equals(detail.getStatus(), "SUCCESS")) {
            ReceiveCourseDialog dialog = ReceiveCourseDialog.create();
            dialog.attachTo((BaseActivity) activity, detail, "fc_foreign");
            dialog.setListener(new FamousClassForeshowListener(this, item));
            dialog.show();
        } else {
            // A non-SUCCESS status goes straight to the check with the foreign flag set to true.
            presenter.onScheduleItem(item, true);
        }
    }

    /**
     * Same true flag that enterForeignCourse passes to the presenter.
     */
    @Override
    public void onScheduleItemSelected(FamousClassBean.ClassSchedule.ClassScheduleItem item) {
        if (!isActivityAlive()) {
            return;
        }
        presenter.onScheduleItem(item, true);
    }


    /**
     * Same false flag that the CN path passes to the presenter.
     */
    @Override
    public void onScheduleItemUnavailable(FamousClassBean.ClassSchedule.ClassScheduleItem item) {
        if (!isActivityAlive()) {
            return;
        }
        presenter.onScheduleItem(item, false);
    }

    /**
     * 课程检测结果
     */
    @Override
    public void showFamousClassCheck(FamousClassBean.ClassSchedule.ClassScheduleItem item, FamousClassCheck famousClassCheck, boolean isForeign) {
        // A missing item or check result ends the flow silently: no dialog is shown.
        if (!isActivityAlive()) {
            return;
        }
        if (item == null || famousClassCheck == null) {
            return;
        }

        //取得强制下线的分钟数
        minutesForceOffline = famousClassCheck.getMinutesForceOffline();
        // minutesForceOffline is saved first because enterCourse puts it into the launch Bundle;
        // entering without a fresh check sends 0 or the value from an earlier check.
        showCourseCheck(item, famousClassCheck, isForeign);
    }

    /**
     * Sets static live-session state in LiveConfig and LiveSettings, then launches
     * MasterCourseActivity; it expects an item with teacher and course info, which the placeholder
     * cards from showFamousClass do not carry.
     */
    public void enterCourse(FamousClassBean.ClassSchedule.ClassScheduleItem item) {
        // The app id is the MD5 of the teacher's user id written as a decimal string.
        LiveConfig.setAppId(MD5.GetMD5Code("" + item.getTeacherInfo().getUserId()));
        LiveConfig.setTitle(item.getClassGroupId());
        LiveConfig.setSessionId(item.getClassId());
        // Read from the app-wide preferences under "qcloud_identifier" plus the student id and
        // used as the room name.
        String easeAccount = PreferenceU.getInstance(CommApplication.getAppContext()).getString("qcloud_identifier" + StudentApplication.getStudentId());
        LiveSettings.getInstance().setRoomName(easeAccount);
        LiveSettings.getInstance().setDelay(item.getClassRoomId());
        Bundle bundle = new Bundle();
        bundle.putString("review_channel", "ANDROID");
        bundle.putString("groupId", item.getClassGroupId());
        bundle.putInt("chatRoomId", item.getClassRoomId());
        bundle.putString("courseName", item.getCourseInfo().getCourseName());
        bundle.putString("courseId", item.getCourseInfo().getCourseId());
        bundle.putString("remote_course_cover", item.getCourseInfo().getCover());
        bundle.putString("courseChineseName", item.getCourseInfo().getCourseName());
        bundle.putString("courseEnglishName", item.getCourseInfo().getEnglishName());
        bundle.putLong("teacherId", item.getTeacherInfo().getUserId());
        bundle.putString("courseId", item.getCourseInfo().getCourseId());
        bundle.putString("class_type", item.getClassType());
        bundle.putString("famous_class_id",item.getClassId());
        bundle.putSerializable("COURSE_SHARE", item.getShareInfo());
        bundle.putSerializable("COURSE_SHARE_TEACHER", item.getTeacherInfo());
        bundle.putLong("startTime", item.getStartTime());
        bundle.putSerializable("COURSE_SHARE_COURSE_INFO", item.getCourseInfo());
        bundle.putLong("minutes_force_offline", minutesForceOffline);
        // Only CN open classes look up a completion state, taken from the cached today-task JSON
        // for this student.
        if (StringUtils.equals(item.getClassType(), "CLASS_OPEN_CN")) {
            String cacheJson = PreferenceU.getInstance(context).getString("today_task_data_cache" + StudentApplication.getStudentId());
            TodayTask todayTask;
            try {
                todayTask = GsonU.convert(cacheJson, TodayTask.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                todayTask = null;
            }
            // Any missing piece (no cache, unparsable JSON, empty list, no course id) leaves
            // "course_share_cn_state" out of the Bundle entirely.
            if (todayTask != null && todayTask.getCoursesClassOpenCOC() != null && ListU.notEmpty(todayTask.getCoursesClassOpenCOC().getSingle()) && item.getCourseInfo() != null && StringUtils.isNotEmpty(item.getCourseInfo().getCourseId())) {
                // The first cached course with a matching id supplies its finished state; later
                // matches are ignored.
                for (TaskCourse course : todayTask.getCoursesClassOpenCOC().getSingle()) {
                    if (StringUtils.equals(item.getCourseInfo().getCourseId(), course.getCourseId())) {
                        bundle.putBoolean("course_share_cn_state", course.isFinished());
                        break;
                    }
                }
            }
        }


        // 按课堂类型记录进入课程的日志
        switch (item.getClassType()) {
            case "CLASS_OPEN_PROMOTION":
                EventTracker.reportDebug("公益课进入课程，调用startActivity");
                break;
            case "CLASS_OPEN_CN":
                EventTracker.reportDebug("中教名师课进入课程，调用startActivity");
                break;
            case "CLASS_OPEN_US":
                EventTracker.reportDebug("外教名师课进入课程，调用startActivity");
                break;
            case "CLASS_OPEN_MASTER":
                EventTracker.reportDebug("大师课进入课程，调用startActivity");
                break;
            case "CLASS_SMALL_CN":
                EventTracker.reportDebug("中教小班课进入课程，调用startActivity");
                break;
            case "CLASS_SMALL_US":
                EventTracker.reportDebug("外教小班课进入课程，调用startActivity");
                break;
        }
        startActivity(MasterCourseActivity.class, bundle);
    }

    /**
     * 打开课程检测页
     */
    public void openCourseCheck(FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity item) {
        String type = CourseHelper.getCourseTypeDisplay(item);

        CourseCheck courseCheck = new CourseCheck();
        courseCheck.setCourseID(item.getCourseId());
        courseCheck.setLastModified(item.getLastModified());
        courseCheck.setType(type);
        // needsUpdate is asked after id, lastModified and type are set, so the update check sees a
        // complete record.
        courseCheck.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(courseCheck));

        CourseInfo courseInfo = new CourseInfo();
        courseInfo.setCourseID(courseCheck.getCourseID());
        courseInfo.setName(item.getCourseName());
        courseInfo.setType(type);
        courseInfo.setCover(item.getCover());
        courseInfo.setDiff(item.getDifficulty());
        // Opened from here the course is marked free, finished and coming from "prepare_course".
        courseInfo.setPrice(0.0);
        courseInfo.setFrom("prepare_course");
        courseInfo.setFinish(true);

        Bundle args = new Bundle();
        args.putString("CHECK", GsonU.string(courseCheck));
        args.putString("INFO", GsonU.string(courseInfo));
        startActivity(CourseCheckActivity.class, args);
    }

    @Override
    public void setupComponent(AppComponent component) {
        MainGuideFamousTeacherComponentImpl.builder().setAppComponent(component).setModule(new FamousClassModule(this)).build().inject(this);
    }

}
