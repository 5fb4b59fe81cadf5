/*
 * Runs the course-booking screen. The student picks one time slot per page of a pager that cannot
 * be swiped, reviews the choices in a confirmation dialog, and submits them through the injected
 * presenter. Intent arguments choose the path: a time change loads a single page at once, while a
 * new booking may first ask for a start week in a separate screen for result when totalAmount
 * exceeds 1. The presenter answers through the ScheduleView callbacks, which build the page
 * fragments, store a pending PickTime or end the flow. Page choices arrive as ShareRecord events
 * and are collected in selectedTimes, with duplicates rejected. After a successful submit the
 * screen may prompt for an English name before posting completion events on the Otto bus.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.OnLineStudyAdapter;
import com.alvodex.stu.model.ChangeCourseTime;
import com.alvodex.stu.model.PickTime;
import com.alvodex.stu.model.Schedule;
import com.alvodex.stu.model.SelectTime;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.SetTimeFragment;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.alvodex.stu.views.viewpager.MultifunctionalOutViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.callback.SelectCourseTimePageListener;
import app.ui.callback.SelectCourseTimeCallback;
import app.ui.contract.ScheduleView;
import app.presenter.ChangeTimeCallback;
import app.util.EnglishNameDialog;
import app.util.Logger;
import app.util.ProductTypes;
import app.util.StaticResources;
import app.util.StudentInfoHelper;
import app.common.widget.FloatView;
import app.animation.AnimationType;
import app.dialog.CustomDialog;
import app.dialog.SingleButtonDialog;
import app.di.ReaderModule;
import app.di.component.AppComponent;
import app.di.component.DaggerSelectCourseTimeComponent;
import app.event.CodeHolder;
import app.event.SelectTimeFinishedEvent;
import app.event.ScheduleUpdatedEvent;
import app.event.TimeUnusedEvent;
import app.event.ShareRecord;
import app.event.CourseTimeSelectedEvent;
import app.model.UserProfile;
import app.config.StudentConfigStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 选课界面的实现，约课流程
 */
public class SelectCourseTimeActivity extends BaseActivity implements ScheduleView {

    /**
     * Request codes for screens started for result. onActivityResult continues with
     * openDelaySelection after the first and with showEmpty after the second, and only on
     * RESULT_OK.
     */
    public static final int REQUEST_KNOW_YOURSELF = 1,
            REQUEST_SELECT_DELAY = 2;

    @BindView(R.id.tv_select_course_title)
    public TextView tvSelectCourseTitle;
    @BindView(R.id.sd_select_course_image)
    public SimpleDraweeView sdSelectCourseImage;

    @BindView(R.id.vp_select_course_time)
    public MultifunctionalOutViewPager vpSelectCourseTime;

    @BindView(R.id.pager_indicator)
    public CirclePageIndicator cpIndicator;

    @BindView(R.id.tv_set_time_sure)
    public Button tvSetTimeSure;

    @BindView(R.id.tv_class_time)
    public TextView classTimeTV;

    @BindView(R.id.rl_select_class_time)
    public RelativeLayout rlSelectClassTime;
    @BindView(R.id.sd_refresh_netdata)
    public SimpleDraweeView sdRefreshNetdata;

