/*
 * Lets the user pick a course duration for a coupon code, then opens the resulting order in
 * PayOrderActivity. handleResult creates the presenter. initView asks it for the award details
 * with the coupon code, and showAwardCount then fills the wheel with each duration's description.
 * The confirm button sends the stored AwardCount, the wheel position and the coupon to the
 * presenter, choosing the call from the scan flag and the action key. The presenter answers
 * through showOrder or onOrderCreated, and an OrderHolder event finishes the screen.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.model.AwardCount;
import com.alvodex.stu.model.ComboDurations;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.PickerView.WheelView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.di.component.AppComponent;
import app.core.main.event.AwardBackEvent;
import app.event.OrderHolder;
import app.ui.contract.OrderView;
import app.presenter2.AwardOrderPresenter;
import app.presenter.AwardCallback;
import app.util.Logger;
import app.common.widget.FloatView;
import app.common.widget.picker.WheelPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AwardCourseCountActivity extends BaseActivity implements OrderView {
    @BindView(R.id.ll_set_course_type)
    public LinearLayout llSetCourseType;
    @BindView(R.id.options1)
    public WheelView options1;
    @BindView(R.id.tv_set_time_sure)
    public Button tvSetTimeSure;
    public AwardCallback presenter;
    public WheelPicker courseTypePicker;
    public double balance;
    /**
     * Defaults to "" but getArgs overwrites it with the bundle's value, which is null if the key
     * is absent.
     */
    public String couponCode = "";
    public ArrayList<String> courseTypes;
    public AwardCount awardCount;
    public int selectedIndex;  //选择的课程类型
    public boolean fromScanQr;
    /**
     * Overwritten like couponCode; StringUtils.equals treats null as unequal to any text, so a
     * missing key takes the non-membership branches.
     */
    public String actionKey = "";//区分不同二维码逻辑

    @Override
    public int setView() {
        return R.layout.award_count_activity;
    }

    @Override
    public void handleResult(AppComponent component) {
        // Created here rather than injected; initView uses it, so this has to run first.
        presenter = new AwardOrderPresenter(this);
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            couponCode = bundle.getString("couponCode");
            fromScanQr = bundle.getBoolean("is_from_scanqr");
            actionKey = bundle.getString("ACTION_KEY");
        }
    }

    @Override
    public void initView() {
        presenter.showAwardTip(couponCode);
        courseTypes = new ArrayList<>();
        courseTypePicker = new WheelPicker<>(llSetCourseType);
        // Five empty strings give the wheel its size before the real items arrive.
        courseTypePicker.setItems(createPlaceholders(5), false);
        courseTypePicker.setCyclic(false);
        courseTypePicker.setCurrentItem(0);
        new FloatView(this);
    }


    @Override
    public void onBackPressed() {
        // AwardBackEvent is posted before the default back handling finishes the activity.
        OttoManager.getInstance().post(new AwardBackEvent());
        super.onBackPressed();
    }

    @Subscribe
    public void paySuccessReceived(OrderHolder m) {
        finish();
    }

    /**
     * 创建占位的数据
     */
    public ArrayList<Object> createPlaceholders(int seed) {
        // Returns seed empty strings, so 5 gives five "" entries and zero or a negative seed gives
        // an empty list.
        ArrayList<Object> objects = new ArrayList<>();
        for (int i = 0; i < seed; i++) {
            objects.add("");
        }
        return objects;
    }

    @Override
    public void setListener() {
        courseTypePicker.setOnItemSelectedListener((position) -> {
            // Stored as the wheel position, e.g. position 3 gives index 3. It stays 0 until
            // the first selection.
            selectedIndex = position;
        });
        RxView.clicks(tvSetTimeSure)
                .throttleFirst(0L, TimeUnit.MILLISECONDS)
                .subscribe((v) -> {
                    // Scanned with the membership action key calls onAwardUpdate with true,
                    // scanned with any other key calls it with false, and not scanned calls
                    // onAwardShow.
                    if (fromScanQr) {
                        if (StringUtils.equals(actionKey, "CREATE_COURSE_MEMBERSHIP_ORDER")) {
                            presenter.onAwardUpdate(awardCount, selectedIndex, couponCode, true);
                        } else {
                            presenter.onAwardUpdate(awardCount, selectedIndex, couponCode, false);
                        }

                    } else {
                        presenter.onAwardShow(awardCount, selectedIndex, couponCode);
                    }
                }, Logger::reportThrowable);
    }

    @Override
    public void showAwardCount(AwardCount awardCount) {
        this.awardCount = awardCount;
        List<ComboDurations> durations = awardCount.getComboDurations();
        // The wheel is handed the courseTypes list before the descriptions are appended to it;
        // selectedIndex holds a wheel position in this list.
        courseTypePicker.setItems(courseTypes, false);
        for (int i = 0; i < durations.size(); i++) {
            courseTypes.add(durations.get(i).getDurationDescription());
        }
    }


    @Override
    public void showOrder(OrderData orderData, double balance) {
        // Skips navigation when the response arrives after the activity is gone.
        if (!isActivityAlive())
            return;
        this.balance = balance;
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdata", orderData);
        bundle.putDouble("balance", balance);
        // For the membership key, two preference flags keyed by the order id are saved and no pay
        // channel is put; order id 42, for example, writes "isScan42". Other keys get pay_channal
        // 4 instead.
        if (StringUtils.equals(actionKey, "CREATE_COURSE_MEMBERSHIP_ORDER")) {
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("is_sacn_and_reward_member_for_free" + orderData.getId(), true);
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("isScan" + orderData.getId(), true);
        } else {
            bundle.putInt("pay_channal", 4);

        }
        startActivity(PayOrderActivity.class, bundle);

    }

    @Override
    public void onOrderCreated(OrderData orderData) {
        // Unlike showOrder, the balance passed on is always 0, and the membership branch saves no
        // preference flags.
        if (!isActivityAlive())
            return;
        balance = 0;
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdata", orderData);
        bundle.putDouble("balance", balance);
        if (StringUtils.equals(actionKey, "CREATE_COURSE_MEMBERSHIP_ORDER")) {

        } else {
            bundle.putInt("pay_channal", 4);

        }
        startActivity(PayOrderActivity.class, bundle);
    }

}
