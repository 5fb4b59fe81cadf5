/*
 * Shows one phonics review question, records the student reading it aloud, and stores the
 * recognized text with its similarity score as an answer in the hosting review activity. Views
 * arrive through view binding and presenter through injection in setupComponent. initView fills
 * the part image and then reuses onPageVisible, which loads the first question once both isReady
 * and visibleToUser hold. A record tap starts evaluation; the presenter then reports through
 * onRecordStart, onVolumeChanged and onAudioRecognized, which asks for a text comparison, and both
 * showSimilarity and onError end in recordMacReadUsage. recordState and submitPending are shared
 * by these callbacks.
 */
package com.alvodex.stu.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.DeterMineToReviewAnswer;
import com.alvodex.stu.model.DeterMineToReviewAssessmentDetails;
import com.alvodex.stu.model.DeterMineToReviewQuestionDetails;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.ui.activity.CourseDeterMineToReviewActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.DialogBaseView;
import app.presenter.RankCallback;
import app.util.Logger;
import app.di.component.AppComponent;
import app.di.component.PhonicsReviewComponent;
import app.di.PhonicsReviewModule;
import app.log.CrashReporter;
import app.net.AudioPaths;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

public class DeterMineToReviewPhonicsFragment extends BaseCourseFragment implements DialogBaseView {
    @BindView(R.id.iv_determine_part_logo) public SimpleDraweeView ivDeterMinePartLogo;
    @BindView(R.id.tv_determine_question) public TextView tvDeterMineQuestion;
    @BindView(R.id.iv_play) public ImageView ivPlay;
    @BindView(R.id.view_voice_line) public VoiceLineView viewVoiceLine;
    @BindView(R.id.ll_voice_line) public LinearLayout llVoiceLine;
    @BindView(R.id.btn_record) public CustomImageButtonView btnRecord;


    @Inject
    public RankCallback presenter;

    /**
     * Set by initView; onPageVisible and onPageHidden do nothing until it is true, so visibility
     * changes before the views are set up are ignored.
     */
    public boolean isReady;
    public String questionText = "";
    public String answerText = "";
    /**
     * 0 while idle and 1 while a recording is running; onPageHidden cancels only at 1, and
     * onVolumeChanged draws the volume only at 1.
     */
    public int recordState;
    /**
     * Similarity from the last evaluation; it stays 0 until one arrives and keeps the previous
     * value when showSimilarity receives null or onError fires.
     */
    public double correctRate;
    public DeterMineToReviewAssessmentDetails assessment;
    public DeterMineToReviewQuestionDetails question;

    /**
     * Guards the delayed completion events in recordMacReadUsage so they are posted once per
     * showing; initView, onPageVisible and onPageHidden set it again, and the timer clears it
     * after posting.
     */
    public boolean submitPending;

    /**
     * Stores the assessment in the arguments under the key getArgs reads, so the fragment can
     * rebuild it from its arguments when it is re-created.
     */
    public static DeterMineToReviewPhonicsFragment newInstance(DeterMineToReviewAssessmentDetails assessment) {
        DeterMineToReviewPhonicsFragment details = new DeterMineToReviewPhonicsFragment();
        Bundle args = new Bundle();
        args.putSerializable("model_question", assessment);
        details.setArguments(args);
        return details;
    }


    @Override
    public void initView() {
        submitPending = true;
        showPartInfo();
        isReady = true;
        // Runs the same show path as a later visibility change, so a page that is already visible
        // at setup loads its question at once.
        onPageVisible();
    }

