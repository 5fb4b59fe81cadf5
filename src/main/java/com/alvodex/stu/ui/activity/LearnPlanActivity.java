/*
 * Planning screen where a student picks course dates and submits them. setListener disables
 * confirm, wires the tab group and starts fetchCoursePlanDate, and LearnPlanCallback handles the
 * answer. readTargets and selectedDates are filled from outside through the static accessors.
 * Confirm sends selectedDates joined by commas, and SubmitPlanCallback handles the reply. The
 * header back button is hidden and the back key is ignored, so the class itself offers no way to
 * leave.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.CoursePlanDateBean;
import com.alvodex.stu.model.ReadTargetAdapterBean;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.muticheckedbutton.TagListViewLearnPlan;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import app.adapter.LearnPlanGoalAdapter;
import app.di.component.AppComponent;
import app.network.RetrofitFactory;
import app.ui.callback.LearnPlanCallback;
import app.ui.callback.LearnPlanCheckedChangeListener;
import app.ui.callback.SubmitPlanCallback;
import app.util.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LearnPlanActivity extends BaseActivity {

    /**
     * Null until set through setSelectedDates; submitCoursePlan reads it.
     */
    public List<String> selectedDates;
    public List<ReadTargetAdapterBean> readTargets;
    public LearnPlanGoalAdapter planAdapter;
    public CoursePlanDateBean coursePlanDate;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.ib_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.tv_header_right)
    public TextView tvHeaderRight;
    @BindView(R.id.sdvBg)
    public SimpleDraweeView sdvBg;
    @BindView(R.id.tvSection)
    public TextView tvSection;
    @BindView(R.id.tvLevel)
    public TextView tvLevel;
    @BindView(R.id.rb_plan)
    public RadioButton rbPlan;
    @BindView(R.id.rb_goal)
    public RadioButton rbGoal;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.tlvDate)
    public TagListViewLearnPlan tlvDate;
    @BindView(R.id.tvConfirm)
    public TextView tvConfirm;
    @BindView(R.id.llPlan)
    public LinearLayout llPlan;
    @BindView(R.id.erv_content)
    public EasyRecyclerView ervContent;
    @BindView(R.id.tvTotalCourse)
    public TextView tvTotalCourse;

    private void fetchCoursePlanDate() {
        // The loading dialog is shown before the request so that it covers the wait; closing it is
        // left to the callback.
        showLoadingDialog("");
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getCoursePlanDate(StudentApplication.getToken())
                .enqueue(new LearnPlanCallback(this));
    }

    /**
     * 提交选择的日期到系统中
     */
    private void submitCoursePlan() {
        // With no dates, nothing is sent and no dialog appears.
        if (ListU.isEmpty(selectedDates)) {
            return;
        }
        showLoadingDialog("");
        HttpApi httpApi = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        StringBuilder selectDate = new StringBuilder();
        // Example: ["x", "y", "z"] becomes "x,y,z"; no comma follows the last item, and a single
        // date gives no comma at all.
        for (int i = 0; i < selectedDates.size(); i++) {
            selectDate.append(selectedDates.get(i));
            if (i != selectedDates.size() - 1) {
                selectDate.append(",");
            }
        }
        httpApi.postCoursePlan(selectDate.toString(), StudentApplication.getToken())
                .enqueue(new SubmitPlanCallback(this,selectDate));
    }

    // 供回调类读写阅读目标和所选日期
    public static List getReadTargets(LearnPlanActivity activity) {
        return activity.readTargets;
    }

    public static List getSelectedDates(LearnPlanActivity activity) {
        return activity.selectedDates;
    }

    /**
     * Each setter returns the list it was given, so a caller can assign the list and use it in one
     * expression.
     */
    public static List setReadTargets(LearnPlanActivity activity, List readTargets) {
        activity.readTargets = readTargets;
        return readTargets;
    }

    public static List setSelectedDates(LearnPlanActivity activity, List selectedDates) {
        activity.selectedDates = selectedDates;
        return selectedDates;
    }

    @Override
    public int setView() {
        return R.layout.aty_learn_plan;
    }

    @Override

    public void getArgs(Bundle bundle) {

    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("学习规划");
        ibHeaderBack.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        //屏蔽back键
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setListener() {
        // Confirm starts disabled, and nothing in this class enables it again.
        tvConfirm.setEnabled(false);
        // Taps within 500 ms of an accepted one are dropped, and errors in the handler are passed
        // to Logger.reportThrowable.
        RxView.clicks(tvConfirm)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    submitCoursePlan();
                }, Logger::reportThrowable);
        radioGroup.setOnCheckedChangeListener(new LearnPlanCheckedChangeListener(this));
        // Because the fetch comes last, the confirm state and the tab listener are in place before
        // any answer arrives.
        fetchCoursePlanDate();
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }
}
