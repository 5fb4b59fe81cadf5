package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.model.DeterMineToReviewReportAnswerList;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.ToggleView;
import app.presenter.ReviewReportCallback;
import app.util.Logger;
import app.util.EventTracker;
import app.di.component.DaggerDeterMineToReviewResultComponent;
import app.di.component.AppComponent;
import app.event.ToggleHolder;
import app.di.ServiceModule;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Result screen for the review answers. Back and the turn-back button close it only after the
 * presenter has called setToggle, or at once when there is no report data.
 */
public class DeterMineToReviewResultActivity extends BaseActivity implements ToggleView {

    @BindView(R.id.tv_turn_back)
    TextView tvTurnBack;

    @Inject
    public ReviewReportCallback presenter;

    private DeterMineToReviewReportAnswerList reportData;
    private boolean finished;

    /**
     * With a null bundle, reportData stays null.
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            reportData = (DeterMineToReviewReportAnswerList) bundle.getSerializable("dmtr_report_data");
        }
    }

    @Override
    public int setView() {
        return R.layout.aty_determine_to_review_result;
    }

    /**
     * finished starts false when the presenter is asked. Without report data the presenter is never
     * asked, the empty report is logged and the screen may close at once.
     */
    @Override
    public void initView() {
        if (reportData != null) {
            finished = false;
            presenter.onReviewAnswers(reportData);
        } else {
            EventTracker.reportDebug("学习评测  上报数据为空");
            finished = true;
        }
    }

    @Override
    public void onBackPressed() {
        finishIfDone();
    }

    @Override
    public void setListener() {
        RxView.clicks(tvTurnBack).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> finishIfDone()
                        , Logger::reportThrowable);
    }

    private void finishIfDone() {
        if (finished) finish();
    }


    @Override
    public void handleResult(AppComponent component) {
        DaggerDeterMineToReviewResultComponent.builder()
                .setAppComponent(component)
                .setModule(new ServiceModule(this))
                .build().inject(this);
    }

    /**
     * Any call, enabled or not, allows the screen to close. Only enable = true posts a
     * ToggleHolder on the bus. Calls after the activity is gone are ignored.
     */
    @Override
    public void setToggle(boolean enable) {
        if (!isActivityAlive()) return;
        finished = true;
        if (enable) {
            ToggleHolder holder = new ToggleHolder();
            holder.setEnabled(true);
            OttoManager.getInstance().post(holder);
        }
    }
}
