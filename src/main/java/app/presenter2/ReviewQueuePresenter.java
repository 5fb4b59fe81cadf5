/*
 * Presenter for the teacher queue and member-trial flow, built on CloudSpeechEvaluator. Each
 * action sends one request through CommentApi, or through a new ReviewApi for the review
 * heartbeat, with a callback object built around this presenter. The static context accessors let
 * those callback classes reach the presenter's context. cancelQueue is the only method here that
 * touches the view before its request.
 */
package app.presenter2;

import android.content.Context;

import com.alvodex.stu.model.ReviewStateInfo;

import app.api.CommentApi;
import app.api.ReviewApi;
import app.base.presenter.CloudSpeechEvaluator;
import app.presenter.ReviewStateBaseView;
import app.ui.contract.TeacherView;
import app.util.EventTracker;

public class ReviewQueuePresenter extends CloudSpeechEvaluator implements ReviewStateBaseView, app.contract.interact.LearnAIQuestionKnowledgeBrivoVioContact.LearnAIQuestionKnowledgePresenter {
    /**
     * The same view object passed to the superclass constructor, kept with its TeacherView type
     * for direct calls.
     */
    public TeacherView view26;
    public CommentApi queueRepository;
    public boolean queued;

    public ReviewQueuePresenter(TeacherView view) {
        super(view);
        this.view26 = view;
        queueRepository = new CommentApi();
    }

    // 供回调类访问
    public static Context getContext(ReviewQueuePresenter presenter) {
        return presenter.context;
    }

    public static Context contextOf(ReviewQueuePresenter presenter) {
        return presenter.context;
    }

    public static Context contextFor(ReviewQueuePresenter presenter) {
        return presenter.context;
    }

    @Override
    public void checkMemberCanTry() {
        queueRepository.checkMemberCanTry(new BooleanResultCallback3(this));
    }

    @Override
    public void fetchNewMemberInfo() {
        queueRepository.fetchNewMemberInfo(new StudentIdentityCallback4(this));
    }

    @Override
    public void tryOutMember() {
        queueRepository.tryOutMember(new ClaimLessonCallback(this));
    }

    @Override
    public void sendPollingTouch(String currentCourseID, String courseName) {
        queueRepository.sendPollingTouch(currentCourseID, courseName, new MatchTeacherCallback(this));
    }

    @Override
    public void showReviewState(ReviewStateInfo state) {
        // A fresh ReviewApi is created on each call rather than using queueRepository.
        new ReviewApi().sendReviewHeartbeat(state, new NoOpCallback(this));
    }

    @Override
    public void fetchTeacherInfo(String queueId) {
        //拉取老师的信息
        queueRepository.fetchTeacherInfo(queueId, new TeacherInfoCallback3(this));
    }

    @Override
    public void cancelQueue(boolean isMannualCanel) {
        // The debug event is sent and the view refreshed before the cancel request goes out, so
        // both happen even if the request fails.
        EventTracker.reportDebug("学生在排队的时候点击了取消排队按钮，在请求接口前发的埋点");
        view26.refreshTeacher();
        // The manual-cancel flag travels to the callback, not to the request.
        queueRepository.cancelPolling(new ReportSaveCallback(this, isMannualCanel));
    }

    @Override
    public void submitReviewState(ReviewStateInfo s, boolean canceled) {
        queueRepository.submitReviewState(s, new CancelQueueCallback(this, canceled));
    }

    static Context getWorkingStatusContext(ReviewQueuePresenter p) {
        return p.context;
    }

    static Context getOngoingStatusContext(ReviewQueuePresenter p) {
        return p.context;
    }
}
