/*
 * Shows the summary of a finished OCR paper passed in as an OCRHistory. initView sets the title
 * and paper name, shows or hides the objective and subjective cards from the history flags, and
 * asks an injected presenter to verify the paper id. showOcrComplete fills the wrong and advice
 * counts, turns both rates into whole percentages and animates two circle progress views by
 * sending messages from worker threads to a Handler. The subjective card opens OCRResultActivity
 * with the same history, and the objective card asks the presenter to validate the account;
 * showCourseInfo starts CourseTestActivity. handleResult must inject the presenter before initView
 * uses it.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.OCRCompletResult;
import com.alvodex.stu.model.OCRHistory;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.CircleProgress;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.di.ui.OcrCompletResultComponent;
import app.di.factory.CourseOcrModule;
import app.ui.callback.OcrResultHandler;
import app.presenter.LoadingView2;
import app.ui.contract.CourseOcrView;

import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Ocr结果Activity
 */
public class OCRCompletResultActivity extends BaseActivity implements CourseOcrView {
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.progress)
    public CircleProgress progress;
    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    @BindView(R.id.tv_type1_wrong_num)
    public TextView tvType1WrongNum;
    @BindView(R.id.cv_subjective)
    public CardView cvSubjective;
    @BindView(R.id.cv_objective)
    public CardView cvObjective;
    @BindView(R.id.progress2)
    public CircleProgress progress2;
    @BindView(R.id.tv_progress2)
    public TextView tvProgress2;
    @BindView(R.id.tv_type2_wrong_num)
    public TextView tvType2WrongNum;
    @BindView(R.id.tv_sug_num)
    public TextView tvSugNum;
    @BindView(R.id.tv_paper_name)
    public TextView tvPaperName;

    @Inject
    public LoadingView2 presenter;

    /**
     * Read in getArgs; the click handlers and showCourseInfo read it directly.
     */
    public OCRHistory history;
    /**
     * Whole percentages from 0 to 100 set in showOcrComplete and used as the animation targets.
     */
    public int objectiveRate;
    public int subjectiveRate;

    @Override
    public void getArgs(Bundle bundle) {
        if (null != bundle) {
            history = (OCRHistory) bundle.getSerializable("ocr_list_history");
        }
    }

    @Override
    public void initView() {
        if (history != null) {
            tvHeaderTitle.setText(history.getPaper_name());
            tvPaperName.setText(history.getPaper_name());
            presenter.requestVerification(history.getPaper_id());
            if (history.isHas_objective()) {
                cvObjective.setVisibility(View.VISIBLE);
            } else {
                cvObjective.setVisibility(View.GONE);
            }

            if (history.isHas_subjective()) {
                cvSubjective.setVisibility(View.VISIBLE);
            } else {
                cvSubjective.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setListener() {
        // Each click stream is throttled to one event per second, so a quick double tap opens or
        // finishes only once.
        RxView.clicks(ibHeaderBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    finish();
                });
        RxView.clicks(cvSubjective)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ocr_list_history", history);
                    Intent intent = new Intent(context, OCRResultActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                });
        RxView.clicks(cvObjective)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    presenter.validateAccount(history.getPaper_id());
                });

    }

    @Override
    public int setView() {
        return R.layout.act_complet_result;
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module's view and fills the
        // @Inject presenter field.
        OcrCompletResultComponent.builder()
                .setAppComponent(appComponent)
                .setComponent(new CourseOcrModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showOcrComplete(OCRCompletResult ocrCompletResult) {

        tvType1WrongNum.setText(ocrCompletResult.getObjective_wrong() + "");
        tvType2WrongNum.setText(ocrCompletResult.getSubjective_wrong() + "");
        tvSugNum.setText(ocrCompletResult.getSubjective_advise() + "");
        double score = ocrCompletResult.getSubjective_rate();
        // new BigDecimal takes the double's exact binary value, rounds it HALF_UP to two places
        // and moves the point two places right, so a rate of 0.876 becomes 0.88 and then 88.
        subjectiveRate = new BigDecimal(score).setScale(2, BigDecimal.ROUND_HALF_UP).movePointRight(2).intValue();
        score = ocrCompletResult.getObjective_rate();
        objectiveRate = new BigDecimal(score).setScale(2, BigDecimal.ROUND_HALF_UP).movePointRight(2).intValue();
        // The pool runs both animations at once; shutdown accepts no new tasks but lets the two
        // queued ones finish.
        ExecutorService executorService = Executors.newFixedThreadPool(3);
        executorService.execute(new ProgressAnimator(progress2, subjectiveRate));
        executorService.execute(new ProgressAnimator(progress, objectiveRate));
        executorService.shutdown();
    }

    @Override
    public void showCourseInfo(CourseInfo courseInfo) {
        // history must be non-null here; has_post_data is true while the objective part is not yet
        // finished.
        if (!isActivityAlive()) return;
        if (courseInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("INFO", courseInfo);
            bundle.putBoolean("is_ocr_jump", true);
            bundle.putBoolean("has_post_data", !history.isObject_has_finished());
            bundle.putString("ocr_paper_name", history.getPaper_name());
            startActivity(CourseTestActivity.class, bundle);
        }
    }

    /**
     * Created with the activity and shared by both worker threads as the target of every animation
     * message.
     */
    public Handler handler = new OcrResultHandler(this);

    /**
     * Pending animation messages are dropped before teardown, so none reaches the handler after
     * destruction; the worker loops stop themselves once isFinishing turns true.
     */
    @Override
    public void onDestroy() {
        // remove handler
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Posts the progress values 0..target to the handler, one every 10 ms.
     */
    class ProgressAnimator implements Runnable {
        /**
         * Starts at 0 and counts up to target inclusive.
         */
        public int progress = 0;
        public CircleProgress circle;
        public int target;

        public ProgressAnimator(CircleProgress circle, int target) {
            this.circle = circle;
            this.target = target;
        }

        @Override
        public void run() {
            // For a target of 88 this sends 89 messages over about 0.9 s, each carrying the value
            // in what and the circle in obj; the isFinishing check ends the loop early once the
            // activity is closing.
            while (progress <= target && !isFinishing()) {
                Message msg = new Message();
                msg.what = progress;
                msg.obj = circle;
                SystemClock.sleep(10);
                handler.sendMessage(msg);
                progress++;
            }
        }
    }

}