    private void showPartInfo() {
        if (!isActivityAlive()) return;

        recordState = 0;

        if (assessment != null) {
            ivDeterMinePartLogo.setVisibility(View.VISIBLE);

            String imageUrl = assessment.getImage();
            if (StringUtils.isNotEmpty(imageUrl)) {
                // The URL is the server host, then the data path resource, then the relative image
                // path, with the login token added as the access query parameter; an empty path
                // loads nothing.
                String url = StudentApplication.getServerInfo().getServerHost() +
                        context.getString(R.string.student_data_data) + imageUrl
                        + "?access=" + StudentApplication.getToken();
                ivDeterMinePartLogo.setImageURI(Uri.parse(url));
            }
        }

        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.read_module));
    }

    private void showQuestion() {
        if (!isActivityAlive()) {
            return;
        }
        ((CourseDeterMineToReviewActivity) getActivity()).setTitleSuffix("发音");
        // Only the first question in the list is used; with a null assessment or an empty list,
        // question and questionText keep their earlier values, initially null and empty.
        if (null != assessment && ListU.notEmpty(assessment.getQuestionList())) {

            question = assessment.getQuestionList().get(0);

            questionText = question.getQuestionText();

            tvDeterMineQuestion.setText(questionText);
            tvDeterMineQuestion.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
    }


    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isActivityAlive()) return;

        // A null result leaves correctRate unchanged, but the answer is still recorded.
        if (similarity != null) {
            correctRate = similarity.getEqual();
        }
        recordMacReadUsage();
    }

    @Override
    public int setView() {
        return R.layout.frg_determine_to_review_phonics;
    }

    @Override
    public void getArgs(Bundle args) {
        if (args == null) return;
        assessment = (DeterMineToReviewAssessmentDetails) args.getSerializable("model_question");
    }

    @Override
    public void setListener() {
        // throttleFirst drops further taps within 500 ms of an accepted one, so a double tap
        // starts only one evaluation.
        RxView.clicks(btnRecord)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    recordState = 1;
                    presenter.startEvaluation(questionText, "YZS_NORMAL");
                });
        // Tapping the volume line during recording cancels it; unlike the record button, this
        // subscription sends errors to Logger.
        RxView.clicks(viewVoiceLine)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    recordState = 0;
                    presenter.cancelRecording();
                }, Logger::reportThrowable);
    }

    @Override
    public void onPageVisible() {
        // Each showing sets submitPending again, reloads the question and posts the navigation and
        // record-status events.
        if (isReady && visibleToUser) {
            submitPending = true;
            showQuestion();
            postUpdateEvent(false, true, false);
            postRecordStatus(true);
        }
    }

    @Override
    public void onPageHidden() {
        if (isReady && visibleToUser) {
            submitPending = true;
            // Cancels only a recording in progress, so recording does not continue after the page
            // is left.
            if (recordState == 1) {
                presenter.cancelRecording();
            }
        }
    }

    public void recordMacReadUsage() {
        if (!isActivityAlive()) return;

        // The work is posted to the UI thread, as in the other presenter callbacks here, so it
        // touches the activity and views there whatever thread calls it.
        activity.runOnUiThread(() -> {
            if (question != null) {
                String questionId = question.getQuestionId();
                // 记录答案
                CourseDeterMineToReviewActivity courseActivity = (CourseDeterMineToReviewActivity) getActivity();
                DeterMineToReviewAnswer answer = new DeterMineToReviewAnswer();
                answer.setAnswers(answerText);
                answer.setQuestionId(questionId);
                answer.setCorrectRate(correctRate);
                // Stores the answer keyed by question id; each later attempt on the same question
                // calls this again with the same id.
                courseActivity.recordAnswer(questionId, answer);
                // After 300 ms, and only while submitPending is still set, posts the completion
                // update and refresh events and clears the flag, so repeated attempts in one
                // showing post them once.
                Observable.timer(300, TimeUnit.MILLISECONDS).compose(applyIoSchedulers())
                        .subscribe(aLong -> {
                            if (submitPending) {
                                postUpdateEvent(true, true, true);
                                postRefreshEvent();
                                submitPending = false;
                            }

                        }, CrashReporter::reportException);
            }
        });
    }

    @Override
    public void onError(String errorMsg, String errorCode) {
        if (!isActivityAlive()) return;

        onTip(errorMsg);
        // Deletes the raw PCM recording and still records an answer, using answerText and
        // correctRate as they stood before the failure.
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
        recordState = 0;
        recordMacReadUsage();
    }

    @Override
    public void showEvaluateResult(YZS yzs) {
    }

    @Override
    public void onRecordStop() {

    }

    @Override
    public void onPlaybackFinished() {

    }

    @Override
    public void onRecordStart() {
        if (!isActivityAlive()) return;

        recordState = 1;
        // Swaps the record button for the volume line, which also serves as the cancel target.
        llVoiceLine.setVisibility(View.VISIBLE);
        btnRecord.setVisibility(View.GONE);
    }

    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) return;

        activity.runOnUiThread(() -> {
            recordState = 0;
            llVoiceLine.setVisibility(View.GONE);
            btnRecord.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) return;

        activity.runOnUiThread(() -> {
            recordState = 0;
            llVoiceLine.setVisibility(View.GONE);
            btnRecord.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onVolumeChanged(int volume) {
        if (!isActivityAlive()) return;

        activity.runOnUiThread(() -> {
            if (recordState == 1 && viewVoiceLine != null) {
                // Scales the volume by 1.5 with integer division: 10 becomes 10 + 5 = 15, and 3
                // becomes 3 + 1 = 4.
                viewVoiceLine.setVolume(volume + volume / 2);
            }
        });
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the component around this fragment as the module's view and injects presenter,
        // which stays null until this has run.
        PhonicsReviewComponent
                .builder().appComponent(appComponent)
                .phonicsModule(new PhonicsReviewModule(this))
                .build().inject(this);
    }

    @Override
    public void onAudioRecognized(String answerText, String seed) {
        if (!isActivityAlive()) return;

        recordState = 0;
        this.answerText = answerText;
        // Compares the recognized text with the question text; answerText is kept so
        // recordMacReadUsage can store it later.
        presenter.evaluateText(questionText, this.answerText);
    }
}
