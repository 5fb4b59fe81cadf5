/*
 * Lets the user pick a delay slot for an order from a wheel and return it to the caller. getArgs
 * reads orderId and comboType, and initView passes them to the presenter and fills the wheel with
 * blank rows. The DelayTimeView callbacks showDelayTimes and showDelayReason then deliver slots or
 * a refusal. Picking an invalid slot disables confirm and shows a dialog; confirming returns the
 * chosen slot's date and id with RESULT_OK. When no slot is usable, or a reason is shown,
 * dismissing the dialog posts CourseDelayUnavailableEvent and finishes. All three dialogs reuse
 * one kickOutDialog, created when first needed.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.DelayTime;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.PickerView.WheelView;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.DelayTimeView;
import app.presenter.RecordCallback;
import app.util.Logger;
import app.common.widget.FloatView;
import app.common.widget.picker.WheelPicker;
import app.animation.AnimationType;
import app.dialog.SingleButtonDialog;
import app.di.component.SelectCourseDelayComponent2;
import app.event.CourseDelayUnavailableEvent;
import app.di.CourseDelayModule;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SelectCourseDelayActivity extends BaseActivity implements DelayTimeView {

    @BindView(R.id.options1) public WheelView options1;
    @BindView(R.id.ll_select_course_delay) public LinearLayout llSelectCourseDelay;
    @BindView(R.id.tv_set_time_sure) public Button  tvSetTimeSure;
    @BindView(R.id.iv_back) public ImageView ivBack;
    public WheelPicker pickerView;
    /**
     * Slots from the last showDelayTimes call, indexed like the wheel rows: row p shows
     * delayTimes.get(p).getText().
     */
    public List<DelayTime> delayTimes;
    /**
     * Row labels passed to the wheel; cleared and refilled in place on every update.
     */
    public ArrayList<String> timeItems;
    public String comboType;
    public long   orderId;
    @Inject public RecordCallback presenter;

    @Override
    public int setView() {
        return R.layout.aty_select_course_delay;
    }

    @Override
    public void handleResult(AppComponent component) {
        SelectCourseDelayComponent2.builder()
                .appComponent(component)
                .component(new CourseDelayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getArgs(Bundle arg) {
        if (arg != null) {
            comboType = arg.getString("comboType");
            // A missing orderId reads as 0 and a missing comboType as null; initView passes both
            // to the presenter unchanged.
            orderId = arg.getLong("orderId");
        }
    }

    @Override
    public void initView() {
        presenter.onRecordChange(orderId, comboType);
        delayTimes = new ArrayList<>();
        timeItems = new ArrayList<>();
        pickerView = new WheelPicker<>(llSelectCourseDelay);
        // Ten blank rows fill the wheel until showDelayTimes supplies labels. The wheel does not
        // wrap and starts on row 0.
        pickerView.setItems(createEmptyList(10), false);
        pickerView.setCyclic(false);
        pickerView.setSelection(0);
        new FloatView(this);
    }

    @Override
    public void onBackPressed() {
        // Asks StudentApplication to remove the entry named SelectCourseTimeActivity before the
        // normal back handling. The back icon routes here too, so both ways out behave the same.
        StudentApplication.getInstance().removeActivity("SelectCourseTimeActivity");
        super.onBackPressed();
    }

    public ArrayList<String> createEmptyList(int len) {
        ArrayList<String> timeList = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            timeList.add("");
        }
        return timeList;
    }

    @Override
    public void setListener() {
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onBackPressed(), Logger::reportThrowable);

        // Confirm reads the wheel's first column index and returns that slot's date as
        // range_start_time and its id as delay_week with RESULT_OK, then closes the screen. Taps
        // within one second of an accepted tap are dropped, and errors in the stream go to
        // Logger.reportThrowable.
        RxView.clicks(tvSetTimeSure)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    int[] index = pickerView.getCurrentItems();
                    int id = delayTimes.get(index[0]).getId();
                    String day = delayTimes.get(index[0]).getDate();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("range_start_time", day);
                    bundle.putInt("delay_week", id);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }, Logger::reportThrowable);

        pickerView.setOnItemSelectedListener(position -> {
            Logger.logInfo(position);
            // Here position p is read as delayTimes[p]. Positions past the list are ignored.
            if (position >= 0 && position < delayTimes.size()) {
                // isValid may be null, and a null leaves the button and text colour as they are.
                // False greys the centre text and opens the time-used dialog, which also disables
                // confirm. True re-enables confirm and restores the normal colour.
                Boolean isCan = delayTimes.get(position).isValid();
                if (isCan != null) {
                    if (!isCan) {
                        pickerView.setCenterTextColor(getResources().getColor(R.color.pickerview_wheelview_textcolor_out));
                        showTimeUsedDialog();
                    } else {
                        tvSetTimeSure.setEnabled(true);
                        pickerView.setCenterTextColor(getResources().getColor(R.color.pickerview_wheelview_textcolor_center));
                    }
                }
            }
        });
    }

    private void showTimeUsedDialog() {
        // Confirm stays disabled until a valid row is selected or a new list arrives in
        // showDelayTimes.
        tvSetTimeSure.setEnabled(false);
        if (kickOutDialog == null) {
            // Created once and then kept. Each caller rewrites the title, message and button
            // listener before show, so the last configuration wins.
            kickOutDialog = new SingleButtonDialog(activity);
        }
        AnimationType type = AnimationType.Slidetop;
        kickOutDialog.setDismissOnTouchOutside(false)
                .setTitleText(getString(R.string.time_already_uesd))
                .setMessageText(getString(R.string.time_already_uesd_des))
                .setButtonText((CharSequence) (getString(R.string.got_it)))
                .setDismissable(false)
                .setAnimationOffset(700)
                .setAnimationType(type)
                .setButtonClickListener(view -> {
                    if (null != kickOutDialog) {
                        kickOutDialog.dismiss();
                    }
                });

        kickOutDialog.show();
    }

    @Override
    public void showDelayReason(String reason) {
        // Same dialog instance as the other two; here the message is the reason text passed in.
        if (kickOutDialog == null) {
            kickOutDialog = new SingleButtonDialog(activity);
        }
        AnimationType type = AnimationType.Slidetop;
        kickOutDialog.setDismissOnTouchOutside(false)
                .setTitleText(getString(R.string.tip))
                .setMessageText(reason)
                .setButtonText((CharSequence) (getString(R.string.got_it)))
                .setDismissable(false)
                .setAnimationOffset(700)
                .setAnimationType(type)
                .setButtonClickListener(view -> {
                    if (null != kickOutDialog) {
                        kickOutDialog.dismiss();
                        // Closing the reason dialog posts CourseDelayUnavailableEvent and leaves the
                        // screen.
                        OttoManager.getInstance().post(new CourseDelayUnavailableEvent());
                        finish();
                    }
                });

        kickOutDialog.show();
    }

    @Override
    public void showDelayTimes(List<DelayTime> delays) {
        // Confirm is re-enabled before the list is rebuilt; updateTimeList disables it again if
        // row 0 is unusable.
        tvSetTimeSure.setEnabled(true);
        // Assigns the reference, so wheel row p and delayTimes.get(p) refer to the same slot.
        delayTimes = delays;
        updateTimeList(delays);
    }

    private void updateTimeList(List<DelayTime> delays) {
        timeItems.clear();
        boolean flag = false;
        // Every slot gets a row, usable or not. flag turns true on the first slot whose isValid is
        // true or null. Only an unusable slot at index 0, the row selected in initView, opens the
        // time-used dialog. Example: [false, true] shows that dialog and leaves flag true. [false,
        // false] shows it, then the full-time dialog below reconfigures the same dialog object.
        for (int i = 0; i < delays.size(); i++) {
            timeItems.add(delays.get(i).getText());
            Boolean isCan = delays.get(i).isValid();
            if (isCan != null && !isCan) {
                if (i == 0) {
                    showTimeUsedDialog();
                }
            } else {
                flag = true;
            }
        }
        pickerView.setItems(timeItems, false);
        // No selectable time left: tell the user and leave
        if (!flag) {
            if (kickOutDialog == null) {
                kickOutDialog = new SingleButtonDialog(activity);
            }
            AnimationType type = AnimationType.Slidetop;
            kickOutDialog.setDismissOnTouchOutside(false)
                    .setTitleText(getString(R.string.full_time))
                    .setMessageText(getString(R.string.full_time_des))
                    .setButtonText((CharSequence) (getString(R.string.got_it)))
                    .setDismissable(false)
                    .setAnimationOffset(700)
                    .setAnimationType(type)
                    .setButtonClickListener(view -> {
                        if (null != kickOutDialog) {
                            kickOutDialog.dismiss();
                            // Same exit as the reason dialog: the event is posted before finish.
                            OttoManager.getInstance().post(new CourseDelayUnavailableEvent());
                            finish();
                        }
                    });

            kickOutDialog.show();
        }
    }
}
