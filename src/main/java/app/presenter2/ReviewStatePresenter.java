/*
 * Presenter for a review-queue screen built on CloudSpeechEvaluator. It submits review state,
 * cancels polling, sends heartbeats and polling touches, and fetches member-trial, teacher and
 * new-member info. Each request goes through CommentApi, except heartbeats, which use a new
 * ReviewApi, and uses a callback that receives this presenter. Several static accessors all return
 * the same inherited context.
 */
package app.presenter2;

import android.content.Context;

import com.alvodex.stu.model.ReviewStateInfo;

import app.api.CommentApi;
import app.api.ReviewApi;
import app.base.presenter.CloudSpeechEvaluator;
import app.presenter.ReviewStateView2;
import app.ui.contract.WorkView;
import app.util.EventTracker;

public class ReviewStatePresenter extends CloudSpeechEvaluator implements ReviewStateView2, app.contract.interact.LearnAIQuestionKnowledgeVideoBrivoVioContact.LearnAIQuestionKnowledgeVideoPresenter {
    public WorkView view3;
    public boolean cancelling;
    public CommentApi model;

    public ReviewStatePresenter(WorkView view3) {
        // The view is passed to the superclass and also kept here as view3 for the callbacks.
        super(view3);
        this.view3 = view3;
        this.model = new CommentApi();
    }

    public static Context getContext(ReviewStatePresenter presenter) {
        return presenter.context;
    }

    public static Context getContext2(ReviewStatePresenter presenter) {
        return presenter.context;
    }

    public static Context getContext3(ReviewStatePresenter presenter) {
        return presenter.context;
    }

    @Override
    public void submitReviewState(final ReviewStateInfo state, final boolean checker) {
        // checker is passed unchanged to CancelQueueCallback2, which handles the response.
        model.submitReviewState(
                state,
                new CancelQueueCallback2(ReviewStatePresenter.this, checker));
    }


    @Override
    public void cancelQueue(final boolean b) {

        // The debug event is sent before the request, so the click is logged even if the call
        // fails.
        EventTracker.reportDebug("学生在排队的时候点击了取消排队按钮，在请求接口前发的埋点");

        // The work view refreshes immediately, before the cancel request returns.
        view3.refreshWork();
        this.model.cancelPolling(new DisplayStateCallback(ReviewStatePresenter.this, b));
    }


    @Override
    public void fetchCommentTags() {
        // Despite this method's name, the call requests the member-trial eligibility check, and
        // BooleanResultCallback4 handles the answer.
        model.checkMemberCanTry(new BooleanResultCallback4(ReviewStatePresenter.this));
    }

    @Override
    public void tryOutMember() {
        model.tryOutMember(new ReceiveMicroCourseCallback(ReviewStatePresenter.this));
    }

    @Override
    public void fetchTeacherInfo(String id) {
        model.fetchTeacherInfo(id, new TeacherInfoCallback4(ReviewStatePresenter.this));

    }


    @Override
    public void sendReviewHeartbeat(final ReviewStateInfo state) {
        // Creates a new ReviewApi for each heartbeat, and the response goes to NoOpStringCallback.
        new ReviewApi().sendReviewHeartbeat(
                state,
                new NoOpStringCallback(ReviewStatePresenter.this));
    }


    @Override
    public void sendPollingTouch(String bid, String tid) {
        this.model.sendPollingTouch(bid, tid, new MatchPollCallback(ReviewStatePresenter.this));

    }

    @Override
    public void fetchNewMemberInfo() {
        this.model.fetchNewMemberInfo(new StudentIdentityCallback5(ReviewStatePresenter.this));

    }

    /**
     * getHostContext and getActivityContext return the same context as getContext.
     */
    static Context getHostContext(ReviewStatePresenter p) {
        return p.context;
    }

    static Context getActivityContext(ReviewStatePresenter p) {
        return p.context;
    }
}
