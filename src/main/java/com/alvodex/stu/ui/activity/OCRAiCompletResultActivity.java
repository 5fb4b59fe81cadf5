/*
 * Shows one paper's summary: wrong counts, a suggestion count, and two circular progress views
 * animated to the subjective and objective rates. The paper comes from an OCRHistory or a
 * PaperInfoListBean argument, and initView takes the id, the name and which cards to show from it
 * before sending the id to the presenter. showOcrComplete and showCourseInfo take the results. The
 * animation runs on worker threads that send one Message per percent step to the shared handler,
 * and onDestroy drops any still queued. The subjective card opens OCRResultActivity for a history
 * paper or OCRAiResultActivity for a course paper.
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

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.OCRCompletResult;
import com.alvodex.stu.model.OCRHistory;
import com.alvodex.stu.model.PaperInfoListBean;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.CircleProgress;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.ui.contract.CourseInfoView2;
import app.ui.callback.OcrAiResultHandler;
import app.presenter2.TaskPresenter;
import app.presenter.ErrorView;

import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class OCRAiCompletResultActivity extends BaseActivity implements CourseInfoView2 {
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
    public ErrorView presenter;
    public OCRHistory history;
    public String paperId;
    public String paperName;
    /**
     * When both arguments are present, paperInfo wins, because initView reads it second.
     */
    public PaperInfoListBean paperInfo;

    public String bookName;

    /**
     * Receives progress steps with what set to the percent and obj set to the target
     * CircleProgress.
     */
    public Handler handler = new OcrAiResultHandler(this);
    public boolean hasSubjective;
    public boolean hasObjective;
    /**
     * Whole percents from 0 to 100, worked out from the rates in showOcrComplete.
     */
    public int subjectiveProgress;
    public int objectiveProgress;

    @Override
    public int setView() {
        return R.layout.act_complet_result;
    }

    @Override
    public void getArgs(Bundle args) {
        // Null args leave history and paperInfo null, so initView sets no title and sends no
        // request.
        if (args != null) {
            history = (OCRHistory) args.getSerializable("ocr_list_history");
            paperInfo = (PaperInfoListBean) args.getSerializable("ocr_ai_book_course_data");
            bookName = args.getString("OCR_bookname");
        }
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        presenter = new TaskPresenter(this);

        if (history != null) {
            paperName = history.getPaper_name();
            paperId = history.getPaper_id();
            hasSubjective = history.isHas_subjective();
            hasObjective = history.isHas_objective();
        }

        // Overwrites the history values; a course paper shows only the subjective card.
        if (paperInfo != null) {
            paperName = paperInfo.getPaperName();
            paperId = paperInfo.getPaperId();
            hasSubjective = true;
            hasObjective = false;
        }
        // With an empty paperId, nothing is requested and both cards keep their layout visibility.
        if (StringUtils.isNotEmpty(paperId)) {
            tvHeaderTitle.setText(paperName);
            tvPaperName.setText(paperName);
            presenter.showError(paperId);
            if (hasObjective) {
                cvObjective.setVisibility(View.VISIBLE);
            } else {
                cvObjective.setVisibility(View.GONE);
            }
            if (hasSubjective) {
                cvSubjective.setVisibility(View.VISIBLE);
            } else {
                cvSubjective.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // A null token removes all pending messages, so queued progress steps never reach a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void setListener() {
        // Only the first click in each 1000 ms window counts, so a double tap cannot act twice.
        RxView.clicks(ibHeaderBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    finish();
                });

        RxView.clicks(cvSubjective)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // history is checked before paperInfo, the reverse of the order that decides
                    // the paper in initView.
                    if (history != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ocr_list_history", history);
                        Intent intent = new Intent(context, OCRResultActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else if (paperInfo != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ocr_ai_ppaer_id", paperInfo.getPaperId());
                        bundle.putString("ocr_ai_ppaer_name", paperInfo.getPaperName());
                        bundle.putString("OCR_bookname", bookName);
                        Intent intent = new Intent(context, OCRAiResultActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);

                    }
                });
        RxView.clicks(cvObjective)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // initView makes this card visible only when history says it has an objective
                    // part and no paperInfo was passed.
                    presenter.showWarning(history.getPaper_id());
                });

    }

    @Override
    public void showOcrComplete(OCRCompletResult ocrCompletResult) {
        tvType1WrongNum.setText(ocrCompletResult.getObjective_wrong() + "");
        tvType2WrongNum.setText(ocrCompletResult.getSubjective_wrong() + "");
        tvSugNum.setText(ocrCompletResult.getSubjective_advise() + "");

        double subjective_rate = ocrCompletResult.getSubjective_rate();
        BigDecimal big = BigDecimal.valueOf(subjective_rate);
        // HALF_UP at two places then a shift of two: 0.876 gives 0.88 and then 88, and 0.125 gives
        // 0.13 and then 13.
        big = big.setScale(2, BigDecimal.ROUND_HALF_UP);
        subjectiveProgress = big.movePointRight(2).intValue();

        double objective_rate = ocrCompletResult.getObjective_rate();
        BigDecimal big1 = BigDecimal.valueOf(objective_rate);
        big1 = big1.setScale(2, BigDecimal.ROUND_HALF_UP);
        objectiveProgress = big1.movePointRight(2).intValue();


        // Both animations run at the same time on separate threads; shutdown lets them finish and
        // takes no new tasks.
        ExecutorService threadPool = Executors.newFixedThreadPool(3);
        // The subjective rate drives progress2, and the objective rate drives progress.
        threadPool.execute(new ProgressRunnable(progress2, subjectiveProgress));
        threadPool.execute(new ProgressRunnable(progress, objectiveProgress));
        threadPool.shutdown();
    }

    @Override
    public void showCourseInfo(CourseInfo info) {
        if (!isActivityAlive()) {
            return;
        }
        if (info != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("INFO", info);
            bundle.putBoolean("is_ocr_jump", true);
            // Set to true when the objective part is not yet finished.
            bundle.putBoolean("has_post_data", !history.isObject_has_finished());
            bundle.putString("ocr_paper_name", history.getPaper_name());
            startActivity(CourseTestActivity.class, bundle);
        }
    }

    //逐步推进进度，每一步交给handler刷新
    class ProgressRunnable implements Runnable {

        public CircleProgress progressView;
        public int target;
        public int current = 0;

        public ProgressRunnable(CircleProgress progressView, int target) {
            this.progressView = progressView;
            this.target = target;
        }

        @Override
        public void run() {
            // Sends target + 1 messages, for percents 0 through target, 10 ms apart; 88 gives 89
            // messages, about 0.9 s. It stops early once the activity is finishing.
            while (current <= target && !OCRAiCompletResultActivity.this.isFinishing()) {
                // A new Message is needed for each step, because a sent Message belongs to the
                // queue and cannot be sent again.
                Message message = new Message();
                message.what = current;
                message.obj = progressView;
                SystemClock.sleep(10);
                handler.sendMessage(message);
                current++;
            }
        }
    }

}