    @BindView(R.id.request_failure)
    public LinearLayout requestFailure;

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.ll_set_time_now)
    public LinearLayout llSetTimeNow;

    /**
     * Appended to preference keys, so the scan and reward flags are stored per order.
     */
    public long orderId;
    public String comboType;
    /**
     * Gives the page count in selectMode 0 and is the divisor for the per-unit amount sent to the
     * presenter; zero would make that division throw.
     */
    public int orderTime;
    public boolean isFree;
    /**
     * delayWeek and rangeStartTime stay null until the delay screen returns RESULT_OK with data,
     * and are passed to the presenter as they are.
     */
    public String delayWeek;
    public String rangeStartTime;
    /**
     * Pages shown by the pager. setupFragments refills this list in place and then notifies the
     * adapter.
     */
    public List<Fragment> fragments;
    public OnLineStudyAdapter adapter;
    public int fragmentCount;
    public String productCode;
    public String tutorType;
    /**
     * Slots accepted so far, one per page. They are cleared when the student picks again or the
     * dialog's action listener fires.
     */
    public List<SelectTime> selectedTimes;
    /**
     * Set once the presenter hands back a PickTime through showPickTime. From then on the confirm
     * button resubmits that PickTime instead of reading the current page, and the refresh button
     * only restores the content view.
     */
    public boolean hasPickTime = false;
    public PickTime pickTime;
    public EnglishNameDialog englishNameDialog;
    /**
     * Limits the jump back after a duplicate slot to one time. The confirm button sets it to true
     * before each manual submission, so only selections that arrive by other routes can trigger
     * the jump.
     */
    public boolean conflictHandled = false;
    /**
     * Numeric string parsed with Integer.parseInt in several places; a non-numeric value throws
     * NumberFormatException there.
     */
    public String totalAmount;
    public boolean isChangeTime;
    public Schedule schedule;
    public long workOrderId;
    /**
     * With 0 the pager is sized by orderTime, with any other value by totalAmount. The presenter
     * sets it through showSchedule.
     */
    public int selectMode = 0;
    public boolean isFreeExperience = false;
    public boolean isScanned, isRewardMemberFree;
    /**
     * Most recent ShareRecord received, kept even when it is rejected as a duplicate. A time
     * change submits only this record's dates and slot id.
     */
    public ShareRecord selectTimeRecord;


    @Inject
    public ChangeTimeCallback presenter;

    @Override
    public int setView() {
        return R.layout.aty_select_course_time;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if(bundle != null) {
            orderTime = bundle.getInt("orderTime");
            orderId = bundle.getLong("orderId");
            comboType = bundle.getString("comboType");
            isFree = bundle.getBoolean("isFree");
            productCode = bundle.getString("productCode");
            tutorType = bundle.getString("tutorType");
            // When the extra is missing the default is orderTime * 4, so an orderTime of 3 gives
            // "12".
            totalAmount = bundle.getString("totalAmount", "" + orderTime * 4);
            isChangeTime = bundle.getBoolean("isChangeTime");
            workOrderId = bundle.getLong("workOrderId");
            isFreeExperience = bundle.getBoolean("is_free__experience");
            // Both flags are read from preferences under keys that end with the order id.
            isScanned = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(
                    "isScan" + orderId, false);
            isRewardMemberFree = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(
                    "is_sacn_and_reward_member_for_free" + orderId, false);
            Logger.logInfo("comboType:" + comboType + "  tutorType" + tutorType);
        }

    }

    @Override
    public void initView() {
        // Both lists exist before any path reaches showEmpty, which hands fragments to the
        // adapter.
        this.fragments = new ArrayList<>();
        selectedTimes = new ArrayList<>();
        ivBack.setVisibility(View.VISIBLE);
        // Consuming every touch keeps the page indicator display-only.
        cpIndicator.setOnTouchListener((v, event) -> true);
        // Pages load directly only for a time change or for a non-special product flagged as a
        // free experience. Other bookings go through openDelaySelection, which itself falls back
        // to showEmpty when totalAmount is at most 1.
        if (isChangeTime) {
            showEmpty();
        } else {
            if (ProductTypes.isSpecialProductType(comboType)) {
                openDelaySelection();
            }else if(isFreeExperience){
                showEmpty();
            }else{
                openDelaySelection();
            }
        }
        llSetTimeNow.setVisibility(View.VISIBLE);
        tvSetTimeSure.setVisibility(View.VISIBLE);
        new FloatView(this);
    }

    @Override
    public void setListener() {
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> onBackPressed(), Logger::reportThrowable);
        RxView.clicks(tvSetTimeSure).throttleFirst(0, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (!isActivityAlive()) return;
            // With a stored PickTime, the earlier submission is retried unchanged.
            if (hasPickTime) {
                Logger.logInfo("pickTimeErrorDate" + pickTime);
                presenter.onPickTime(pickTime);
            } else {
                // Setting the flag first stops getSelectTimeEvent from moving the pager if this
                // page's slot is a duplicate. The bounds check covers the time before showSchedule
                // has filled the pages.
                conflictHandled = true;
                int currentItem = vpSelectCourseTime.getCurrentItem();
                if (currentItem < fragments.size())
                    getSelectTimeEvent(((SetTimeFragment) fragments.get(currentItem)).buildResult());

            }
        }, Logger::reportThrowable);
        RxView.clicks(sdRefreshNetdata).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {

            if (!isActivityAlive()) return;
            // Retries whichever request failed. A stored PickTime needs no request, a time change
            // reloads by work order, and a booking reloads with the current selectMode and the
            // integer per-unit amount; for example, totalAmount "12" and orderTime 3 send "4".
            if (hasPickTime) {
                rlSelectClassTime.setVisibility(View.VISIBLE);
                requestFailure.setVisibility(View.GONE);
            } else if (isChangeTime) {
                presenter.onTimeSelect(workOrderId);
            } else {
                presenter.onChangeTimeData(isFree, orderId, comboType, tutorType, selectMode, delayWeek, rangeStartTime, ((Integer.parseInt(totalAmount) / orderTime)) + "");
            }
        }, Logger::reportThrowable);
        vpSelectCourseTime.addOnPageChangeListener(new SelectCourseTimePageListener(this));
    }

    @Override
    public void inject(AppComponent appComponent) {
        DaggerSelectCourseTimeComponent.builder().dependencies(appComponent).module(new ReaderModule(this)).build().inject(SelectCourseTimeActivity.this);
    }

    /**
     * Rebuilds the pages: one for a time change, orderTime pages in mode 0, and totalAmount pages
     * otherwise. Each SetTimeFragment gets its 1-based page number, the shared schedule and the
     * mode; for orderTime 2 in mode 0 it creates pages 1 and 2.
     */
    private void setupFragments(int selectMode) {
        // Reads the same per-order preference as isRewardMemberFree. When it is set, the tip and
        // indicator also show in mode 0.
        boolean isFreeMember = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean("is_sacn_and_reward_member_for_free" + orderId, false);
        if (selectMode == 1 || isFreeMember) {
            classTimeTV.setVisibility(View.VISIBLE);
            cpIndicator.setVisibility(View.VISIBLE);
            classTimeTV.setText(R.string.select_course_time_tip);
            tvSelectCourseTitle.setText(R.string.select_course_time);
        }
        // A time change overrides the title and hides the indicator, since it has a single page.
        if (isChangeTime) {
            cpIndicator.setVisibility(View.INVISIBLE);
            tvSelectCourseTitle.setText(R.string.select_change_time);
        }
        if (fragments != null) {
            fragments.clear();
            if (!isChangeTime) {
                if (selectMode == 0) {
                    fragmentCount = orderTime;
                } else {
                    fragmentCount = Integer.parseInt(totalAmount);
                }
            } else {
                fragmentCount = 1;
            }
            for (int i = 0; i < fragmentCount; i++) {
                fragments.add(SetTimeFragment.newInstance(i + 1, schedule, selectMode));
            }
            // The adapter is null if the presenter answers before showEmpty has created it. The
            // list is already filled by the time the adapter is built.
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSchedule(Schedule schedule, int selectMode) {
        if (!isActivityAlive()) return;
        this.schedule = schedule;
        this.selectMode = selectMode;
        if (selectMode == 0) {
            this.selectMode = selectMode;
            setupFragments(selectMode);
        } else {
            this.selectMode = selectMode;
            setupFragments(selectMode);
            vpSelectCourseTime.setCurrentItem(0);
        }
        rlSelectClassTime.setVisibility(View.VISIBLE);
        requestFailure.setVisibility(View.GONE);

    }


    @Override
    public void showNoSchedule() {
        if (!isActivityAlive()) return;
        // The CodeHolder posted here also reaches finishPage.
        publishCodeEvents();
    }

    @Override
    public void showTimeSlot(String teacherAvatar, String teacherEnglishName, long teacherUid, long teacherSkuId) {
        if (!isActivityAlive()) return;
        Bundle bundle = new Bundle();
        bundle.putString("remote_avatar", StringUtils.isEmpty(teacherAvatar) ? StaticResources.getDefaultFigureUri() : teacherAvatar);
        bundle.putString("teacherName", StringUtils.isEmpty(teacherEnglishName) ? "" : teacherEnglishName);
        bundle.putLong("teacherId", teacherUid);
        bundle.putLong("skuId", teacherSkuId);
        bundle.putLong("orderId", orderId);
        startActivity(new Intent(SelectCourseTimeActivity.this, ContinueTeacherActivity.class).putExtras(bundle));
        publishCodeEvents();
    }

    @Override
    public void showMessage(String msg, String detailMsg) {
        if (!isActivityAlive()) return;
        onTip(msg);
        if (englishNameDialog != null && englishNameDialog.isAttached())
            englishNameDialog.dismiss();
    }

    @Override
    public void showRetry() {
        // The failure view holds the refresh button, which retries the load.
        rlSelectClassTime.setVisibility(View.GONE);
        requestFailure.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        if (!isActivityAlive()) return;
        UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
        String extraTip = null;
        if (userProfile != null && StringUtils.equals(userProfile.getCourseLevel(), "1")) {
            extraTip = getString(R.string.level_one_tip);
        }
        if (StringUtils.isNoneEmpty(extraTip)) {
            if (kickOutDialog == null)
                kickOutDialog = new SingleButtonDialog(activity);
            kickOutDialog.setDismissOnTouchOutside(true)
                    .setAnimationOffset(700)
                    .setDismissable(false)
                    .setTitleText(getString(R.string.tip))
                    .setMessageText(extraTip)
                    .setButtonText(getString(R.string.got_it))
                    .setAnimationType(AnimationType.Slidetop)
                    .setButtonClickListener(v -> {
                        kickOutDialog.dismiss();
                        publishCodeEvents();
                        startActivity(ScheduleCalendarActivity.class);
                        finish();
                    });
            kickOutDialog.show();
        }
        if (isChangeTime) {
            presenter.onTimeSelect(workOrderId);
        } else {
            // This path always requests mode 0, whereas the refresh button passes the current
            // selectMode. An orderTime of 0 would throw on the division.
            presenter.onChangeTimeData(isFree, orderId, comboType, tutorType, 0, delayWeek, rangeStartTime, ((Integer.parseInt(totalAmount) / orderTime)) + "");
        }
        adapter = new OnLineStudyAdapter(getSupportFragmentManager(), fragments);
        vpSelectCourseTime.setAdapter(adapter);
        // Pages cannot be swiped, so they change only through setCurrentItem.
        vpSelectCourseTime.setOffscreenPageLimit(7);
        cpIndicator.setViewPager(vpSelectCourseTime);
        vpSelectCourseTime.setDirectLeft(true);
        vpSelectCourseTime.setDirectRight(false);
        vpSelectCourseTime.setCanSlide(false);

        // The count tip shows when orderTime is not 1. When orderTime is 1 both the tip and the
        // indicator are hidden, and a time change hides only the tip.
        if (orderTime != 1 || isChangeTime) {
            if (isChangeTime) {
                ivBack.setVisibility(View.VISIBLE);
                classTimeTV.setVisibility(View.INVISIBLE);
            } else {
                classTimeTV.setText(getString(R.string.remote_course_select_course_time2, orderTime));
            }
        } else {
            classTimeTV.setVisibility(View.INVISIBLE);
            cpIndicator.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public void hidePickTime() {
        if (!isActivityAlive()) return;
        startActivityForResult(new Intent(SelectCourseTimeActivity.this, KnowYourselfStartActivity.class), REQUEST_KNOW_YOURSELF);
    }

    /**
     * When totalAmount is above 1, SelectCourseDelayActivity is asked for a start week and range
     * first; otherwise the pages load at once. With orderTime 1 the default totalAmount is "4", so
     * the delay screen opens.
     */
    public void openDelaySelection() {
        if (!isActivityAlive()) return;
        if (Integer.parseInt(totalAmount) > 1) {
            Intent intent = new Intent(this, SelectCourseDelayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("comboType", comboType);
            bundle.putLong("orderId", orderId);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_SELECT_DELAY);
        } else {
            showEmpty();
        }

    }

    @Override
    public void showPickTime(PickTime pickTime) {
        if (!isActivityAlive()) return;
        hasPickTime = true;
        this.pickTime = pickTime;
    }

    @Override
    public void showSchedulePicker() {
        if (!isActivityAlive()) return;
        if (dialog != null) dialog.dismiss();
        onTip(getString(R.string.change_class_time_success));
        publishCodeEvents();
        finish();
    }

    @Override
    public void showSaveSuccess() {
        if (!isActivityAlive()) return;
        onTip(getString(R.string.change_alias_error));
        if (englishNameDialog != null && englishNameDialog.isAttached())
            englishNameDialog.dismiss();
    }

    /**
     * Posts the tutor type as a CodeHolder and then a SelectTimeFinishedEvent. Because finishPage
     * subscribes to CodeHolder, a registered instance of this screen finishes as well.
     */
    public void publishCodeEvents() {
        CodeHolder codeHolder = new CodeHolder();
        codeHolder.setCode(tutorType);
        OttoManager.getInstance().post(codeHolder);
        OttoManager.getInstance().post(new SelectTimeFinishedEvent());
    }

    @Subscribe
    public void finishPage(CodeHolder codeHolder) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_KNOW_YOURSELF && resultCode == RESULT_OK) {
            openDelaySelection();
        }
        if (requestCode == REQUEST_SELECT_DELAY && resultCode == RESULT_OK) {
            if (data != null) {
                rangeStartTime = data.getStringExtra("range_start_time");
                // delay_week defaults to 1 when the extra is missing, and is kept as a string for
                // the presenter.
                delayWeek = String.valueOf(data.getIntExtra("delay_week", 1));
            }
            showEmpty();
        }

    }

    @Subscribe
    public void getSelectTimeEvent(ShareRecord message) {
        if (!isActivityAlive()) return;
        selectTimeRecord = message;
        int vpIndex = message.getPageIndex();
        for (int i = 0; i < selectedTimes.size(); i++) {
            if (StringUtils.equals(selectedTimes.get(i).getSelectedDate(), message.getSelectedDate()) &&
                    selectedTimes.get(i).getTimeSlotId() == message.getTimeSlotId()) {
                onTip(getString(R.string.course_not_conflict));
                if (!conflictHandled) {
                    conflictHandled = true;
                    // Shows the page one before the one an accepted record would move to, so the
                    // slot can be picked again.
                    vpSelectCourseTime.setCurrentItem(message.getPageIndex() - 1);
                }
                return;
            }

        }
        SelectTime selectTime = new SelectTime();
        selectTime.setSelectedDate(message.getSelectedDate());
        selectTime.setTimeSlotId(message.getTimeSlotId());
        selectTime.setWeekAndTime(message.getWeekAndTime());
        selectedTimes.add(selectTime);

        if (vpIndex < (selectMode == 0 ? orderTime : Integer.parseInt(totalAmount)))
            vpSelectCourseTime.setCurrentItem(message.getPageIndex());
        else
            showConfirmDialog();
    }

    @Subscribe
    public void getTimeUnusedOtto(TimeUnusedEvent timeUnusedEvent) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds the review dialog. schedule must already have been set by showSchedule, because its
     * select message is read here.
     */
    private void showConfirmDialog() {

        if (dialog == null) dialog = new CustomDialog(activity);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedTimes.size(); i++) {
            String time = selectedTimes.get(i).getWeekAndTime();
            // Times are joined two per line: with A, B and C the text becomes "A B\nC ".
            if (i % 2 == 0) {
                sb.append(time + " ");
            } else {
                if (i == selectedTimes.size() - 1) {
                    sb.append("" + time);
                } else {
                    sb.append(time + "\n");
                }
            }
        }

        String message = schedule.getSelectMessage();

        String title;
        // The single-unit check runs first, so a time change with totalAmount "1" gets the
        // single-unit text.
        if (totalAmount.equals("1")) {
            message = StringUtils.isEmpty(message) ? getString(R.string.confirm_course_select_detail_simple) : message;
            title = getString(R.string.confirm_course_select_simple);
        } else if (isChangeTime) {
            message = getString(R.string.confirm_select_time);
            title = getString(R.string.confirm_course_select_simple);
        } else {
            message = StringUtils.isEmpty(message) ? getString(R.string.confirm_course_select_detail) : message;
            title = getString(R.string.confirm_course_select);
        }

        dialog.setContentClickable(true)
                .setMessage(message)
                .setSubMessage(sb.toString())
                .setTouchOutsideCancelable(false)
                .setAnimOffset(700)
                .setTitle(title)
                .setAnimType(AnimationType.Slidetop)
                .setLeftText(getString(R.string.change_again))
                .setRightText(getString(R.string.confirm))
                .setLeftClickListener(v -> {
                    // Picking again and the action listener both reset the selections and return
                    // to page 0, so the next pass starts empty.
                    dialog.dismiss();
                    hasPickTime = false;
                    selectedTimes.clear();
                    vpSelectCourseTime.setCurrentItem(0);
                })
                .setRightClickListener(v -> {
                    submitTime();
                })
                .setActionListener(() -> {
                    hasPickTime = false;
                    selectedTimes.clear();
                    vpSelectCourseTime.setCurrentItem(0);
                })
                .show();
    }

    private void submitTime() {
        // A time change sends only the latest record, while a booking sends every collected slot
        // with the order details. skuId is 1 when tutorType is "CN" and 2 for any other or empty
        // value.
        if (!isActivityAlive()) return;
        if (isChangeTime) {
            ChangeCourseTime changeCourseTime = new ChangeCourseTime();
            changeCourseTime.setWorkOrderId(workOrderId);
            changeCourseTime.setBeginDate(selectTimeRecord.getBeginDate());
            changeCourseTime.setTimeslotId(selectTimeRecord.getTimeSlotId());
            changeCourseTime.setEndDate(selectTimeRecord.getEndDate());
            presenter.onChangeTime(changeCourseTime);
        } else {
            PickTime pickTime = new PickTime();
            pickTime.setOrderId(orderId);
            pickTime.setType(comboType);
            pickTime.setSelectedTimes(selectedTimes);
            pickTime.setProductType(productCode);
            pickTime.setTutorType(tutorType);
            pickTime.setSkuId(!StringUtils.isEmpty(tutorType) && tutorType.equals("CN") ? 1 : 2);
            pickTime.setSelectMode(selectMode);
            presenter.onPickTime(pickTime);
        }
    }

    @Override
    public void hideDialog() {
        if (!isActivityAlive()) return;
        if (dialog != null)
            dialog.dismiss();
        checkEnglishNameThenConfirm();
    }

    private void confirmSelection() {
        // Broadcasts that times were chosen and that the schedule changed, sets the
        // customer-service tag and closes the payment screens. Combo types outside the listed set
        // ask the presenter for a time tip for the tutor type, and listed types end the flow
        // through showNoSchedule.
        if (!isActivityAlive()) return;
        OttoManager.getInstance().post(new CourseTimeSelectedEvent());
        OttoManager.getInstance().post(new ScheduleUpdatedEvent());
        StudentConfigStore.getInstance().setWhetherContactCustomerServiceTag("PLAY");
        StudentApplication.getInstance().finishPaymentActivities();
        if (!(StringUtils.equals("SMALLCLASS", comboType)
                || StringUtils.equals("MULTI", comboType) || StringUtils.equals("MULTI_FRN", comboType)
                || StringUtils.equals("PRIZE", comboType) || StringUtils.equals("AWARD", comboType)
                || StringUtils.equals("CRITIQUE", comboType) || StringUtils.equals("FSCF", comboType)
        || StringUtils.equals("SAMPLE", comboType)|| StringUtils.equals("O2F", comboType))) {
            presenter.showTimeTip(tutorType);
        } else {
            showNoSchedule();
        }
    }

    public void checkEnglishNameThenConfirm() {
        // The name prompt appears only while this student's stored close count is below 3, the
        // student has no English name and no prompt has been shown before. The shown flag is saved
        // at once, so the prompt appears at most once per student. When the prompt shows,
        // confirmSelection is not called here.
        if (!isActivityAlive()) return;
        int choiceTime = PreferenceU.getInstance(StudentApplication.getInstance()).getInt("close_setEnglishName" + StudentApplication.getStudentId());
        if (choiceTime < 3) {
            String englishName = StudentInfoHelper.getCurrentStudent().getEnglish_name();
            boolean ifAlreadySet = PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("setEnglishName" + StudentApplication.getStudentId(), false);
            if (StringUtils.isEmpty(englishName) && !ifAlreadySet) {
                englishNameDialog = new EnglishNameDialog();
                englishNameDialog.attach((BaseActivity) activity, false);
                englishNameDialog.show();
                PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("setEnglishName" + StudentApplication.getStudentId(), true);
                englishNameDialog.setListener(new SelectCourseTimeCallback(this));
            } else {
                confirmSelection();
            }
        } else {
            confirmSelection();
        }
    }

    /**
     * Static helpers that read and write the conflict flag of the given activity; the setter
     * returns the value it stored.
     */
    public static boolean isConflictHandled(SelectCourseTimeActivity activity) {
        return activity.conflictHandled;
    }

    public static boolean setConflictHandled(SelectCourseTimeActivity activity, boolean conflictHandled) {
        activity.conflictHandled = conflictHandled;
        return conflictHandled;
    }

    /**
     * Expose the page list and its count for the given activity.
     */
    public static List<Fragment> getFragments(SelectCourseTimeActivity activity) {
        return activity.fragments;
    }

    public static int getFragmentCount(SelectCourseTimeActivity activity) {
        return activity.fragmentCount;
    }

    /**
     * Lets code outside this class run the private confirmSelection on the given activity.
     */
    public static void runConfirmSelection(SelectCourseTimeActivity activity) {
        activity.confirmSelection();
    }

}
